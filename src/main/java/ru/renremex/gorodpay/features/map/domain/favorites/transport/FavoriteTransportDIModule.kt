/*
 * Supplies the favorite transport store to Dagger. The provider has no scope, so each injection
 * gets a new store from the factory.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.transport

import dagger.Module
import dagger.Provides

@Module
object FavoriteTransportDIModule {

	@Provides
	internal fun provideFavoriteTransportStore(factory: FavoriteTransportStoreFactory): FavoriteTransportStore =
		factory.create()


}
