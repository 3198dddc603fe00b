/*
 * Supplies a ViewModelFactory that creates the binder through its Dagger provider, so the binder
 * can be held as a view model.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object PaymentMethodsBottomSheetDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<PaymentMethodsBottomSheetBinder>
    ): ViewModelFactory<PaymentMethodsBottomSheetBinder> = ViewModelFactory(provider)

}
