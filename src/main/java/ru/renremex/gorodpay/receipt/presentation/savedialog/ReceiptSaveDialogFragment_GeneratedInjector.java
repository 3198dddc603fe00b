/*
 * Declares the method through which a ReceiptSaveDialogFragment gets its injected members.
 */
package ru.renremex.gorodpay.receipt.presentation.savedialog;

public interface ReceiptSaveDialogFragment_GeneratedInjector {
  void injectReceiptSaveDialogFragment(ReceiptSaveDialogFragment receiptSaveDialogFragment);
}
