/*
 * Dagger module providing FavoritesStore. Being unscoped, it calls FavoritesStoreFactory.create
 * each time it is injected.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

import dagger.Module
import dagger.Provides

@Module
object FavoritesDIModule {
    @Provides
    internal fun provideFavoritesStore(factory: FavoritesStoreFactory): FavoritesStore =
        factory.create()
}
