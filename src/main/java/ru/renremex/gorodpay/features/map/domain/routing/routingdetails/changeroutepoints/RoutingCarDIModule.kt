/*
 * Dagger module for the change-route-points store; the method has no scope, so each injection
 * calls create and gets a new store.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints

import dagger.Module
import dagger.Provides

@Module
object RoutingCarDIModule {

    @Provides
    internal fun provideChangeRoutePointsStore(factory: ChangeRoutePointsStoreFactory): ChangeRoutePointsStore {
        return factory.create()
    }
}
