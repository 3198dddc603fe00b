/*
 * Declares the injection hook that fills an AwaitPaymentFragment's dependencies.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment;

public interface AwaitPaymentFragment_GeneratedInjector {
  void injectAwaitPaymentFragment(AwaitPaymentFragment fragment);
}
