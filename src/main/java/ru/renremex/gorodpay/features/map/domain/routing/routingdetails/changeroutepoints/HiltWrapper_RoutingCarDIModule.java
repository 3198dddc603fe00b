/*
 * Exposes this package's RoutingCarDIModule to Hilt by including it in a Dagger module.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints;

import dagger.Module;

@Module(
    includes = RoutingCarDIModule.class
)
public final class HiltWrapper_RoutingCarDIModule {
}
