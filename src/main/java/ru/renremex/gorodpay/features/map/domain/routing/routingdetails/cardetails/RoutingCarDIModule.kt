/*
 * Supplies the car route details store to the dependency graph by asking the injected factory to
 * build it.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails

import dagger.Module
import dagger.Provides

/* Modules */
@Module
object RoutingCarDIModule {

    @Provides
    internal fun provideRoutingCarDetailsStore(factory: RoutingCarDetailsStoreFactory): RoutingCarDetailsStore =
        factory.create()
}
