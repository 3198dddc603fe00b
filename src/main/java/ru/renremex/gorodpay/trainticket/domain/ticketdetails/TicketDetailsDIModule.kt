/*
 * Supplies the ticket-details store to Dagger by calling the injected factory; being unscoped,
 * each request builds a new store.
 */
package ru.renremex.gorodpay.trainticket.domain.ticketdetails

import dagger.Module
import dagger.Provides

@Module
internal object TicketDetailsDIModule {

    @Provides
    internal fun provideTicketDetailsStore(
        factory: TicketDetailsStoreFactory
    ): TicketDetailsStore {
        return factory.create()
    }
}
