/*
 * Dagger module for the pedestrian details store; the method has no scope, so every injection
 * calls create and builds a new store.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails

import dagger.Module
import dagger.Provides

@Module
object RoutingPedestrianDetailsDIModule {

    @Provides
    internal fun provideRoutingPedestrianDetailsStore(
        factory: RoutingPedestrianDetailsStoreFactory
    ): RoutingPedestrianDetailsStore {
        return factory.create()
    }
}
