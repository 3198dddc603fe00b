/*
 * Defines the contract for an MVIKotlin store behind a receipt screen. The UI sends Intents, the
 * store exposes State, and it emits Labels for one-off effects such as navigation, sharing,
 * permission checks, popups and logout. Action and Result are not among the Store type parameters,
 * so they are internal messages that consumers of the store never see.
 */
package ru.renremex.gorodpay.receipt.domain

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.receipt.domain.dto.ReceiptInfo

interface ReceiptStore : Store<ReceiptStore.Intent, ReceiptStore.State, ReceiptStore.Label> {
    /**
     * Parcelize generates the Parcelable code, so every property type, including ReceiptInfo,
     * EmptyErrorState and the enums, must itself be parcelable. The defaults give no receipt, no
     * error and no QR path, with saving available.
     */
    @Parcelize
    data class State(
        val cardId: String,
        val cardType: String,
        val prepaidTicketId: Long,
        val paymentStatus: PaymentStatusFlowType?,
        val productStatus: ProductStatus?,
        val isRideReceipt: Boolean,
        val isInfoMessageVisible: Boolean,
        val loadingState: LceState = LceState.LOADED,
        val receiptInfo: ReceiptInfo? = null,
        val emptyState: EmptyErrorState? = null,
        val qrCodeImagePath: String? = null,
        val saveActionState: ActionState = ActionState.AVAILABLE
    ) : Parcelable

    sealed class Intent {
        data object LoadReceiptInfo : Intent()
        data object OnBackPressed : Intent()
        data object OnReceiptSaveButtonClicked : Intent()
        data object OnSaveEmitted : Intent()
        data class SaveReceipt(val isSharing: Boolean) : Intent()
    }

    /**
     * Labels are one-time events sent to the view rather than kept in State, so they are not
     * restored when State is.
     */
    sealed class Label {
        data object Back : Label()
        data class ViewImage(val imagePath: String) : Label()
        data class ShareImage(val imagePath: String) : Label()
        data class Logout(val phone: String?) : Label()
        data object ShowReceiptSaveBottomDialog : Label()
        data object CheckStoreWritePermission : Label()
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
    }

    sealed class Action {
        data object LoadReceiptInfo : Action()
    }

    sealed class Result {
        data class LoadingStateUpdated(val state: LceState) : Result()
        data class ReceiptInfoLoaded(val receiptInfo: ReceiptInfo) : Result()
        data class ReceiptInfoLoadingFailed(val emptyState: EmptyErrorState) : Result()
        data class ReceiptQrCodeLoaded(val path: String) : Result()
        /**
         * This carries a Boolean while State holds an ActionState, so the conversion happens
         * wherever this Result is reduced.
         */
        data class SaveButtonLoadingStateUpdated(val isInProgress: Boolean) : Result()
    }
}
