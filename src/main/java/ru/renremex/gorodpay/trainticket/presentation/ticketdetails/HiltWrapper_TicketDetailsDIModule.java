/*
 * Empty Dagger module that only pulls in TicketDetailsDIModule's bindings.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails;

@dagger.Module(includes = TicketDetailsDIModule.class)
public final class HiltWrapper_TicketDetailsDIModule {
}
