/*
 * Supplies a ViewModelFactory that creates MetroStationDetailsBinder through a Dagger Provider.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object MetroStationDetailsDIModule {
    /**
     * The Provider defers creating the binder until the factory asks for one.
     */
    @Provides
    internal fun provideVMFactory(provider: Provider<MetroStationDetailsBinder>): ViewModelFactory<MetroStationDetailsBinder> =
        ViewModelFactory(provider)
}
