/*
 * Component hook that injects fields into a ConfirmPurchaseFragment.
 */
package ru.renremex.gorodpay.rates.presentation.confirmpurchase;

public interface ConfirmPurchaseFragment_GeneratedInjector {
  void injectConfirmPurchaseFragment(ConfirmPurchaseFragment fragment);
}
