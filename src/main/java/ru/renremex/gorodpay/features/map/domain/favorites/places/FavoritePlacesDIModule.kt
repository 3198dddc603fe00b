/*
 * Dagger module that provides FavoritePlacesStore by calling the injected factory; being unscoped,
 * each request builds a new store.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.places

import dagger.Module
import dagger.Provides

@Module
object FavoritePlacesDIModule {

    @Provides
    internal fun provideFavoritePlacesStore(
        factory: FavoritePlacesStoreFactory
    ): FavoritePlacesStore {
        return factory.create()
    }
}
