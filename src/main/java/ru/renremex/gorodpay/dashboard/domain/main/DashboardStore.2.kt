/*
 * Declares the dashboard store's contract as an MVIKotlin Store whose inputs are the sealed Intent
 * cases and whose one-off outputs are the sealed Label cases.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardStartScreen

/*
 * Store of the dashboard screen. Intent holds the user actions sent to the
 * store, such as card taps and replenish and payment popups; Label holds the
 * one-off events the store emits, such as screen-opening requests.
 */
interface DashboardStore : Store<Intent, State, Label> {

    /**
     * Intent is sealed, so a when expression over it must cover every case, and adding a case
     * means handling it wherever intents are matched.
     */
    sealed interface Intent {
        /**
         * Data objects have no fields, so each is one shared instance and is equal only to itself.
         */
        data object OnTransportCardAddedPopupClosed : Intent
        data class OnTransportCardClicked(val cardId: String) : Intent
        data class OnTransportCardHasUnrecorded(val invoiceData: UnwrittenPayment) : Intent
        data object OnTransportCardHasUnrecordedPaymentPopupClosed : Intent
        data object OnTransportCardReplenishClicked : Intent
        data class OnTransportCardSuccessRecorded(val type: TransportCardType) : Intent
        data class OnTransportCardSuccessReplenished(val resultModel: ReplenishResultModel) : Intent
        data object OnTransportCardSuccessReplenishedPopupClosed : Intent
        data class QrTicketTidReceived(val tid: String) : Intent
    }

    sealed interface Label {
        data class OpenAppByLink(val url: String) : Label
        /**
         * virtualCardReference is nullable, so the receiver must handle a missing reference.
         */
        data class OpenChangeCardsOrderScreen(
            val cards: List<Card>,
            val virtualCardReference: String?
        ) : Label
        /**
         * startScreen defaults to null, so callers that omit it send null.
         */
        data class OpenBankCardDetailsScreen(
            val bankCard: BankCard,
            val startScreen: BankCardStartScreen? = null
        ) : Label

        data class OpenBankCardAddScreen(val url: String) : Label
        /**
         * phone is nullable, so Logout can be emitted without a number.
         */
        data class Logout(val phone: String?) : Label
        data object CheckNotificationPermission : Label
    }
}
