/*
 * Dagger module whose single provider gets the BuyTicketStore by calling create() on an injected
 * BuyTicketStoreFactory.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

import dagger.Module
import dagger.Provides

@Module
internal object BuyTicketDIModule {

    @Provides
    internal fun provideBuyTicketStore(factory: BuyTicketStoreFactory): BuyTicketStore {
        return factory.create()
    }
}
