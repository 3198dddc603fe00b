/*
 * Declares the single injection entry that takes a QrCodeTicketHistoryNspkFragment whose fields
 * are to be filled.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk;

public interface QrCodeTicketHistoryNspkFragment_GeneratedInjector {
  void injectQrCodeTicketHistoryNspkFragment(QrCodeTicketHistoryNspkFragment fragment);
}
