/*
 * Empty Dagger module that brings in RoutingPedestrianDetailsDIModule's bindings through its
 * includes list.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails;

@dagger.Module(
  includes = RoutingPedestrianDetailsDIModule.class
)
public final class HiltWrapper_RoutingPedestrianDetailsDIModule {
}
