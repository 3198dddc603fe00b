/*
 * Empty Dagger module wrapper that only brings TicketDetailsDIModule into the graph.
 */
package ru.renremex.gorodpay.rates.domain.ticket;

@dagger.Module(includes = TicketDetailsDIModule.class)
public final class HiltWrapper_TicketDetailsDIModule {
}
