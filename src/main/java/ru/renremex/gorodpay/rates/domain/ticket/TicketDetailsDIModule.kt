/*
 * Dagger module that provides the ticket details store by calling the factory's create.
 */
package ru.renremex.gorodpay.rates.domain.ticket

import dagger.Module
import dagger.Provides

@Module
object TicketDetailsDIModule {

    @Provides
    fun provideTicketDetailsStore(factory: TicketDetailsStoreFactory): TicketDetailsStore =
        factory.create()
}
