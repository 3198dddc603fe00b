/*
 * Declares the MVIKotlin store contract for a card screen: view events come in as Intent, the Init
 * Action bootstraps it, and each Result is the only way State changes. One-time outcomes such as
 * navigation, dialogs, popups and logout leave the store as Label rather than State.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.NfcRefillStatus
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.coreui.state.ActionState

interface EcartaNfcReaderStore : Store<EcartaNfcReaderStore.Intent, EcartaNfcReaderStore.State, EcartaNfcReaderStore.Label> {

    sealed interface Intent {

        data object OnBackPressed : Intent

        data object OnWarningClosed : Intent

        /**
         * OnResumed and OnPaused let the store follow the screen lifecycle.
         */
        data object OnResumed : Intent

        data object OnPaused : Intent
    }

    sealed interface Action {

        data object Init : Action
    }

    sealed interface Result {

        /**
         * Each Result replaces one State field, and no Result changes the card.
         */
        class UpdateActionState(val state: ActionState) : Result

        class UpdateWarningDialogVisible(val visible: Boolean) : Result
    }

    /**
     * Parcelable so State can be saved and restored; only the card must be supplied, and a new
     * screen starts available with the warning hidden.
     */
    @Parcelize
    data class State(
        val card: TransportCard,
        val actionState: ActionState = ActionState.AVAILABLE,
        val warningDialogVisible: Boolean = false
    ) : Parcelable

    sealed interface Label {

        data object Back : Label

        data class OpenEcartaReplenish(
            val card: TransportCard,
            val balance: Amount?,
            val availableTariffs: List<Tariff>,
            val currentTariffs: List<Tariff>
        ) : Label

        /**
         * Unlike OpenEcartaReplenish, this label carries a refill status and NfcReadData instead
         * of tariff lists.
         */
        data class OpenEcartaRefillStatus(
            val card: TransportCard,
            val balance: Amount?,
            val refillStatus: NfcRefillStatus,
            val nfcReadData: NfcReadData
        ) : Label

        data class ShowDialog(val model: DialogMessage) : Label

        data class Logout(val phone: String?) : Label

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
    }
}
