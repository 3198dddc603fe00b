/*
 * Dagger module that only pulls in TicketsDIModule's bindings, declaring none.
 */
package ru.renremex.gorodpay.trainticket.domain.tickets;

import dagger.Module;

@Module(
    includes = {
        TicketsDIModule.class
    }
)
public final class HiltWrapper_TicketsDIModule {
}
