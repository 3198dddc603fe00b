/*
 * Dagger module that supplies a ViewModelFactory, which gets RouteDetailsBinder instances through
 * its Provider.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object RouteDetailsDIModule {
    @Provides
    internal fun provideVMFactory(provider: Provider<RouteDetailsBinder>) =
        ViewModelFactory(provider)
}
