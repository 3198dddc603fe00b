/*
 * Dagger module with no bindings of its own; it only pulls in RoutingMapDIModule.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map;

@dagger.Module(includes = RoutingMapDIModule.class)
public final class HiltWrapper_RoutingMapDIModule {
}
