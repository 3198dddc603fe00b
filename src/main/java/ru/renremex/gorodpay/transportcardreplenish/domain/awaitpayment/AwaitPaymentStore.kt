/*
 * Declares the MVIKotlin store contract for the await-payment screen. Intents carry user actions,
 * and Action.Init is the only bootstrap action. Results carry state changes, and Labels are
 * one-off events sent out to the host. State holds the same two values as AwaitPaymentScreenModel,
 * plus a screen status.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.ActionState

interface AwaitPaymentStore :
    Store<AwaitPaymentStore.Intent, AwaitPaymentStore.State, AwaitPaymentStore.Label> {

    /**
     * State is Parcelable so it can be saved and restored, and screenState is IN_PROGRESS unless
     * another value is given.
     */
    @Parcelize
    data class State(
        val resultModel: ReplenishResultModel,
        val invoiceId: String,
        val screenState: ActionState = ActionState.IN_PROGRESS,
    ) : Parcelable

    sealed interface Intent {
        data object OnDeferredPaymentButtonClicked : Intent
        data object OnDismiss : Intent
        data object OnBackPressed : Intent
    }

    sealed interface Label {
        data class Back(val resultModel: ReplenishResultModel) : Label
        data class Dismiss(val resultModel: ReplenishResultModel) : Label
        /**
         * Unlike Back and Dismiss, this label also passes on invoiceId.
         */
        data class OpenNfcWriter(val resultModel: ReplenishResultModel, val invoiceId: String) :
            Label

        data class ShowDialog(val model: DialogMessage) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data class Logout(val phone: String?) : Label
    }

    sealed interface Result {
        data class ScreenStateUpdated(val state: ActionState) : Result
    }

    sealed interface Action {
        data object Init : Action
    }
}
