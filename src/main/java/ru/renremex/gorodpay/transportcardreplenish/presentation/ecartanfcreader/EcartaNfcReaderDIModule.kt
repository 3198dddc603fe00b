/*
 * Supplies the view-model factory that creates the NFC reader screen's binder.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object EcartaNfcReaderDIModule {
    @Provides
    internal fun provideVMFactory(provider: Provider<EcartaNfcReaderBinder>): ViewModelFactory<EcartaNfcReaderBinder> {
        return ViewModelFactory(provider)
    }
}
