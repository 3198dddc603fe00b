/*
 * Supplies the binder's ViewModelFactory, which takes a Provider so that a binder is created only
 * when the factory asks for one.
 */
package ru.renremex.gorodpay.barcodescanner.presentation

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object BarcodeScannerDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<BarcodeScannerBinder>
    ): ViewModelFactory<BarcodeScannerBinder> = ViewModelFactory(provider)
}
