/*
 * Empty Dagger module that brings in RoutingPublicTransportDetailsDIModule's bindings through its
 * includes list.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails;

@dagger.Module(
  includes = RoutingPublicTransportDetailsDIModule.class
)
public final class HiltWrapper_RoutingPublicTransportDetailsDIModule {
}
