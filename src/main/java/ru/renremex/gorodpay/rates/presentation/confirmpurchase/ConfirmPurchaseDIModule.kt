/*
 * Provides a ViewModelFactory for ConfirmPurchaseBinder, deferring binder creation to the injected
 * Dagger Provider instead of building one eagerly.
 */
package ru.renremex.gorodpay.rates.presentation.confirmpurchase

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object ConfirmPurchaseDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<ConfirmPurchaseBinder>
    ): ViewModelFactory<ConfirmPurchaseBinder> = ViewModelFactory(provider)
}
