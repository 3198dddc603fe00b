package ru.renremex.gorodpay.features.profile.presentation.email

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailStore

/**
 * Email edit view interface
 */
interface EditEmailView : BaseBackView<EditEmailView.Model, EditEmailStore.Intent> {

    /**
     * Model for binder view
     * @param title screen title
     * @param isEmailEnabled whether email input is active or not
     * @param isEmailValid whether current input email is valid
     * @param emailHelperText email helper text
     * @param emailErrorText email error text
     * @param saveButtonState save button state
     * @param isAttentionVisible whether attention block is visible
     * @param isAttentionEnabled whether attention button is active
     */
    data class Model(
        val title: ResourceString,
        val isEmailEnabled: Boolean,
        val isEmailValid: Boolean,
        val emailHelperText: ResourceString,
        val emailErrorText: ResourceString,
        val saveButtonState: ActionState,
        val isAttentionVisible: Boolean,
        val isAttentionEnabled: Boolean
    )

    /**
     * Labels for binder view
     */
    sealed interface UiLabel {

        /**
         * Set current email in view
         */
        data class SetCurrentEmail(
            val email: String
        ) : UiLabel

        /**
         * Set initial email in view
         */
        data class SetInitEmail(
            val email: String
        ) : UiLabel

        /**
         * Show dialog fragment command
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
