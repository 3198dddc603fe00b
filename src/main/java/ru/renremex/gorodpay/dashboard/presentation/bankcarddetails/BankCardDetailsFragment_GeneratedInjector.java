/*
 * Declares the hook through which a component injects a BankCardDetailsFragment.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails;

public interface BankCardDetailsFragment_GeneratedInjector {
  void injectBankCardDetailsFragment(BankCardDetailsFragment bankCardDetailsFragment);
}
