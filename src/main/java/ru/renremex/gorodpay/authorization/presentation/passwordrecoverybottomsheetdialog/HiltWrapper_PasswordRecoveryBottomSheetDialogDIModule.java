/*
 * Dagger module with no bindings of its own; its includes pull in
 * PasswordRecoveryBottomSheetDialogDIModule.
 */
package ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog;

@dagger.Module(includes = PasswordRecoveryBottomSheetDialogDIModule.class)
public final class HiltWrapper_PasswordRecoveryBottomSheetDialogDIModule {}
