/*
 * Declares the MVIKotlin store contract for the code-entry screen. Intents come from the UI, and a
 * parcelable State holds the typed code and the action-button status. Labels carry one-off
 * navigation and popup events, while Action and Result are internal messages that drive state
 * changes.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.enteringcode

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.ActionState

interface EnteringCodeStore :
    Store<EnteringCodeStore.Intent, EnteringCodeStore.State, EnteringCodeStore.Label> {

    sealed interface Intent {
        data class OnTextUpdate(val text: String) : Intent
        data object OnActionButtonClick : Intent
        data object OnBackPressed : Intent
        data object OnQrInputClick : Intent
    }

    /**
     * State is Parcelable so the factory can save and restore it through SavedStateKeeper. By
     * default the code is empty and the button is NOT_AVAILABLE.
     */
    @Parcelize
    data class State(
        val actionButtonState: ActionState = ActionState.NOT_AVAILABLE,
        val enterCode: String = ""
    ) : Parcelable

    sealed interface Label {
        data object Back : Label
        data class OpenBuyTicketScreen(val code: String) : Label
        data class Logout(val phone: String?) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
    }

    /**
     * The factory's bootstrapper dispatches Init once when the store is created.
     */
    sealed interface Action {
        data object Init : Action
    }

    sealed interface Result {
        data class UpdateActionButtonState(val state: ActionState) : Result
        data class UpdateEnterCode(val code: String) : Result
    }
}
