/*
 * Declares the single method through which an NfcWriterFragment receives its injected members.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter;

public interface NfcWriterFragment_GeneratedInjector {
  void injectNfcWriterFragment(NfcWriterFragment nfcWriterFragment);
}
