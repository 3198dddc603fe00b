/*
 * Empty marker type for this dialog's component; it declares no members.
 */
package ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog

interface PasswordRecoveryBottomSheetDialogComponent
