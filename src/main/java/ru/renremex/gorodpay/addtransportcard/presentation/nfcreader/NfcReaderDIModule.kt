/*
 * Supplies a Dagger binding that wraps the injected NfcReaderBinder provider in a
 * ViewModelFactory, so the factory creates binders through that provider.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.nfcreader

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object NfcReaderDIModule {
    @Provides
    internal fun provideVMFactory(provider: Provider<NfcReaderBinder>): ViewModelFactory<NfcReaderBinder> {
        return ViewModelFactory(provider)
    }
}
