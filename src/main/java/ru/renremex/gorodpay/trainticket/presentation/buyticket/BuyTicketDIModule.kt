/*
 * Supplies a ViewModelFactory for the buy-ticket binder by wrapping the injected binder Provider,
 * so each ViewModel creation gets a fresh binder.
 */
package ru.renremex.gorodpay.trainticket.presentation.buyticket

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
object BuyTicketDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<BuyTicketBinder>
    ): ViewModelFactory<BuyTicketBinder> {
        return ViewModelFactory(provider)
    }

}
