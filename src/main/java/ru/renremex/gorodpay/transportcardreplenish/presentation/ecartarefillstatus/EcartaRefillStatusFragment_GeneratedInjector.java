/*
 * Declares the hook through which an EcartaRefillStatusFragment receives its injected
 * dependencies.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus;

public interface EcartaRefillStatusFragment_GeneratedInjector {
  void injectEcartaRefillStatusFragment(
      EcartaRefillStatusFragment ecartaRefillStatusFragment);
}
