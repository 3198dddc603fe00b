/*
 * Supplies the view-model factory for RoutingMapDetailsBinder by wrapping an injected Provider,
 * which creates binders from the dependency graph.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
object RoutingMapDetailsDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<RoutingMapDetailsBinder>
    ): ViewModelFactory<RoutingMapDetailsBinder> {
        return ViewModelFactory(provider)
    }
}
