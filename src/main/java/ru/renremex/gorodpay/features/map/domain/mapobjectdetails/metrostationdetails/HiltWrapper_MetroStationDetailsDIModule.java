/*
 * Registers MetroStationDetailsDIModule with Dagger by including it from an empty module.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails;

@dagger.Module(includes = {MetroStationDetailsDIModule.class})
public final class HiltWrapper_MetroStationDetailsDIModule {
}
