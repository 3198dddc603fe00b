/*
 * Dagger module that provides the route store by having the injected factory create it.
 */
package ru.renremex.gorodpay.trainticket.domain.route

import dagger.Module
import dagger.Provides

@Module
object RouteDIModule {

    @Provides
    internal fun provideRouteStore(factory: RouteStoreFactory): RouteStore = factory.create()
}
