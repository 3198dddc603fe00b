/*
 * Dagger module that supplies the payment methods store, built by the store factory each time it
 * is provided.
 */
package ru.renremex.gorodpay.paymentcards.domain

import dagger.Module
import dagger.Provides

@Module
object PaymentMethodsDIModule {

    @Provides
    internal fun providePaymentMethodsStore(
        factory: PaymentMethodsStoreFactory
    ): PaymentMethodsStore {
        return factory.create()
    }
}
