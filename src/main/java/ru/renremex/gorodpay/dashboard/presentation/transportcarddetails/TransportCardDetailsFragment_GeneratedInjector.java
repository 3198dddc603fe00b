/*
 * Declares the hook a component uses to inject a TransportCardDetailsFragment's fields.
 */
package ru.renremex.gorodpay.dashboard.presentation.transportcarddetails;

public interface TransportCardDetailsFragment_GeneratedInjector {
  void injectTransportCardDetailsFragment(TransportCardDetailsFragment transportCardDetailsFragment);
}
