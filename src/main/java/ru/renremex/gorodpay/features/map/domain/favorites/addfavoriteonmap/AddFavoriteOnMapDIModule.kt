/*
 * Supplies the store to Dagger by calling create on the injected factory; the method has no scope
 * annotation, so Dagger calls it on each request.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

import dagger.Module
import dagger.Provides

@Module
object AddFavoriteOnMapDIModule {
    @Provides
    internal fun provideAddFavoriteOnMapStore(
        factory: AddFavoriteOnMapStoreFactory,
    ): AddFavoriteOnMapStore = factory.create()
}
