/*
 * Dagger module that supplies RoutingMapStore through RoutingMapStoreFactory.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map

import dagger.Module
import dagger.Provides

@Module
object RoutingMapDIModule {
    @Provides
    internal fun provideRoutingMapStore(factory: RoutingMapStoreFactory): RoutingMapStore {
        // The method carries no scope annotation, so create runs each time a store is requested.
        return factory.create()
    }
}
