/*
 * Adds RoutingMapDetailsDIModule to the Dagger graph by including it from an otherwise empty
 * module.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails;

@dagger.Module(
    includes = ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsDIModule.class
)
public final class HiltWrapper_RoutingMapDetailsDIModule {
}
