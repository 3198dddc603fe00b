/*
 * Declares the dashboard's MVIKotlin store contract, parameterized by its Intent, State and Label
 * types. State is a parcelable snapshot of the whole screen whose defaults form the starting
 * value. Result variants each carry one value whose type matches a State field: the tariff map,
 * the notification count, the unrecorded invoice and the tracking URL.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.cards.domain.DashboardSummary
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel
import ru.renremex.gorodpay.core.domain.stores.StoreName
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitySetting
import ru.renremex.gorodpay.municipalitiessettings.domain.QrCodeMunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.RzdMunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket

/**
 * Consumers send Intent values, read State and receive one-off Label events through the Store
 * interface.
 */
interface DashboardStore : Store<DashboardStore.Intent, DashboardStore.State, DashboardStore.Label> {

    /**
     * Each variant wraps a single value, so one Result touches a single part of the state.
     */
    sealed interface Result {
        /**
         * The map keys are strings and each maps to a list of tariffs; an empty map matches the
         * State default.
         */
        data class UpdateTroikaCardsRefillInfo(val cardsInfo: Map<String, List<TypedTariff>>) : Result
        /**
         * A plain Int, with State starting at zero.
         */
        data class UpdateUnreadNotificationsCount(val count: Int) : Result
        /**
         * The payload is nullable, so a null can be carried to mean no unrecorded invoice.
         */
        data class UpdateUnrecordedInvoiceData(val invoiceData: UnwrittenPayment?) : Result
        /**
         * Null is allowed, matching the nullable trackingUrl in State.
         */
        data class UpdateTrackingUrl(val url: String?) : Result
    }

    @Parcelize
    data class State(
        val screenState: LceState = LceState.IS_LOADING,
        val emptyState: EmptyErrorState? = null,
        val isCardsLoading: Boolean = false,
        val cardsStartPage: DashboardStartScreen.CardsWithDopDataStartScreen? = null,
        val qrCodeStartPage: DashboardStartScreen.QrCodeWithDopDataStartScreen? = null,
        val stories: List<StoryModel> = listOf(),
        val storiesEmptyState: EmptyErrorState? = null,
        val summary: DashboardSummary? = null,
        val cards: List<Card>? = null,
        val scrollToEndOfCards: Boolean = false,
        val troikaCardsWithRefillInfo: Map<String, List<TypedTariff>> = mapOf(),
        val isBalanceShimmerVisible: Boolean = false,
        val expandedCards: Set<String> = emptySet(),
        val virtualCardReference: String? = null,
        val unreadNotificationsCount: Int = 0,
        val isSubscriptionExist: Boolean = false,
        val isSubscriptionInProgress: Boolean = false,
        val municipalitySettings: MunicipalitySetting? = null,
        val municipalityTransportCardSettings: List<TransportCardSettings>? = null,
        val municipalityRzdSettings: RzdMunicipalitiesSettings? = null,
        val municipalityQrCodeSettings: QrCodeMunicipalitiesSettings? = null,
        val trainTickets: List<Ticket> = listOf(),
        val qrCodeTickets: List<QrCodeTicket> = listOf(),
        val qrCardId: String? = null,
        val currentAddedTransportCard: TransportCard? = null,
        val currentReplenishedTransportCardType: String? = null,
        val isCurrentPaymentWroteOnCard: Boolean = false,
        val currentUnrecordedInvoiceData: UnwrittenPayment? = null,
        val currentAddBankCardInvoiceId: String? = null,
        val trackingUrl: String? = null,
        val storeName: StoreName? = null
    ) : Parcelable
}
