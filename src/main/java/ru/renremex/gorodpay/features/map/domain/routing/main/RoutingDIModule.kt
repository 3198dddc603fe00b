/*
 * Supplies a RoutingStore to the Dagger graph by delegating creation to an injected
 * RoutingStoreFactory.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main

import dagger.Module
import dagger.Provides

/**
 * The DI module needed to provide the required [RoutingStore] instance.
 */
@Module
object RoutingDIModule {

    /**
     * Without a scope annotation, Dagger calls create() for every injection request.
     */
    @Provides
    internal fun provideRoutingStore(factory: RoutingStoreFactory): RoutingStore = factory.create()
}
