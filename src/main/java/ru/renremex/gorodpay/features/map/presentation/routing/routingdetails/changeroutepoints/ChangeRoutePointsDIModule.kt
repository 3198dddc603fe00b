/*
 * Provides a ViewModelFactory that is given a binder Provider, so creating the binder is left to
 * the factory through injection.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object ChangeRoutePointsDIModule {
    @Provides
    internal fun provideVMFactory(provider: Provider<ChangeRoutePointsBinder>) = ViewModelFactory(provider)
}
