/*
 * Declares the hook through which Hilt injects a TicketDetailsBottomSheetFragment's members.
 */
package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet;

public interface TicketDetailsBottomSheetFragment_GeneratedInjector {
  void injectTicketDetailsBottomSheetFragment(TicketDetailsBottomSheetFragment fragment);
}
