/*
 * Declares the hook through which the graph fills the injected members of a
 * BankListBottomSheetFragment.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation;

public interface BankListBottomSheetFragment_GeneratedInjector {
  void injectBankListBottomSheetFragment(BankListBottomSheetFragment bankListBottomSheetFragment);
}
