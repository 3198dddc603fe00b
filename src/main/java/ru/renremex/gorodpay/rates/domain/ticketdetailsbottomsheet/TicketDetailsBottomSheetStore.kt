/*
 * Defines the contract of an MVIKotlin store for a ticket details bottom sheet. Intents from the
 * view and internal Actions go to the store's executor, which sends Results to the reducer to
 * build a new State and publishes Labels for one-off view effects.
 */
package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.dto.ActiveProductInfo

interface TicketDetailsBottomSheetStore :
    Store<TicketDetailsBottomSheetStore.Intent, TicketDetailsBottomSheetStore.State, TicketDetailsBottomSheetStore.Label> {

    /**
     * Parcelable so that the state can be saved and restored. The card and ticket identifiers have
     * no defaults and must be given when the state is created. isLoading starts as true, so the
     * sheet opens in its loading state.
     */
    @Parcelize
    data class State(
        val cardId: String,
        val cardType: String,
        val prepaidTicketId: Long,
        val isLoading: Boolean = true,
        val activeProductInfo: ActiveProductInfo? = null,
        val errorState: EmptyErrorState? = null,
        val receiptButtonState: ActionState = ActionState.AVAILABLE
    ) : Parcelable

    sealed interface Intent {
        data object OnStart : Intent
        data object OnStop : Intent
        data object OnTicketDetailsInfoClicked : Intent
        data object OnTicketReceiptButtonClicked : Intent
        data object RetryLoadTicketDetails : Intent
    }

    /**
     * Actions come from inside the store, not from the view.
     */
    sealed interface Action {
        data object LoadTicketDetails : Action
    }

    /**
     * Each Result carries the new value of a single State field.
     */
    sealed interface Result {
        data class UpdateScreenState(val isLoading: Boolean) : Result
        data class UpdateErrorState(val errorState: EmptyErrorState?) : Result
        data class UpdateTicketDetails(val activeProductInfo: ActiveProductInfo) : Result
        data class UpdateReceiptButtonState(val state: ActionState) : Result
    }

    /**
     * Labels are one-shot events and are not kept in State.
     */
    sealed interface Label {
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data class ShowTicketDetailsInfo(val name: String, val description: String) : Label
        data class CloseBottomSheetDialogWithResult(val ticketStatus: ProductStatus) : Label
        data class Logout(val phone: String?) : Label
    }
}
