/*
 * Defines the contract between the fragment and its binder: Model is the render state, store
 * intents flow back from the view, and UiLabel carries one-shot commands for the fragment to carry
 * out.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesStore
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.EnteringRequisitesScreenType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState

interface EnteringCardRequisitesView :
    BaseBackView<EnteringCardRequisitesView.Model, EnteringCardRequisitesStore.Intent> {

    data class Model(
        val isLoading: Boolean,
        val actionButtonState: ActionState,
        val inputFieldError: ResourceString?,
        val title: ResourceString,
        val screenType: EnteringRequisitesScreenType
    )

    sealed interface UiLabel {

        data class SetMaskWatcher(val masks: List<String>) : UiLabel

        /**
         * The fragment calls the provider each time it handles this label, so every showing gets a
         * new DialogFragment. The requestCode becomes the dialog's target request code.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel

        data class SetInitialCardNumber(val cardNumber: String) : UiLabel
    }
}
