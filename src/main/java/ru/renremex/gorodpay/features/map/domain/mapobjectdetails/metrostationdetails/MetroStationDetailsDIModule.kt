/*
 * Dagger module that hands out the metro station details store built by its factory.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails

import dagger.Module
import dagger.Provides

@Module
internal object MetroStationDetailsDIModule {

    /**
     * Has no scope annotation, so every injection calls create() and gets a fresh store.
     */
    @Provides
    internal fun provideMetroStationDetailsStore(
        factory: MetroStationDetailsStoreFactory
    ): MetroStationDetailsStore {
        return factory.create()
    }
}
