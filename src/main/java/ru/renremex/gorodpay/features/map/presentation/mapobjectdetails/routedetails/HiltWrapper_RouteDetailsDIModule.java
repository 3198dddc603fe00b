/*
 * Pulls every binding of RouteDetailsDIModule into any Dagger graph that installs this module.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails;

import dagger.Module;

@Module(
    includes = {
        RouteDetailsDIModule.class
    }
)
public final class HiltWrapper_RouteDetailsDIModule {
}
