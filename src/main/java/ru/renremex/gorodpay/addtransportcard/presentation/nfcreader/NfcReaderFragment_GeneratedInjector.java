/*
 * Declares the single injection method for an NfcReaderFragment.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.nfcreader;

public interface NfcReaderFragment_GeneratedInjector {
  void injectNfcReaderFragment(NfcReaderFragment nfcReaderFragment);
}
