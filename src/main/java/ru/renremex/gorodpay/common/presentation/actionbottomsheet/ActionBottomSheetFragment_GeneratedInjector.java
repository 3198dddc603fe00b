/*
 * Hilt entry point through which an ActionBottomSheetFragment gets its members injected.
 */
package ru.renremex.gorodpay.common.presentation.actionbottomsheet;

public interface ActionBottomSheetFragment_GeneratedInjector {
  void injectActionBottomSheetFragment(ActionBottomSheetFragment actionBottomSheetFragment);
}
