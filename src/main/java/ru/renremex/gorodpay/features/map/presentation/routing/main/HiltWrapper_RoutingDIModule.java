/*
 * Dagger module with no bindings of its own; it only pulls in RoutingDIModule.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main;

@dagger.Module(includes = RoutingDIModule.class)
public final class HiltWrapper_RoutingDIModule {
}
