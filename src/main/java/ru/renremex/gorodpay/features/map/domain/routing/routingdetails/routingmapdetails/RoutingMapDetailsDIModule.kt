/*
 * Dagger module that provides the feature's store by calling create on the injected store factory.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails

import dagger.Module
import dagger.Provides

@Module
object RoutingMapDetailsDIModule {
    @Provides
    internal fun provideRoutingMapDetailsStore(
        factory: RoutingMapDetailsStoreFactory
    ): RoutingMapDetailsStore = factory.create()
}
