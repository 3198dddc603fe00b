/*
 * Dagger module that only includes BuyTicketDIModule and declares nothing else.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket;

import dagger.Module;

@Module(
    includes = {
        BuyTicketDIModule.class
    }
)
public final class HiltWrapper_BuyTicketDIModule {
}
