/*
 * Provides a ViewModelFactory built over a binder Provider, so binders are obtained through
 * injection only when the factory asks for them.
 */
package ru.renremex.gorodpay.paymentcards.presentation

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object PaymentMethodsDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<PaymentMethodsBinder>) = ViewModelFactory(provider)
}
