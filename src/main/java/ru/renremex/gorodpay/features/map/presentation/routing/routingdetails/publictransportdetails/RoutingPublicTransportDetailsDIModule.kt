/*
 * Provides a ViewModelFactory for the public transport details binder by wrapping the injected
 * binder provider, so the factory receives a provider rather than a single binder instance.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
object RoutingPublicTransportDetailsDIModule {
    @Provides
    internal fun provideVMFactory(
        provider: Provider<RoutingPublicTransportDetailsBinder>
    ): ViewModelFactory<RoutingPublicTransportDetailsBinder> {
        return ViewModelFactory(provider = provider)
    }
}
