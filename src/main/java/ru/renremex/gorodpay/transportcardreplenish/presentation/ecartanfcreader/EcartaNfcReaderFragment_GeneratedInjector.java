/*
 * Declares the one method through which an EcartaNfcReaderFragment gets its fields injected.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader;

public interface EcartaNfcReaderFragment_GeneratedInjector {
  void injectEcartaNfcReaderFragment(EcartaNfcReaderFragment ecartaNfcReaderFragment);
}
