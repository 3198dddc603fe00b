/*
 * Declares the method through which a component injects a BuyTicketFragment's members.
 */
package ru.renremex.gorodpay.trainticket.presentation.buyticket;

public interface BuyTicketFragment_GeneratedInjector {
  void injectBuyTicketFragment(BuyTicketFragment buyTicketFragment);
}
