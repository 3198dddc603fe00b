/*
 * Declares the injection hook that fills a TransportCardReplenishFragment's dependencies.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation;

public interface TransportCardReplenishFragment_GeneratedInjector {
  void injectTransportCardReplenishFragment(TransportCardReplenishFragment fragment);
}
