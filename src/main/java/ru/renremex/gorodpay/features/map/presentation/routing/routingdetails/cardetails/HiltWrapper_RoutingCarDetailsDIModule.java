/*
 * Includes RoutingCarDetailsDIModule so its bindings get installed through this wrapper module.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails;

@dagger.Module(includes = RoutingCarDetailsDIModule.class)
public final class HiltWrapper_RoutingCarDetailsDIModule {
}
