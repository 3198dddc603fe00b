/*
 * Dagger module that supplies the tickets store by calling the injected factory's create.
 */
package ru.renremex.gorodpay.trainticket.domain.tickets

import dagger.Module
import dagger.Provides

@Module
object TicketsDIModule {

    @Provides
    internal fun provideTicketsStore(factory: TicketsStoreFactory): TicketsStore {
        return factory.create()
    }
}
