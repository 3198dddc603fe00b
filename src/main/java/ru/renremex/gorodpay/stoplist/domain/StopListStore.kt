/*
 * Declares the contract for an MVIKotlin store that shows a card's debts: the UI sends Intents,
 * the store exposes a Parcelable State and emits one-shot Labels. Action and Result are declared
 * alongside them for the store's internal steps. State writes its fields to a Parcel in a fixed
 * order, and its CREATOR reads them back in that same order, so the two must always change
 * together.
 */
package ru.renremex.gorodpay.stoplist.domain

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.parcelableCreator
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.stoplist.domain.dto.Debt
import ru.renremex.gorodpay.stoplist.domain.dto.PayStatus

interface StopListStore : Store<StopListStore.Intent, StopListStore.State, StopListStore.Label> {

    data class State(
        val cardId: String,
        val maskedCardNumber: String?,
        val emptyState: GpbFullScreenMessageModel? = null,
        val loadingState: LceState = LceState.LOADED,
        val actionState: ActionState = ActionState.NOT_AVAILABLE,
        val debts: List<Debt> = emptyList(),
        val isExpanded: Boolean = false,
        val selectedDebtId: Long? = null,
        val invoiceBySelectedDebt: String? = null,
        val requestCount: Int? = null,
        val paymentData: PaymentData? = null,
    ) : Parcelable {

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here must match the read order in createFromParcel field for field,
         * since a Parcel has no field names and a mismatch shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardId)
            parcel.writeString(maskedCardNumber)
            parcel.writeParcelable(emptyState, flags)
            // Enums travel by name and come back through valueOf, so renaming a constant makes a
            // saved state throw IllegalArgumentException on restore.
            parcel.writeString(loadingState.name)
            parcel.writeString(actionState.name)
            // Size followed by each debt written directly, without per-item null markers
            parcel.writeInt(debts.size)
            // Each debt is written by Debt's own writeToParcel and read back with Debt.CREATOR;
            // for example, two debts give the int 2 followed by two Debt payloads.
            for (debt in debts) {
                debt.writeToParcel(parcel, flags)
            }
            // The Boolean becomes 1 or 0, and the reader treats any nonzero value as true.
            parcel.writeInt(if (isExpanded) 1 else 0)
            // A nullable Long needs a presence flag: null writes only 0, while 42 writes 1 and
            // then 42. The reader checks the flag first so it never consumes a Long that was not
            // written.
            if (selectedDebtId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(selectedDebtId)
            }
            parcel.writeString(invoiceBySelectedDebt)
            // requestCount uses the same flag scheme as selectedDebtId, with an Int payload.
            if (requestCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(requestCount)
            }
            // paymentData may be null, and it is read back through the class loader of State.
            parcel.writeParcelable(paymentData, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                // cardId and both enum names are read with !!, so a parcel holding null in those
                // positions throws instead of building a State.
                override fun createFromParcel(parcel: Parcel): State =
                    State(
                        cardId = parcel.readString()!!,
                        maskedCardNumber = parcel.readString(),
                        emptyState = parcel.readParcelable(State::class.java.classLoader),
                        loadingState = LceState.valueOf(parcel.readString()!!),
                        actionState = ActionState.valueOf(parcel.readString()!!),
                        debts = List(parcel.readInt()) { parcelableCreator<Debt>().createFromParcel(parcel) },
                        isExpanded = parcel.readInt() != 0,
                        selectedDebtId = if (parcel.readInt() == 0) null else parcel.readLong(),
                        invoiceBySelectedDebt = parcel.readString(),
                        requestCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                        paymentData = parcel.readParcelable(State::class.java.classLoader),
                    )

                // Required by Parcelable.Creator; it returns an array of nulls of the given size.
                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * User events the UI sends into the store.
     */
    sealed interface Intent {
        data class OnExpandClicked(val isExpanded: Boolean) : Intent
        data class OnPayedStopListResult(
            val isCancel: Boolean = false,
        ) : Intent

        /**
         * Carries the debt id and its PayStatus.
         */
        data class OnDebtClicked(val id: Long, val status: PayStatus) : Intent
        data object OnStopListPayClicked : Intent
        data object OnRefresh : Intent
        data object OnPaymentCardChoseButtonClick : Intent

        data class OnPaymentCardSelected(val paymentData: PaymentData?) : Intent
        data class OnSuccessPayDebtDialogClosed(val backToDashboard: Boolean) : Intent

        data object OnBackPressed : Intent
        data object OnRecurrentAcceptClicked : Intent
    }

    /**
     * One-shot events the store emits for the UI, such as navigation, popups and scrolling, which
     * are kept out of State.
     */
    sealed interface Label {
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data object ScrollToBegin : Label
        data object OpenAboutScreen : Label
        data object Back : Label
        data class OpenChoosePaymentCardDialog(
            val currentPaymentId: String?,
        ) : Label

        data class Logout(val phone: String?) : Label
        data object BackWithSuccess : Label
        data class OpenWebAction(val url: String) : Label
    }

    sealed interface Action {
        data object LoadDebtInfo : Action
    }

    /**
     * Each Result carries new values that match State fields; UpdateDebtInfo can set both the
     * debts and a selected id at once.
     */
    sealed interface Result {
        data class UpdateExpandState(val isExpanded: Boolean) : Result

        data class UpdateEmptyState(val emptyState: GpbFullScreenMessageModel) : Result
        data class UpdateLoadingState(val state: LceState) : Result

        data class UpdateDebtInfo(
            val debts: List<Debt>,
            val selectedDebtId: Long? = null,
        ) : Result

        data class UpdateSelectedUnit(val debtId: Long?) : Result
        data class UpdateInvoiceBySelectedDebt(val invoice: String?) : Result

        data class UpdateActionState(val state: ActionState) : Result
        data class UpdateRequestCount(val count: Int) : Result
        data class UpdatePaymentData(val paymentData: PaymentData?) : Result
    }
}
