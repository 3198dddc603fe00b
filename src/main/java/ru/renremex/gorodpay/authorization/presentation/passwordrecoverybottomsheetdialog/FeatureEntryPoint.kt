/*
 * Hilt entry point the fragment uses to get binder providers from a built component.
 */
package ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<PasswordRecoveryBottomSheetDialogBinder>
}
