/*
 * Contract for the recovery dialog view, which emits store intents, including back presses,
 * against a stateless Any model. It also defines the one-off UI labels the binder sends.
 */
package ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog

import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.authorization.domain.OtpProviderType
import ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog.PasswordRecoveryBottomSheetDialogStore

interface PasswordRecoveryBottomSheetDialogView :
    BaseBackView<Any, PasswordRecoveryBottomSheetDialogStore.Intent> {

    sealed interface UiLabel {
        data class RecoveryTypeChosen(val type: OtpProviderType) : UiLabel
    }
}
