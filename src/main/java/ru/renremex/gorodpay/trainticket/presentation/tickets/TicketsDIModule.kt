/*
 * Dagger module giving the view layer a factory that creates TicketsBinder instances on demand
 * from their provider.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
object TicketsDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<TicketsBinder>,
    ): ViewModelFactory<TicketsBinder> = ViewModelFactory(provider)
}
