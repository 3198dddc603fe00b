/*
 * Empty module that only includes the presentation HomeDIModule, adding its providers to the
 * graph.
 */
package ru.renremex.gorodpay.features.home.presentation;

import dagger.Module;

@Module(
    includes = HomeDIModule.class
)
public final class HiltWrapper_HomeDIModule {
}
