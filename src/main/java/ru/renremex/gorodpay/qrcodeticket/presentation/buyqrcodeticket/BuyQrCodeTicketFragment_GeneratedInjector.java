/*
 * Declares the single method that injects dependencies into a BuyQrCodeTicketFragment.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket;

public interface BuyQrCodeTicketFragment_GeneratedInjector {
  void injectBuyQrCodeTicketFragment(BuyQrCodeTicketFragment buyQrCodeTicketFragment);
}
