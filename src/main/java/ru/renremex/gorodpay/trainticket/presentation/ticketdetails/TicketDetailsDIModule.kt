/*
 * Dagger module that wraps the binder Provider in a ViewModelFactory.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails

import com.dravotra.mvi.ViewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
object TicketDetailsDIModule {

    /**
     * It takes a Provider rather than a binder, so no TicketDetailsBinder is built until the
     * factory asks the provider for one.
     */
    @Provides
    internal fun provideVMFactory(
        provider: Provider<TicketDetailsBinder>,
    ): ViewModelFactory<TicketDetailsBinder> = ViewModelFactory(
        provider
    )
}
