/*
 * Wraps RoutingCarDIModule so Hilt can install its bindings through Dagger's module includes.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails;

import dagger.Module;

@Module(
    includes = RoutingCarDIModule.class
)
public final class HiltWrapper_RoutingCarDIModule {
}
