/*
 * Declares the single method through which a ReceiptFragment receives its injected members.
 */
package ru.renremex.gorodpay.receipt.presentation;

public interface ReceiptFragment_GeneratedInjector {
  void injectReceiptFragment(ReceiptFragment receiptFragment);
}
