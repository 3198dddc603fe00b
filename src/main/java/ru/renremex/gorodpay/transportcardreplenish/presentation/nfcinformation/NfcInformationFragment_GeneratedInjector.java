package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation;

/**
 * Declares the single method through which an NfcInformationFragment gets its injected members.
 */
public interface NfcInformationFragment_GeneratedInjector {
  void injectNfcInformationFragment(NfcInformationFragment nfcInformationFragment);
}
