/*
 * Empty Dagger module whose only role is including StationDetailsDIModule's bindings.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails;

@dagger.Module(
    includes = {
        StationDetailsDIModule.class
    }
)
public final class HiltWrapper_StationDetailsDIModule {
}
