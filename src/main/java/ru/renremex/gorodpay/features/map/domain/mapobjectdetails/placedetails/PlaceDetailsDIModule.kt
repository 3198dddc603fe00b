/*
 * Supplies the place details store to Dagger by calling create on the injected factory. The
 * binding has no scope annotation, so each request builds a new store.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails

import dagger.Module
import dagger.Provides

@Module
object PlaceDetailsDIModule {

    @Provides
    internal fun providePlaceDetailsStore(
        factory: PlaceDetailsStoreFactory
    ): PlaceDetailsStore {
        return factory.create()
    }
}
