/*
 * Pulls RoutingMapDIModule's bindings into the dependency graph through a Dagger module include.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map;

import dagger.Module;

@Module(
    includes = {
        RoutingMapDIModule.class
    }
)
public final class HiltWrapper_RoutingMapDIModule {
}
