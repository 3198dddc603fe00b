/*
 * Declares the single method through which a ConfirmReplenishFragment receives its field
 * injections.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish;

public interface ConfirmReplenishFragment_GeneratedInjector {
  void injectConfirmReplenishFragment(ConfirmReplenishFragment confirmReplenishFragment);
}
