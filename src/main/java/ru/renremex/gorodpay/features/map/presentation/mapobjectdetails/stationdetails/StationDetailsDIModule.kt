/*
 * Supplies the ViewModelFactory for StationDetailsBinder by wrapping the injected Provider
 * unchanged, leaving binder creation to that provider.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object StationDetailsDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<StationDetailsBinder>
    ): ViewModelFactory<StationDetailsBinder> {
        return ViewModelFactory(provider = provider)
    }
}
