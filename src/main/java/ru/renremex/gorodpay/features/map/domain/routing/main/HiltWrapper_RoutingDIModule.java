/*
 * Pulls RoutingDIModule's bindings into the dependency graph through a Dagger module include.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main;

import dagger.Module;

@Module(
    includes = {
        RoutingDIModule.class
    }
)
public final class HiltWrapper_RoutingDIModule {
}
