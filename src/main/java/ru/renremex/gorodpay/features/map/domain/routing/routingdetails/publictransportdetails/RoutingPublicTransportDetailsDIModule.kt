/*
 * Dagger module that supplies the details store by asking the injected factory to create it; the
 * binding is unscoped, so every request calls create again.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails

import dagger.Module
import dagger.Provides

@Module
internal object RoutingPublicTransportDetailsDIModule {

    @Provides
    internal fun provideRoutingPublicTransportDetailsStore(factory: RoutingPublicTransportDetailsStoreFactory)
    : RoutingPublicTransportDetailsStore {
        return factory.create()
    }
}
