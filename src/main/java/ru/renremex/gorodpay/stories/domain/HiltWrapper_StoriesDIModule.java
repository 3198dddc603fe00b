/*
 * Dagger module that only includes StoriesDIModule, adding its bindings to the graph.
 */
package ru.renremex.gorodpay.stories.domain;

import dagger.Module;

@Module(
    includes = StoriesDIModule.class
)
public final class HiltWrapper_StoriesDIModule {
}
