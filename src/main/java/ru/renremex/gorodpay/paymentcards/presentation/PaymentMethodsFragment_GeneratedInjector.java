/*
 * Declares the hook that injects dependencies into a PaymentMethodsFragment.
 */
package ru.renremex.gorodpay.paymentcards.presentation;

public interface PaymentMethodsFragment_GeneratedInjector {
  void injectPaymentMethodsFragment(PaymentMethodsFragment paymentMethodsFragment);
}
