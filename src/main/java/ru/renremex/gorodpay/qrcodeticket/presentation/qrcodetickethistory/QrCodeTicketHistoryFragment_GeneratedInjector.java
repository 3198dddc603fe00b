/*
 * Hook through which a component injects members into a QrCodeTicketHistoryFragment.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory;

public interface QrCodeTicketHistoryFragment_GeneratedInjector {
  void injectQrCodeTicketHistoryFragment(QrCodeTicketHistoryFragment qrCodeTicketHistoryFragment);
}
