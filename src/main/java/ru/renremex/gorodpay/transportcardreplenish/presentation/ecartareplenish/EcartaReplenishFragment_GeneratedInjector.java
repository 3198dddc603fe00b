/*
 * Declares the hook through which an EcartaReplenishFragment gets its dependencies injected.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish;

public interface EcartaReplenishFragment_GeneratedInjector {
  void injectEcartaReplenishFragment(EcartaReplenishFragment ecartaReplenishFragment);
}
