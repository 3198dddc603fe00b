/*
 * Declares the one method through which PasswordRecoveryBottomSheetDialogFragment receives its
 * injected members; it takes the fragment instance to fill.
 */
package ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog;

public interface PasswordRecoveryBottomSheetDialogFragment_GeneratedInjector {
  void injectPasswordRecoveryBottomSheetDialogFragment(
      PasswordRecoveryBottomSheetDialogFragment passwordRecoveryBottomSheetDialogFragment);
}
