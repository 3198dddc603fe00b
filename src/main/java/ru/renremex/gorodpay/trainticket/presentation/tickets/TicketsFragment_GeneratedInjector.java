/*
 * Declares a single method that injects dependencies into a given TicketsFragment.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets;

public interface TicketsFragment_GeneratedInjector {
  void injectTicketsFragment(TicketsFragment ticketsFragment);
}
