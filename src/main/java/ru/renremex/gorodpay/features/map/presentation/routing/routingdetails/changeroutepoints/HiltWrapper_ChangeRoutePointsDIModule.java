/*
 * Includes ChangeRoutePointsDIModule so its bindings get installed through this wrapper module.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints;

@dagger.Module(includes = ChangeRoutePointsDIModule.class)
public final class HiltWrapper_ChangeRoutePointsDIModule {
}
