/*
 * Supplies a ViewModelFactory that holds a binder provider, so the binder is requested from Dagger
 * only when the factory creates it.
 */
package ru.renremex.gorodpay.rates.presentation.success

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object PurchaseSuccessDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<PurchaseSuccessBinder>): ViewModelFactory<PurchaseSuccessBinder> {
        return ViewModelFactory(provider)
    }
}
