/*
 * Declares the call that injects a PurchaseSuccessFragment's fields.
 */
package ru.renremex.gorodpay.rates.presentation.success;

public interface PurchaseSuccessFragment_GeneratedInjector {
  void injectPurchaseSuccessFragment(PurchaseSuccessFragment purchaseSuccessFragment);
}
