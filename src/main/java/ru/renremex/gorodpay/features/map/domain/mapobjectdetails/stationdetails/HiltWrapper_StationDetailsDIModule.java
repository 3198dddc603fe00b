/*
 * Pulls StationDetailsDIModule's bindings into the graph by including it.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails;

import dagger.Module;

@Module(
    includes = StationDetailsDIModule.class
)
public final class HiltWrapper_StationDetailsDIModule {
}
