/*
 * Empty module whose only role is to include PasswordRecoveryBottomSheetDialogDIModule's bindings.
 */
package ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog;

import dagger.Module;

@Module(
    includes = PasswordRecoveryBottomSheetDialogDIModule.class
)
public final class HiltWrapper_PasswordRecoveryBottomSheetDialogDIModule {
}
