/*
 * Supplies a ViewModelFactory that wraps the Dagger provider of NfcInformationBinder, so a binder
 * is created through the provider on request.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object NfcInformationDIModule {
    @Provides
    internal fun provideVMFactory(
        provider: Provider<NfcInformationBinder>
    ): ViewModelFactory<NfcInformationBinder> {
        return ViewModelFactory(provider)
    }
}
