/*
 * Declares the MVIKotlin store contract for topping up a transport card: the UI sends Intent
 * values, renders State, and reacts to Label events, while Result and Action describe internal
 * updates and startup. State implements Parcelable by hand, so writeToParcel and createFromParcel
 * must handle the same fields in the same order, or every later field is read wrong. Results
 * mirror State fields one by one, so adding a State field usually means adding a Result variant
 * and parcel handling together.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import java.util.Date
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.coreui.state.ActionState

/**
 * The three type arguments fix what the store accepts (Intent), exposes as observable state
 * (State) and emits as one-off events (Label).
 */
interface TransportCardReplenishStore :
    Store<TransportCardReplenishStore.Intent, TransportCardReplenishStore.State, TransportCardReplenishStore.Label> {
    /**
     * Intents are UI events, including results returned from dialogs such as the rename and
     * toolbar action sheets.
     */
    sealed class Intent {
        data class OnSumChanged(val sum: Int) : Intent()
        data class OnDateChanged(val date: Date) : Intent()
        data object OnBackPressed : Intent()
        data object OnPaymentChooseButtonClicked : Intent()
        data object OnToolbarCardInfoClicked : Intent()
        data object OnToolbarActionClicked : Intent()
        data object OnActionClicked : Intent()
        data class OnCardChosen(val paymentData: PaymentData) : Intent()
        data class OnToolbarActionResult(val key: String) : Intent()
        data object OnCalendarClicked : Intent()
        data class OnRenameCardResult(val cardName: String) : Intent()
        data object OnRenameCardCanceledResult : Intent()
    }

    /**
     * By default the screen and the payment cards button start IN_PROGRESS while the action button
     * starts AVAILABLE, with a sum of 0, no date, no payment data and no payment types.
     */
    data class State(
        val transportCard: TransportCard,
        val tariff: Tariff?,
        val isShowTransportCardDescription: Boolean,
        val isShowTariffDescription: Boolean,
        val enteredSumWithPenny: Int = 0,
        val enteredDate: Date? = null,
        val paymentData: PaymentData? = null,
        val availablePaymentTypes: List<PaymentType> = emptyList(),
        val screenState: ActionState = ActionState.IN_PROGRESS,
        val actionButtonState: ActionState = ActionState.AVAILABLE,
        val paymentCardsButtonState: ActionState = ActionState.IN_PROGRESS
    ) : Parcelable {
        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Booleans are written as 1 or 0 ints, and nullable parcelables and the Date are written
         * even when null so the read side stays aligned.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(transportCard, flags)
            parcel.writeParcelable(tariff, flags)
            parcel.writeInt(if (isShowTransportCardDescription) 1 else 0)
            parcel.writeInt(if (isShowTariffDescription) 1 else 0)
            parcel.writeInt(enteredSumWithPenny)
            parcel.writeSerializable(enteredDate)
            parcel.writeParcelable(paymentData, flags)
            // The list is written as its length followed by each element, so two payment types
            // write 2 and then two parcelables.
            parcel.writeInt(availablePaymentTypes.size)
            for (paymentType in availablePaymentTypes) {
                parcel.writeParcelable(paymentType, flags)
            }
            // Enums are stored by name, so renaming an ActionState constant makes restoring an
            // older parcel throw from valueOf.
            parcel.writeString(screenState.name)
            parcel.writeString(actionButtonState.name)
            parcel.writeString(paymentCardsButtonState.name)
        }

        /**
         * Android finds the creator through a static CREATOR field, which a companion object with
         * this name provides.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // The card is required: a parcel holding null here throws a NullPointerException,
                // while tariff below may be null.
                val transportCard = parcel.readParcelable<TransportCard>(State::class.java.classLoader)!!
                val tariff = parcel.readParcelable<Tariff?>(State::class.java.classLoader)
                // Any non-zero int reads as true, matching the 1 or 0 written above.
                val isShowTransportCardDescription = parcel.readInt() != 0
                val isShowTariffDescription = parcel.readInt() != 0
                val enteredSumWithPenny = parcel.readInt()
                // The cast to Date? lets a null date written by writeSerializable come back as
                // null.
                val enteredDate = parcel.readSerializable() as Date?
                val paymentData = parcel.readParcelable<PaymentData?>(State::class.java.classLoader)
                val availablePaymentTypes = mutableListOf<PaymentType>()
                // The length is read before the elements; a stored 0 makes repeat do nothing and
                // leaves the list empty.
                val size = parcel.readInt()
                repeat(size) {
                    availablePaymentTypes.add(
                        parcel.readParcelable<PaymentType>(State::class.java.classLoader)!!
                    )
                }
                // The names were always written non-null, so the assertions hold for parcels
                // produced by writeToParcel.
                val screenState = ActionState.valueOf(parcel.readString()!!)
                val actionButtonState = ActionState.valueOf(parcel.readString()!!)
                val paymentCardsButtonState = ActionState.valueOf(parcel.readString()!!)

                return State(
                    transportCard,
                    tariff,
                    isShowTransportCardDescription,
                    isShowTariffDescription,
                    enteredSumWithPenny,
                    enteredDate,
                    paymentData,
                    availablePaymentTypes,
                    screenState,
                    actionButtonState,
                    paymentCardsButtonState
                )
            }

            /**
             * Array creation is used by the Parcelable machinery for arrays of State.
             */
            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each Result carries a new value for the State field of matching name, such as
     * UpdateEnteredSum for enteredSumWithPenny.
     */
    sealed class Result {
        data class TariffLoaded(val tariff: Tariff) : Result()
        data class UpdatePaymentData(val paymentData: PaymentData) : Result()
        data class UpdateEnteredSum(val sum: Int) : Result()
        data class UpdateEnteredDate(val date: Date) : Result()
        data class UpdatePaymentTypes(val paymentTypes: List<PaymentType>) : Result()
        data class UpdateScreenState(val state: ActionState) : Result()
        data class UpdateActionButtonState(val state: ActionState) : Result()
        data class UpdatePaymentCardsButtonState(val state: ActionState) : Result()
    }

    /**
     * Labels are single events for navigation, dialogs and card operations, not part of the
     * persisted State.
     */
    sealed class Label {
        data object OpenCardInfoScreen : Label()
        data class OpenDatePicker(val startDate: Date, val endDate: Date) : Label()
        data class CloseReplenishScreenWithResult(val invoiceData: UnwrittenPayment) : Label()
        data class OpenConfirmReplenish(
            val resultModel: ReplenishResultModel,
            val paymentData: PaymentData,
        ) : Label()

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
        data class ShowDialog(val model: DialogMessage) : Label()
        data object CloseReplenishScreen : Label()
        data object Back : Label()
        data class Logout(val phone: String?) : Label()
        data class ShowCardActionsDialog(val model: ActionBottomSheetModel) : Label()
        data class ShowCardRenameBottomSheet(val model: TextInputBottomSheetModel) : Label()
        /**
         * currentPaymentId is nullable so the chooser can open with no payment preselected.
         */
        data class ShowChooseCardBottomDialog(
            val cardType: TransportCardType,
            val paymentTypes: List<PaymentType>,
            val currentPaymentId: String?,
        ) : Label()

        data class DeleteCard(val card: TransportCard) : Label()
        data class RenameCard(val card: TransportCard, val newName: String) : Label()
    }

    /**
     * Init is the only Action.
     */
    sealed class Action {
        data object Init : Action()
    }
}
