/*
 * Declares the contract of the dashboard's MVIKotlin store: it accepts DashboardStore.Intent
 * values, exposes DashboardStore.State as its current state, and publishes DashboardStore.Label
 * values as one-off events. Every State property is a val, so each change means building a new
 * State instance, usually with copy() so that the untouched fields carry over.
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

// Store of the dashboard screen; State holds all data shown on it.
interface DashboardStore :
    Store<DashboardStore.Intent, DashboardStore.State, DashboardStore.Label> {

    /**
     * Parcelize generates the Parcelable code from every primary-constructor property, so each
     * field type must be one it can write: primitives, String, List, Set, Map or another
     * Parcelable. A field of any other type fails compilation unless a custom parceler is
     * supplied. Being a data class, two States with equal fields compare equal. expandedCards is a
     * Set, so adding a String that is already present leaves it unchanged.
     * troikaCardsWithRefillInfo holds at most one tariff list per String key.
     */
    @Parcelize
    data class State(
        val screenState: LceState,
        val emptyState: EmptyErrorState?,
        val isCardsLoading: Boolean,
        val cardsStartPage: DashboardStartScreen.CardsWithDopDataStartScreen?,
        val qrCodeStartPage: DashboardStartScreen.QrCodeWithDopDataStartScreen?,
        val stories: List<StoryModel>,
        val storiesEmptyState: EmptyErrorState?,
        val summary: DashboardSummary?,
        val cards: List<Card>?,
        val scrollToEndOfCards: Boolean,
        val troikaCardsWithRefillInfo: Map<String, List<TypedTariff>>,
        val isBalanceShimmerVisible: Boolean,
        val expandedCards: Set<String>,
        val virtualCardReference: String?,
        val unreadNotificationsCount: Int,
        val isSubscriptionExist: Boolean,
        val isSubscriptionInProgress: Boolean,
        val municipalitySettings: MunicipalitySetting?,
        val municipalityTransportCardSettings: List<TransportCardSettings>?,
        val municipalityRzdSettings: RzdMunicipalitiesSettings?,
        val municipalityQrCodeSettings: QrCodeMunicipalitiesSettings?,
        val trainTickets: List<Ticket>,
        val qrCodeTickets: List<QrCodeTicket>,
        val qrCardId: String?,
        val currentAddedTransportCard: TransportCard?,
        val currentReplenishedTransportCardType: TransportCardType?,
        val isCurrentPaymentWroteOnCard: Boolean,
        val currentUnrecordedInvoiceData: UnwrittenPayment?,
        val currentAddBankCardInvoiceId: String?,
        val trackingUrl: String?,
        val storeName: StoreName?
    ) : Parcelable
}
