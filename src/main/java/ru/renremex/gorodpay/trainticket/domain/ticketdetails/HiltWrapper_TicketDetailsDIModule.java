/*
 * Adds TicketDetailsDIModule to the Hilt graph by including it in a Dagger module.
 */
package ru.renremex.gorodpay.trainticket.domain.ticketdetails;

import dagger.Module;

@Module(
    includes = TicketDetailsDIModule.class
)
public final class HiltWrapper_TicketDetailsDIModule {
}
