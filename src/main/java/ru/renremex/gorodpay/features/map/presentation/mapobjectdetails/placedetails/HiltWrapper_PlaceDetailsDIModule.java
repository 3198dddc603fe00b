/*
 * Pulls every binding of PlaceDetailsDIModule into any Dagger graph that installs this module.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails;

import dagger.Module;

@Module(
    includes = {
        PlaceDetailsDIModule.class
    }
)
public final class HiltWrapper_PlaceDetailsDIModule {
}
