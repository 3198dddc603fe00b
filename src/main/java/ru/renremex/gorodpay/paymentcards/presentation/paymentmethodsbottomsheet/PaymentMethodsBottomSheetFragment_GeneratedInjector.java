/*
 * Declares the single method through which a PaymentMethodsBottomSheetFragment instance has its
 * members injected.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet;

public interface PaymentMethodsBottomSheetFragment_GeneratedInjector {
  void injectPaymentMethodsBottomSheetFragment(
      PaymentMethodsBottomSheetFragment paymentMethodsBottomSheetFragment);
}
