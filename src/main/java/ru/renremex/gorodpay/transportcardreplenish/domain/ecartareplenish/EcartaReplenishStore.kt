/*
 * Private default of zero for the sum entered under the wallet tariff.
 * Declares the contract of an MVIKotlin store for topping up an Ecarta transport card. UI intents
 * go in, Result values update a parcelable State, and labels carry one-off navigation, dialog and
 * sheet events out. Action holds the single Init action the store can dispatch to itself. State
 * derives its tariff views lazily from the current and available tariff lists. It writes itself to
 * a Parcel and reads itself back field by field in one fixed order, so any field added or
 * reordered must change writeToParcel and createFromParcel together.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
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
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.coreui.state.ActionState

private const val DEFAULT_WALLET_TARIFF_ENTERED_SUM = 0

interface EcartaReplenishStore :
    Store<EcartaReplenishStore.Intent, EcartaReplenishStore.State, EcartaReplenishStore.Label> {
    sealed interface Intent {
        data object OnActionClicked : Intent
        data object OnClose : Intent
        data object OnBackPressed : Intent
        data class OnSumInputChanged(val sum: String) : Intent
        data object OnPaymentTypeButtonClicked : Intent
        data class OnPaymentCardSelected(val paymentData: PaymentData) : Intent
        data object OnToolbarCardInfoClicked : Intent
        data object OnToolbarActionClicked : Intent
        data class OnToolbarActionResult(val key: String) : Intent
        data class OnTicketClicked(val tariffId: String) : Intent
        data class OnTariffTypeClicked(val type: EcartaTariffType) : Intent
        data object OnRenameCardCanceledResult : Intent
        data class OnRenameCardResult(val cardName: String) : Intent
    }

    sealed interface Label {
        data class OpenConfirmReplenish(
            val resultModel: ReplenishResultModel,
            val paymentData: PaymentData,
        ) : Label

        data object OpenCardInfoScreen : Label
        data object CloseReplenishScreen : Label
        data class CloseReplenishScreenWithResult(val invoiceData: UnwrittenPayment) : Label
        data object Back : Label
        data class Logout(val phone: String?) : Label
        data class RenameCard(val card: TransportCard, val newName: String) : Label
        data class DeleteCard(val card: TransportCard) : Label
        data class ShowCardRenameBottomSheet(val model: TextInputBottomSheetModel) : Label
        data class ShowDialog(val model: DialogMessage) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        /**
         * currentPaymentId is nullable, matching State.paymentData, which starts as null.
         */
        data class ShowChoosePaymentCardBottomSheet(
            val cardType: TransportCardType,
            val requestCode: Int,
            val paymentTypes: List<PaymentType>,
            val currentPaymentId: String?,
        ) : Label

        data class ShowCardActionsDialog(val model: ActionBottomSheetModel) : Label
        data class OpenTransportCardReplenishScreen(
            val card: TransportCard,
            val tariff: Tariff,
            val paymentData: PaymentData,
        ) : Label
    }

    /**
     * Each Result carries a new value whose name and type match one State field, such as
     * enteredSum or refillInProgress.
     */
    sealed interface Result {
        data class UpdateSelectedTariffType(val type: EcartaTariffType) : Result
        data class UpdateSelectedTicketTariff(val tariff: Tariff?) : Result
        /**
         * Null is a separate value from 0 here, and State keeps that difference through the parcel
         * by using a presence flag.
         */
        data class UpdateEnteredSum(val sum: Int?) : Result
        data class UpdateRefillInProgress(val inProgress: Boolean) : Result
        data class UpdatePaymentData(val paymentData: PaymentData) : Result
        data class UpdatePaymentTypes(val paymentTypes: List<PaymentType>) : Result
        data class UpdatePaymentTypeButtonState(val state: ActionState) : Result
    }

    sealed interface Action {
        data object Init : Action
    }

    /**
     * Only the tariff fields, the card and its balance have to be supplied. A new State starts
     * with a sum of 0, no payment data, no payment types and the payment-type button in
     * IN_PROGRESS. The lazy properties below are not constructor parameters, so equals, copy and
     * the parcel ignore them, and each copy works them out again the first time it is read.
     */
    data class State(
        val selectedTariffType: EcartaTariffType,
        val transportCard: TransportCard,
        val transportCardBalance: Amount?,
        val availableTariffs: List<Tariff>,
        val currentTariffs: List<Tariff>,
        val selectedTicketTariff: Tariff?,
        val enteredSum: Int? = 0,
        val refillInProgress: Boolean = false,
        val availablePaymentTypes: List<PaymentType> = emptyList(),
        val paymentData: PaymentData? = null,
        val paymentTypeButtonState: ActionState = ActionState.IN_PROGRESS,
    ) : Parcelable {
        // Current tariffs first, then available ones, without repeated tariff ids
        val tariffs: List<Tariff> by lazy {
            (currentTariffs + availableTariffs).distinctBy { it.tariffId }
        }

        /**
         * Takes the first merged tariff for which isWallet() is true, or null if there is none.
         * For example, if currentTariffs is [A id "1"] and availableTariffs is [B id "1", C id
         * "2"], then tariffs is [A, C], and A wins over B. Tariffs with a null id share one key,
         * so only the first of them is kept.
         */
        val walletTariff by lazy {
            tariffs.find { it.isWallet }
        }

        /**
         * Holds every merged tariff that walletTariff would not match, so the two split tariffs
         * between them.
         */
        val ticketTariffs by lazy {
            tariffs.filter { !it.isWallet }
        }

        /**
         * Uses currentTariffs only and drops null ids. For example, ids "1", null and "1" give the
         * set {"1"}.
         */
        val currentTariffIds: Set<String> by lazy {
            currentTariffs.mapNotNull { it.tariffId }.toSet()
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes each list as its size followed by its elements, and each enum as its name string.
         * createFromParcel reads them back in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(selectedTariffType.name)
            parcel.writeParcelable(transportCard, flags)
            parcel.writeParcelable(transportCardBalance, flags)
            // For example, two available tariffs write 2 and then two parcelables.
            parcel.writeInt(availableTariffs.size)
            availableTariffs.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(currentTariffs.size)
            currentTariffs.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeParcelable(selectedTicketTariff, flags)
            // Presence flag followed by the value when the sum is set
            if (enteredSum == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The null check above lets enteredSum be used as a plain Int here. A sum of 500
                // writes 1 and then 500, while null writes only 0.
                parcel.writeInt(enteredSum)
            }
            // The Boolean is stored as 1 or 0, and reading treats any nonzero value as true.
            parcel.writeInt(if (refillInProgress) 1 else 0)
            parcel.writeInt(availablePaymentTypes.size)
            availablePaymentTypes.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeParcelable(paymentData, flags)
            // Restoring the state calls valueOf on this name, so renaming an ActionState or
            // EcartaTariffType constant makes that call throw for states that were already saved.
            parcel.writeString(paymentTypeButtonState.name)
        }

        /**
         * Naming the companion CREATOR gives the Parcelable creator the static field that Android
         * looks up.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Nested parcelables are loaded with State's own class loader, so the app's
                // classes can be found.
                val classLoader = State::class.java.classLoader
                // The reads below follow writeToParcel's order. For enteredSum, the flag is read
                // first, and the second readInt runs only when the flag is nonzero, so a saved
                // null takes up just one int.
                return State(
                    selectedTariffType = EcartaTariffType.valueOf(parcel.readString()!!),
                    transportCard = parcel.readParcelable(classLoader)!!,
                    transportCardBalance = parcel.readParcelable(classLoader),
                    availableTariffs = List(parcel.readInt()) { parcel.readParcelable(classLoader)!! },
                    currentTariffs = List(parcel.readInt()) { parcel.readParcelable(classLoader)!! },
                    selectedTicketTariff = parcel.readParcelable(classLoader),
                    enteredSum = if (parcel.readInt() == 0) null else parcel.readInt(),
                    refillInProgress = parcel.readInt() != 0,
                    availablePaymentTypes = List(parcel.readInt()) { parcel.readParcelable(classLoader)!! },
                    paymentData = parcel.readParcelable(classLoader),
                    paymentTypeButtonState = ActionState.valueOf(parcel.readString()!!),
                )
            }

            /**
             * Creates an empty array of the given size, which Android fills when it restores
             * several State values at once.
             */
            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }
}
