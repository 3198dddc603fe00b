/*
 * Declares the one method through which a GpbConfirmBottomSheetFragment receives its injected
 * members.
 */
package ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet;

public interface GpbConfirmBottomSheetFragment_GeneratedInjector {
  void injectGpbConfirmBottomSheetFragment(
      GpbConfirmBottomSheetFragment gpbConfirmBottomSheetFragment);
}
