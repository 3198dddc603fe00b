/*
 * Adds RoutingPublicTransportDetailsDIModule to the Dagger graph by including it from an otherwise
 * empty module.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails;

@dagger.Module(
    includes = ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsDIModule.class
)
public final class HiltWrapper_RoutingPublicTransportDetailsDIModule {
}
