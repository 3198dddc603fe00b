/*
 * Defines the dialog's MVIKotlin store contract: intents come in, labels go out, and the state
 * slot is a placeholder Any since nothing is tracked.
 */
package ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog

import com.arkivanov.mvikotlin.core.store.Store

import ru.renremex.gorodpay.authorization.domain.OtpProviderType

interface PasswordRecoveryBottomSheetDialogStore :
    Store<
            PasswordRecoveryBottomSheetDialogStore.Intent,
            Any,
            PasswordRecoveryBottomSheetDialogStore.Label
            > {

    sealed interface Intent {
        data object OnBackPressed : Intent
        data class RecoveryTypeSelected(val type: OtpProviderType) : Intent
    }

    sealed interface Label {
        data object Back : Label
        /**
         * Holds the same OtpProviderType that arrived in RecoveryTypeSelected.
         */
        data class SendRecoveryType(val type: OtpProviderType) : Label
    }

}
