/*
 * Declares the MVIKotlin store contract for a ride details screen. Intents come from the UI, and
 * the LoadRideInfo action starts work at bootstrap. Outcomes arrive as Result values that update
 * State. One-shot effects such as navigation, dialogs and popups leave as Label values.
 */
package ru.renremex.gorodpay.ridedetails.domain.details

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.ridedetails.domain.details.dto.RideInfo

interface RideDetailsStore : Store<RideDetailsStore.Intent, RideDetailsStore.State, RideDetailsStore.Label> {

    /**
     * State is Parcelable so it can be saved and restored. cardId, cardType, ticketNumber and
     * isQrRideDetails have no defaults and must be given at creation.
     */
    @Parcelize
    data class State(
        val cardId: String,
        val cardType: String,
        val ticketNumber: Long,
        val loadingState: LceState = LceState.LOADED,
        val isHelpMenuActionVisible: Boolean = false,
        val rideInfo: RideInfo? = null,
        val dbsProgram: String? = null,
        val aggregationId: Long? = null,
        val isQrRideDetails: Boolean,
        val emptyState: EmptyErrorState? = null,
    ) : Parcelable

    sealed class Intent {
        data object LoadRideInfo : Intent()
        data object HelpButtonClicked : Intent()
        data object ShowSupportDialog : Intent()
        data object OnPayDebtClick : Intent()
        data object OnReceiptClick : Intent()
        data object OnCheckSolvencyClick : Intent()
        data object OnBackPressed : Intent()
    }

    sealed class Result {
        data class LoadingStateUpdated(val state: LceState) : Result()
        /**
         * Carries rideInfo together with the help-menu flag, dbsProgram and aggregationId,
         * matching the State fields of the same names.
         */
        data class RideInfoLoaded(
            val rideInfo: RideInfo,
            val isHelpMenuActionVisible: Boolean,
            val dbsProgram: String?,
            val aggregationId: Long?,
        ) : Result()

        /**
         * Carries the EmptyErrorState that fills State.emptyState when loading fails.
         */
        data class RideInfoLoadingFailed(val emptyState: EmptyErrorState) : Result()
    }

    sealed class Label {
        data class ShowHelpBottomSheet(val model: GpbConfirmBottomSheetModel) : Label()
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
        /**
         * Repeats State's card, ticket and QR identifiers and adds a payment status, so the
         * receipt screen gets everything it needs from the label.
         */
        data class OpenReceiptScreen(
            val cardId: String,
            val cardType: String,
            val ticketNumber: Long,
            val paymentStatus: PaymentStatusFlowType,
            val isQrRideDetails: Boolean,
        ) : Label()

        data object Back : Label()
        data object ShowSupportDialog : Label()
        data object OpenPayDebtScreen : Label()
        data object OpenCheckSolvencyScreen : Label()
        data class Logout(val phone: String?) : Label()
    }

    /**
     * Action is the bootstrap input; its one case mirrors the LoadRideInfo intent.
     */
    sealed class Action {
        data object LoadRideInfo : Action()
    }
}
