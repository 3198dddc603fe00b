/*
 * Declares the call that injects a TicketDetailsFragment's fields.
 */
package ru.renremex.gorodpay.rates.presentation.ticket;

public interface TicketDetailsFragment_GeneratedInjector {
  void injectTicketDetailsFragment(TicketDetailsFragment ticketDetailsFragment);
}
