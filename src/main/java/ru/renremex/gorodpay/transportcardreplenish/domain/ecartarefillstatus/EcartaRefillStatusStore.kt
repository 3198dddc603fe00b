/*
 * Declares the contract of an MVIKotlin store for a transport-card refill-status screen: the UI
 * sends Intents, observes State and reacts to Labels, which are one-off navigation, dialog and
 * card-operation events. State is made Parcelable by hand. writeToParcel and the Creator must
 * handle fields in exactly the same order and format, so any field change must be made in both
 * places. Action and Result declare no members.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus

import android.os.Parcel
import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.parcelableCreator
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.ReservedInvoice
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.cards.domain.transportcards.UnwritedInvoice
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.NfcReadData

interface EcartaRefillStatusStore :
    Store<EcartaRefillStatusStore.Intent, EcartaRefillStatusStore.State, EcartaRefillStatusStore.Label> {

    /**
     * User events the store receives; the result variants carry what a dialog or bottom sheet
     * returned.
     */
    sealed interface Intent {
        data object OnToolbarActionClicked : Intent
        data object OnToolbarCardInfoClicked : Intent
        data class OnToolbarActionResult(val key: String) : Intent
        data object OnRenameCardCanceledResult : Intent
        data object OnActionButtonClicked : Intent
        data class OnRenameCardResult(val cardName: String) : Intent
        data object OnBackPressed : Intent
    }

    data class State(
        val card: TransportCard,
        val balance: Amount?,
        val refillInfo: String?,
        val reserveAmount: Amount?,
        val unwritedInvoice: UnwritedInvoice?,
        val reservedInvoice: ReservedInvoice?,
        val currentTariffs: List<Tariff>,
        val availableTariffs: List<Tariff>,
        val nfcReadData: NfcReadData,
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Nullable fields go through writeParcelable, which records null and is read back as null.
         * Each list is written as its size followed by its elements, so two current tariffs give
         * the int 2 and then two parcelables. nfcReadData is written by its own writeToParcel with
         * no class header, so the reader must call NfcReadData.CREATOR directly rather than
         * readParcelable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeParcelable(card, flags)
            writeParcelable(balance, flags)
            writeString(refillInfo)
            writeParcelable(reserveAmount, flags)
            writeParcelable(unwritedInvoice, flags)
            writeParcelable(reservedInvoice, flags)
            writeInt(currentTariffs.size)
            currentTariffs.forEach { writeParcelable(it, flags) }
            writeInt(availableTariffs.size)
            availableTariffs.forEach { writeParcelable(it, flags) }
            nfcReadData.writeToParcel(this, flags)
        }

        class Creator : Parcelable.Creator<State> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads in the same order writeToParcel used. card is non-null in State, so its
                // read is asserted with !!.
                State(
                    card = readParcelable(State::class.java.classLoader)!!,
                    balance = readParcelable(State::class.java.classLoader),
                    refillInfo = readString(),
                    reserveAmount = readParcelable(State::class.java.classLoader),
                    unwritedInvoice = readParcelable(State::class.java.classLoader),
                    reservedInvoice = readParcelable(State::class.java.classLoader),
                    currentTariffs = MutableList(readInt()) {
                        // MutableList(n) runs this block n times in order after the size is read,
                        // and a size of 0 yields an empty list. readParcelable returns Tariff?,
                        // which is why the list is cast to List<Tariff> and the unchecked warning
                        // is suppressed.
                        readParcelable<Tariff>(State::class.java.classLoader)
                    } as List<Tariff>,
                    availableTariffs = MutableList(readInt()) {
                        readParcelable<Tariff>(State::class.java.classLoader)
                    } as List<Tariff>,
                    nfcReadData = parcelableCreator<NfcReadData>().createFromParcel(parcel)
                )
            }

            /**
             * Required by Parcelable.Creator for array unmarshalling; every slot starts as null.
             */
            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = Creator()
        }
    }

    interface Action {}

    interface Result {}

    /**
     * One-time effects for the view or navigation layer. Unlike State, they are not persisted.
     */
    sealed interface Label {
        data object Back : Label
        data object OpenHelp : Label
        data class DeleteCard(val card: TransportCard) : Label
        data class ShowDialog(val model: DialogMessage) : Label
        data class ShowCardActionsDialog(val model: ActionBottomSheetModel) : Label
        data class ShowCardRenameBottomSheet(val model: TextInputBottomSheetModel) : Label
        data class RenameCard(val card: TransportCard, val newName: String) : Label
        data object OpenCardInfoScreen : Label
        /**
         * currentTariffs defaults to an empty list when the caller does not pass it.
         */
        data class OpenEcartaReplenishScreen(
            val card: TransportCard,
            val balance: Amount?,
            val availableTariffs: List<Tariff>,
            val currentTariffs: List<Tariff> = emptyList(),
        ) : Label

        /**
         * Carries the invoice id and replenish result to the screen that handles NFC writing.
         */
        data class OpenEcartaNfcWriter(
            val invoiceId: String,
            val resultModel: ReplenishResultModel,
        ) : Label
    }
}
