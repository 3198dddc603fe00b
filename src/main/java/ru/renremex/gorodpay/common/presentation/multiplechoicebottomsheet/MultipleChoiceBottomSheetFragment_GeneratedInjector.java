/*
 * Declares the hook that injects dependencies into a given MultipleChoiceBottomSheetFragment
 * instance.
 */
package ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet;

public interface MultipleChoiceBottomSheetFragment_GeneratedInjector {
  void injectMultipleChoiceBottomSheetFragment(
      MultipleChoiceBottomSheetFragment multipleChoiceBottomSheetFragment);
}
