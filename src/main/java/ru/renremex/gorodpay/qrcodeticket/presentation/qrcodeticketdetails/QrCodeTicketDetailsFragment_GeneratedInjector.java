/*
 * Hook through which a component injects members into a QrCodeTicketDetailsFragment.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails;

public interface QrCodeTicketDetailsFragment_GeneratedInjector {
  void injectQrCodeTicketDetailsFragment(QrCodeTicketDetailsFragment qrCodeTicketDetailsFragment);
}
