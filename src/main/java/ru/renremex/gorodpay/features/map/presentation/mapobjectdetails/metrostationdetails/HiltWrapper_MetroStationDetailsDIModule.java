/*
 * A Dagger module with no bindings of its own; it only pulls in MetroStationDetailsDIModule.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails;

@dagger.Module(
    includes = {MetroStationDetailsDIModule.class}
)
public final class HiltWrapper_MetroStationDetailsDIModule {
}
