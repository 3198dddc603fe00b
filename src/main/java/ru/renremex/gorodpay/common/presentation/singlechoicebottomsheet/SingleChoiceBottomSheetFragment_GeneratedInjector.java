/*
 * Declares the hook that injects dependencies into a given SingleChoiceBottomSheetFragment
 * instance.
 */
package ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet;

public interface SingleChoiceBottomSheetFragment_GeneratedInjector {
  void injectSingleChoiceBottomSheetFragment(
      SingleChoiceBottomSheetFragment singleChoiceBottomSheetFragment);
}
