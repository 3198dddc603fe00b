/*
 * Declares the call that fills a RatesFragment's injected fields.
 */
package ru.renremex.gorodpay.rates.presentation.main;

public interface RatesFragment_GeneratedInjector {
  void injectRatesFragment(RatesFragment ratesFragment);
}
