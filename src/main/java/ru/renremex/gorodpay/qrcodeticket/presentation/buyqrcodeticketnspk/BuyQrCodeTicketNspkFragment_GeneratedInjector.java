/*
 * Declares the hook that injects dependencies into a BuyQrCodeTicketNspkFragment.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk;

public interface BuyQrCodeTicketNspkFragment_GeneratedInjector {
  void injectBuyQrCodeTicketNspkFragment(BuyQrCodeTicketNspkFragment buyQrCodeNspkFragment);
}
