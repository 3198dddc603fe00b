/*
 * Dagger module that provides the bottom sheet store by calling create() on an injected
 * PaymentMethodsBottomSheetStoreFactory; the provider is unscoped, so every request calls create()
 * again.
 */
package ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet

import dagger.Module
import dagger.Provides

@Module
object PaymentMethodsBottomSheetDIModule {

    @Provides
    internal fun providePaymentMethodsBottomSheetStore(
        factory: PaymentMethodsBottomSheetStoreFactory
    ): PaymentMethodsBottomSheetStore = factory.create()

}
