/*
 * Declares the hook through which a Hilt component injects a TextInputBottomSheetFragment.
 */
package ru.renremex.gorodpay.common.presentation.textinputbottomsheet;

public interface TextInputBottomSheetFragment_GeneratedInjector {
  void injectTextInputBottomSheetFragment(TextInputBottomSheetFragment textInputBottomSheetFragment);
}
