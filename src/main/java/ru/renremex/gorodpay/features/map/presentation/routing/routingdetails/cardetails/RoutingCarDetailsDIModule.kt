/*
 * Supplies a ViewModelFactory for RoutingCarDetailsBinder built from an injected Provider, so the
 * factory asks for a binder only when it needs one.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
object RoutingCarDetailsDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<RoutingCarDetailsBinder>): ViewModelFactory<RoutingCarDetailsBinder> =
        ViewModelFactory(provider)

}
