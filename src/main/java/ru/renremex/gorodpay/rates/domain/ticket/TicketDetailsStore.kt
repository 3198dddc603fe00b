/*
 * Defines the MVIKotlin store contract for a screen showing a prepaid ticket bought with a bank
 * card. UI events arrive as Intent values, Init is the only internal Action, and each Result
 * carries one value to be folded into State. State is saved and restored through a hand-written
 * Parcelable implementation, so the writer and the CREATOR must stay in step. Labels are one-off
 * effects for the view, such as navigation, popups and bottom sheets.
 */
package ru.renremex.gorodpay.rates.domain.ticket

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import java.io.Serializable
import java.util.Date
import ru.renremex.gorodpay.cards.domain.ShortBankCard
import ru.renremex.gorodpay.cards.domain.bankcards.ActivationType
import ru.renremex.gorodpay.cards.domain.bankcards.PeriodType
import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.state.WidgetState

interface TicketDetailsStore : Store<TicketDetailsStore.Intent, TicketDetailsStore.State, TicketDetailsStore.Label> {

    sealed interface Intent {
        data object OnBackPressed : Intent
        data object OnToolbarInfoIconClicked : Intent
        data class OnActivationDateClicked(val index: Int) : Intent
        data object OnPaymentTypeChooseButtonClicked : Intent
        data class OnPaymentCardChosen(val paymentData: PaymentData) : Intent
        data object OnEmptyPaymentTypesWarningResult : Intent
        data object OnExpireDateHelpClicked : Intent
        data object OnActionButtonClicked : Intent
    }

    /**
     * Init is the only Action, so any work not started by a user Intent has to begin from it.
     */
    sealed interface Action {
        data object Init : Action
    }

    sealed interface Result {
        data class UpdateScreenState(val state: LceState) : Result
        data class UpdateActivationDate(val index: Int) : Result
        data class UpdateWidgetState(val activationDateViewState: WidgetState) : Result
        data class UpdatePaymentData(val paymentData: PaymentData) : Result
        data class UpdateActionButtonState(val state: ActionState) : Result
    }

    /**
     * The defaults describe a freshly opened screen: loading, no activation date chosen, no
     * payment data, and the action button not available. The first three fields have no defaults
     * and must be supplied.
     */
    data class State(
        val bankCard: ShortBankCard,
        val ticket: PrepayTicketForPurchaseInfo,
        val ticketsPrepayIdsAndDates: List<Pair<String?, Date?>>,
        val privilegeActivationPrice: Double? = null,
        val selectedActivationDateIndex: Int? = null,
        val activationDateViewState: WidgetState = WidgetState.NORMAL,
        val paymentData: PaymentData? = null,
        val actionButtonState: ActionState = ActionState.NOT_AVAILABLE,
        val screenState: LceState = LceState.IS_LOADING
    ) : Parcelable {
        /**
         * Zero declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here is the contract for createFromParcel, which reads fields back
         * purely by position. Adding, removing or reordering a field in one place without the
         * other shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(this.bankCard, flags)
            dest.writeParcelable(this.ticket, flags)
            // The count comes first so the reader knows how many entries follow. For example,
            // three pairs are written as the int 3 and then three serialized pairs.
            dest.writeInt(this.ticketsPrepayIdsAndDates.size)
            for (item in this.ticketsPrepayIdsAndDates) {
                // The cast relies on Kotlin's Pair being Serializable, and on String and Date
                // being Serializable too.
                dest.writeSerializable(item as Serializable)
            }
            // Nullable primitives use a flag int: 0 alone means null, while 1 is followed by the
            // value. A price of 150.0 is written as 1 and then 150.0.
            if (this.privilegeActivationPrice == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(this.privilegeActivationPrice)
            }
            if (this.selectedActivationDateIndex == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.selectedActivationDateIndex)
            }
            // Enums are stored by constant name, so renaming a constant breaks restoring state
            // saved under the old name.
            dest.writeString(this.activationDateViewState.name)
            dest.writeParcelable(this.paymentData, flags)
            dest.writeString(this.actionButtonState.name)
            dest.writeString(this.screenState.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    // The double-bang means a parcel without a card or ticket throws here instead
                    // of producing a State.
                    val bankCard = parcel.readParcelable<ShortBankCard>(State::class.java.classLoader)!!
                    val ticket = parcel.readParcelable<PrepayTicketForPurchaseInfo>(State::class.java.classLoader)!!
                    val ticketsCount = parcel.readInt()
                    // The entries are read as plain Serializable objects and the whole list is
                    // cast without a type check, so a wrong element type only fails later, when a
                    // pair is used.
                    val ticketsPrepayIdsAndDates = List(ticketsCount) {
                        parcel.readSerializable()
                    } as List<Pair<String?, Date?>>
                    // takeIf consumes the flag inside its predicate. With flag 0 the result is
                    // null and nothing else is read, matching the writer.
                    val privilegeActivationPrice = parcel.takeIf { it.readInt() != 0 }?.readDouble()
                    val selectedActivationDateIndex = parcel.takeIf { it.readInt() != 0 }?.readInt()
                    // valueOf throws IllegalArgumentException for a name that is not a current
                    // constant of the enum.
                    val activationDateViewState = parcel.readString()!!.let { WidgetState.valueOf(it) }
                    // Unlike the card and ticket, payment data may be absent, so its null is kept.
                    val paymentData = parcel.readParcelable<PaymentData>(State::class.java.classLoader)
                    val actionButtonState = parcel.readString()!!.let { ActionState.valueOf(it) }
                    val screenState = parcel.readString()!!.let { LceState.valueOf(it) }

                    return State(
                        bankCard = bankCard,
                        ticket = ticket,
                        ticketsPrepayIdsAndDates = ticketsPrepayIdsAndDates,
                        privilegeActivationPrice = privilegeActivationPrice,
                        selectedActivationDateIndex = selectedActivationDateIndex,
                        activationDateViewState = activationDateViewState,
                        paymentData = paymentData,
                        actionButtonState = actionButtonState,
                        screenState = screenState
                    )
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Labels are fire-once effects for the view, separate from State, so they are not restored
     * after recreation.
     */
    sealed interface Label {
        data object Back : Label
        data object OpenHelpScreen : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label

        data class ShowChoosePaymentCardBottomDialog(
            val paymentTypes: List<PaymentType>,
            val currentPaymentId: String?
        ) : Label

        /**
         * Gathers everything the confirm-purchase step needs, including the payment data and the
         * privilege activation date, so that step does not depend on this store's state.
         */
        data class OpenConfirmPurchase(
            val bankCard: ShortBankCard,
            val ordinalTicketId: String?,
            val privilegeTicketId: String?,
            val ticketName: String?,
            val ticketDescription: String?,
            val ticketPeriodType: PeriodType,
            val ticketPeriodQnt: Int,
            val ticketActivationType: ActivationType,
            val ticketPrice: Double?,
            val isPrivilegeTicket: Boolean,
            val privilegeActivationDate: Date?,
            val paymentData: PaymentData?
        ) : Label

        data class Logout(val phone: String?) : Label
        data class ShowTopSnackBar(
            val title: Int,
            val icon: Int,
        ) : Label

        data class ShowConfirmBottomSheet(val model: GpbConfirmBottomSheetModel) : Label
    }
}
