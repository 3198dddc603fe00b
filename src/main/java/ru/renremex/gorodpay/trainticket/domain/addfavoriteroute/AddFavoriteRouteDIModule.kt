/*
 * Dagger module that supplies the screen's store by calling create on the injected
 * AddFavoriteRouteStoreFactory.
 */
package ru.renremex.gorodpay.trainticket.domain.addfavoriteroute

import dagger.Module
import dagger.Provides

@Module
internal object AddFavoriteRouteDIModule {

    @Provides
    internal fun provideAddFavoriteRouteStore(factory: AddFavoriteRouteStoreFactory): AddFavoriteRouteStore = factory.create()
}
