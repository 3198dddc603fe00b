/*
 * Declares the single injection entry that takes a ScanningQrCodeFragment whose fields are to be
 * filled.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode;

public interface ScanningQrCodeFragment_GeneratedInjector {
  void injectScanningQrCodeFragment(ScanningQrCodeFragment fragment);
}
