/*
 * Supplies a ViewModelFactory that creates RouteBinder instances through Dagger's provider.
 */
package ru.renremex.gorodpay.trainticket.presentation.route

import com.dravotra.mvi.ViewModelFactory
import dagger.Provides
import javax.inject.Provider

@dagger.Module
internal object RouteDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<RouteBinder>
    ): ViewModelFactory<RouteBinder> = ViewModelFactory(provider)
}
