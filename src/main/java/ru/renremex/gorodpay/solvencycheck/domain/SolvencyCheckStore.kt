/*
 * Defines the MVIKotlin store contract for the solvency check screen, parameterised by Intent,
 * State and Label. Intents carry user input from the view. Action is an internal trigger for
 * loading data. Result values are the granular changes folded into State. Labels are one-shot
 * events such as navigation, popups and logout.
 */
package ru.renremex.gorodpay.solvencycheck.domain

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.solvencycheck.domain.dto.TicketSolvencyCheckStatus
import ru.renremex.gorodpay.solvencycheck.domain.dto.TicketSolvencyUnit

internal interface SolvencyCheckStore : Store<SolvencyCheckStore.Intent, SolvencyCheckStore.State, SolvencyCheckStore.Label> {

    sealed interface Intent {
        data object OnSolvencyCheckClicked : Intent
        data object OnRefresh : Intent
        data class OnExpandClicked(val isExpanded: Boolean) : Intent
        data object OnSuccessSolvencyCheckDialogClosed : Intent
        data class OnTicketSolvencyUnitClicked(
            val id: Long,
            val status: TicketSolvencyCheckStatus
        ) : Intent
        data object OnBackPressed : Intent
        /**
         * isCancel defaults to false, so a result sent without arguments counts as not cancelled.
         */
        data class OnCheckSolvencyResult(val isCancel: Boolean = false) : Intent
        data object OnRecurrentAcceptClicked : Intent
    }

    /**
     * State is Parcelable so it can be written to a Bundle. Only cardId and maskedCardNumber lack
     * defaults. A fresh state therefore starts as LOADED, with the action NOT_AVAILABLE, no units,
     * collapsed and with nothing selected.
     */
    @Parcelize
    data class State(
        val cardId: String,
        val maskedCardNumber: String?,
        val emptyState: GpbFullScreenMessageModel? = null,
        val loadingState: LceState = LceState.LOADED,
        val actionState: ActionState = ActionState.NOT_AVAILABLE,
        val solvencyUnits: List<TicketSolvencyUnit> = emptyList(),
        val isExpanded: Boolean = false,
        val selectedTicketId: Long? = null,
        val invoiceBySelectedTicket: String? = null,
        val requestCount: Int? = null
    ) : Parcelable

    sealed interface Action {
        data object LoadSolvencyCheckInfo : Action
    }

    sealed interface Result {
        data class UpdateLoadingState(val state: LceState) : Result
        data class UpdateEmptyState(val emptyState: GpbFullScreenMessageModel) : Result
        data class UpdateActionState(val state: ActionState) : Result
        data class UpdateExpandedState(val isExpanded: Boolean) : Result
        /**
         * When selectedTicketId is omitted it is null, so the units and any selection travel
         * together in one result.
         */
        data class UpdateTicketSolvencyUnits(
            val units: List<TicketSolvencyUnit>,
            val selectedTicketId: Long? = null
        ) : Result
        /**
         * The id is nullable so a result can clear the current selection.
         */
        data class UpdateSelectedUnit(val selectedTicketId: Long?) : Result
        data class UpdateInvoiceBySelectedTicket(val invoice: String?) : Result
        data class UpdateRequestCount(val count: Int) : Result
    }

    /**
     * Labels are emitted to the view as side effects and are never kept in State.
     */
    sealed interface Label {
        data object Back : Label
        data class OpenWebAction(val url: String) : Label
        data class Logout(val phone: String?) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data object BackWithResult : Label
        data object OpenAboutScreen : Label
        data object ScrollToBegin : Label
    }
}
