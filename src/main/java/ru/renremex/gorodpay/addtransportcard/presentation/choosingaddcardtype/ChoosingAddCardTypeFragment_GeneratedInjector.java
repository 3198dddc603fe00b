/*
 * Declares the hook through which a ChoosingAddCardTypeFragment receives its injected members.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype;

public interface ChoosingAddCardTypeFragment_GeneratedInjector {
  void injectChoosingAddCardTypeFragment(
      ChoosingAddCardTypeFragment choosingAddCardTypeFragment);
}
