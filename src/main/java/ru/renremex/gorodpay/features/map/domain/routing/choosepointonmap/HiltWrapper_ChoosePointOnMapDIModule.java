/*
 * Includes ChoosePointOnMapDIModule so its bindings join the dependency graph.
 */
package ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap;

import dagger.Module;

@Module(
    includes = ChoosePointOnMapDIModule.class
)
public final class HiltWrapper_ChoosePointOnMapDIModule {
}
