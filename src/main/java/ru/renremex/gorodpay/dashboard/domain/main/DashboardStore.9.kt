/*
 * Declares the state contract for the dashboard screen's MVIKotlin store, which accepts Intent
 * values, publishes State snapshots and emits Label events. State gathers everything the screen
 * shows into one immutable value: loading and empty states, start pages, stories, cards and their
 * tariffs, municipality settings, tickets and payment progress. Every property has a default, so
 * State() is the store's starting point, with the screen set to loading.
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
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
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
 * The interface adds no members of its own. All behavior comes from Store: callers send Intent
 * through accept, read or observe State, and collect Label events.
 */
interface DashboardStore : Store<Intent, State, Label> {

    /**
     * Parcelize generates the Parcelable code, so every property type must itself be parcelable or
     * a standard collection of parcelable items. Because it is a data class, an update is made by
     * calling copy with the changed fields. Nullable fields such as cards default to null, not to
     * an empty collection, so null and an empty list remain distinct values. The RZD settings
     * default to all three flags false.
     */
    @Parcelize
    data class State(
        val screenState: LceState = LceState.Loading,
        val emptyState: EmptyErrorState = EmptyErrorState.None,
        val isCardsLoading: Boolean = false,
        val cardsStartPage: DashboardStartScreen.CardsWithDopDataStartScreen? = null,
        val qrCodeStartPage: DashboardStartScreen.QrCodeWithDopDataStartScreen? = null,
        val stories: List<StoryModel> = emptyList(),
        val storiesEmptyState: EmptyErrorState = EmptyErrorState.None,
        val summary: DashboardSummary = DashboardSummary(null, null),
        val cards: List<Card>? = null,
        val scrollToEndOfCards: Boolean = false,
        val troikaCardsWithRefillInfo: Map<String, List<TypedTariff>> = mapOf(),
        val isBalanceShimmerVisible: Boolean = false,
        val expandedCards: Set<String> = setOf(),
        val virtualCardReference: String? = null,
        val unreadNotificationsCount: Int = 0,
        val isSubscriptionExist: Boolean = true,
        val isSubscriptionInProgress: Boolean = false,
        val municipalitySettings: MunicipalitySetting = MunicipalitySetting(),
        val municipalityTransportCardSettings: List<TransportCardSettings>? = null,
        val municipalityRzdSettings: RzdMunicipalitiesSettings =
            RzdMunicipalitiesSettings(false, false, false),
        val municipalityQrCodeSettings: QrCodeMunicipalitiesSettings =
            QrCodeMunicipalitiesSettings(),
        val trainTickets: List<Ticket> = emptyList(),
        val qrCodeTickets: List<QrCodeTicket> = emptyList(),
        val qrCardId: String? = null,
        val currentAddedTransportCard: TransportCard? = null,
        val currentReplenishedTransportCardType: TransportCardType? = null,
        val isCurrentPaymentWroteOnCard: Boolean = false,
        val currentUnrecordedInvoiceData: UnwrittenPayment? = null,
        val currentAddBankCardInvoiceId: String? = null,
        val trackingUrl: String? = null,
        val storeName: StoreName? = null,
    ) : Parcelable
}
