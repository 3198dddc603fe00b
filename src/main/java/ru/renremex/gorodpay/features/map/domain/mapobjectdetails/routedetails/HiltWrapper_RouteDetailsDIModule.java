/*
 * Registers RouteDetailsDIModule with Dagger by including it from an empty module.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails;

@dagger.Module(includes = {RouteDetailsDIModule.class})
public final class HiltWrapper_RouteDetailsDIModule {
}
