/*
 * Registers PlaceDetailsDIModule with Dagger by including it from an empty module.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails;

@dagger.Module(includes = {PlaceDetailsDIModule.class})
public final class HiltWrapper_PlaceDetailsDIModule {
}
