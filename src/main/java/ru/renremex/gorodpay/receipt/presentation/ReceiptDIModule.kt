/*
 * Supplies a ViewModelFactory built around the injected Provider of ReceiptBinder for the receipt
 * screen.
 */
package ru.renremex.gorodpay.receipt.presentation

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object ReceiptDIModule {
    @Provides
    internal fun provideVMFactory(provider: Provider<ReceiptBinder>) =
        ViewModelFactory(provider)
}
