/*
 * Declares the contract of an MVIKotlin store that drives writing to a transport card over NFC.
 * Screen lifecycle, back presses and dialog outcomes come in as intents, and one-off requests for
 * dialogs, popups, help, navigation and logout go out as labels. Action and Result describe
 * internal steps: Init is the single action, and each result carries one new value.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.coreui.state.ActionState

interface NfcWriterStore : Store<NfcWriterStore.Intent, NfcWriterStore.State, NfcWriterStore.Label> {

    sealed interface Intent {
        data object OnPaused : Intent
        data object OnResumed : Intent
        data object OnNfcWarningClosed : Intent
        /**
         * The Boolean carries the choice the user made when closing the mismatch dialog.
         */
        data class OnNfcMismatchDataWarningClosed(val result: Boolean) : Intent
        data object OnBackPressed : Intent
        data object OnDeferredPaymentButtonClicked : Intent
    }

    sealed interface Label {
        data object OpenHelpScreen : Label
        data class ShowDialog(val model: DialogMessage) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        /**
         * resultModel is nullable, so whoever handles this label must also handle a missing
         * outcome.
         */
        data class Back(val resultModel: ReplenishResultModel?) : Label

        data class Dismiss(
            val resultModel: ReplenishResultModel?,
            val cardType: TransportCardType
        ) : Label

        data class Logout(val phone: String?) : Label
    }

    sealed interface Action {
        data object Init : Action
    }

    sealed interface Result {
        data class UpdateInvoiceId(val invoiceId: String) : Result
        data class UpdateSectorNumber(val sectorNumber: Int) : Result
        data class UpdateActionState(val actionState: ActionState) : Result
        data class UpdateWarningDialogVisible(val visible: Boolean) : Result
    }

    /**
     * Because of Parcelize, this state can be saved into a Bundle and restored later, so every
     * field type, including card and resultModel, must itself be Parcelable.
     */
    @Parcelize
    data class State(
        val resultModel: ReplenishResultModel?,
        val invoiceId: String,
        val isRefilled: Boolean,
        val card: TransportCard,
        val sectorNumber: Int?,
        val actionState: ActionState = ActionState.AVAILABLE,
        val warningDialogVisible: Boolean = false
    ) : Parcelable
}
