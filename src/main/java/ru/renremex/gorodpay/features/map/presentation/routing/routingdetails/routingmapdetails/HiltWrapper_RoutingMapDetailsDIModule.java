/*
 * Empty Dagger module whose only effect is including RoutingMapDetailsDIModule's bindings.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails;

@dagger.Module(includes = RoutingMapDetailsDIModule.class)
public final class HiltWrapper_RoutingMapDetailsDIModule {
}
