/*
 * Defines the dashboard's MVIKotlin store contract, built on Store with its Intent, State and
 * Label types. Result variants each carry one kind of change, such as loaded cards or tickets,
 * sort order, loading flags or expanded groups. Label is the channel for popup requests.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.cards.domain.DashboardSummary
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.municipalitiessettings.domain.QrCodeMunicipalitiesSettings
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket

// The nested Label and Result types describe the one-off events and state updates emitted by the store.
internal interface DashboardStore : Store<Intent, State, Label> {

    /**
     * Because Result is sealed, a `when` over it can be exhaustive without an else branch.
     */
    sealed interface Result {
        data class UpdateEmptyState(val emptyState: EmptyErrorState) : Result
        /**
         * Cards, summary and the nullable virtual card reference travel together as one update
         * rather than three separate ones.
         */
        data class UpdateContentData(
            val cards: List<Card>,
            val dashboardSummary: DashboardSummary,
            val virtualCardReference: String?,
        ) : Result

        data class TicketsLoaded(val tickets: List<Ticket>) : Result
        data class QrCodeTicketsLoaded(val tickets: List<QrCodeTicket>) : Result
        data class UpdateExpandedCardGroup(val cardId: String) : Result
        /**
         * A data object carries no payload; it only signals that scrolling to the end has
         * finished.
         */
        data object FinishScrollToEnd : Result
        /**
         * The card is nullable, so null is itself a value that can be sent.
         */
        data class UpdateAddedTransportCard(val card: TransportCard?) : Result
        data class UpdateMunicipalityQrCodeSettings(val settings: QrCodeMunicipalitiesSettings) :
            Result

        data class UpdateBankCardAddInvoice(val invoiceId: String?) : Result
        data class UpdateCardsSort(val cards: List<Card>) : Result
        data class UpdateCardsLoadingState(val isLoading: Boolean) : Result
        /**
         * The page is nullable, so an update may carry no start page.
         */
        data class UpdateCardsStartPage(val page: DashboardStartScreen.CardsWithDopDataStartScreen?) : Result
    }

    sealed interface Label {
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
    }
}
