/*
 * Supplies StationDetailsStore to Dagger by calling StationDetailsStoreFactory.create. The
 * provider has no scope, so every request builds a new store.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails

import dagger.Module
import dagger.Provides

@Module
internal object StationDetailsDIModule {

    @Provides
    internal fun provideStationDetailsStore(factory: StationDetailsStoreFactory): StationDetailsStore =
        factory.create()
}
