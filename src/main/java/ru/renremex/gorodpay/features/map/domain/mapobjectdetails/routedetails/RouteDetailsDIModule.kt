/*
 * Dagger module that builds the RouteDetailsStore by calling create on the injected factory.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails

import dagger.Module
import dagger.Provides

@Module
object RouteDetailsDIModule {

    @Provides
    internal fun provideRouteDetailsStore(factory: RouteDetailsStoreFactory): RouteDetailsStore {
        return factory.create()
    }
}
