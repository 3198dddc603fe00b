/*
 * Declares the single injection method for a DateTimeBottomSheetFragment.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet;

public interface DateTimeBottomSheetFragment_GeneratedInjector {
  void injectDateTimeBottomSheetFragment(DateTimeBottomSheetFragment dateTimeBottomSheetFragment);
}
