/*
 * Keys shared by the dialog and its parent for passing the chosen recovery type.
 */
@file:JvmName("PasswordRecoveryBottomSheetDialogFragmentKt")

package ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog

const val RECOVERY_TYPE_REQUEST_KEY = "RECOVERY_REQUEST_KEY"

const val RECOVERY_TYPE_DATA_KEY = "RECOVERY_TYPE_DATA_KEY"
