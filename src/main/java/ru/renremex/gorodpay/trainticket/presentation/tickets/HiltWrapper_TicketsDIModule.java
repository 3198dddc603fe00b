/*
 * Empty Dagger module that only pulls in TicketsDIModule's bindings.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets;

@dagger.Module(includes = TicketsDIModule.class)
public final class HiltWrapper_TicketsDIModule {
}
