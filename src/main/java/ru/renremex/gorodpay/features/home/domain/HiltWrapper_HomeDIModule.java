/*
 * Empty module that only includes HomeDIModule, adding its providers to the graph.
 */
package ru.renremex.gorodpay.features.home.domain;

import dagger.Module;

@Module(
    includes = HomeDIModule.class
)
public final class HiltWrapper_HomeDIModule {
}
