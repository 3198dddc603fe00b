/*
 * Declares a single method that injects dependencies into a given TicketDetailsFragment.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails;

public interface TicketDetailsFragment_GeneratedInjector {
  void injectTicketDetailsFragment(TicketDetailsFragment ticketDetailsFragment);
}
