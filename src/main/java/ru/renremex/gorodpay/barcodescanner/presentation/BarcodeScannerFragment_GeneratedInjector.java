/*
 * Declares the hook through which a component fills a BarcodeScannerFragment's fields.
 */
package ru.renremex.gorodpay.barcodescanner.presentation;

public interface BarcodeScannerFragment_GeneratedInjector {
  void injectBarcodeScannerFragment(BarcodeScannerFragment barcodeScannerFragment);
}
