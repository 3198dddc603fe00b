/*
 * Wraps the injected binder provider in a ViewModelFactory for the ride details screen.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object RideDetailsDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<RideDetailsBinder>) =
        ViewModelFactory(provider)
}
