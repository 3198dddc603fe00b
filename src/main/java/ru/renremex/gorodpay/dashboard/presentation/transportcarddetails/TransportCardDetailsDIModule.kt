/*
 * A Dagger module wrapping the TransportCardDetailsBinder provider in the ViewModelFactory the
 * details screen needs.
 */
package ru.renremex.gorodpay.dashboard.presentation.transportcarddetails

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
internal object TransportCardDetailsDIModule {

    /**
     * Passing the provider defers creating a binder until the factory requests one.
     */
    @Provides
    fun provideVMFactory(provider: Provider<TransportCardDetailsBinder>): ViewModelFactory<TransportCardDetailsBinder> {
        return ViewModelFactory(provider)
    }
}
