/*
 * Defines the dashboard's MVIKotlin store contract, binding the Store to its nested Intent, State
 * and Label types. The sealed Intent hierarchy lists every event the screen can send in. Data
 * objects carry no payload and are singletons. Data classes carry the identifiers or values a
 * handler needs and compare by those values. Because Intent is sealed, an executor can handle it
 * with an exhaustive when.
 *
 * Declares the dashboard store's contract as an MVIKotlin Store whose inputs are the sealed Intent
 * cases and whose one-off outputs are the sealed Label cases.
 *
 * Declares the dashboard's MVIKotlin store contract, typed by its Intent, State and Label. Labels
 * are one-shot events that the store publishes for the UI to act on. Most open another screen,
 * link or flow, and each carries only the data its destination needs.
 *
 * Defines the dashboard's MVIKotlin store contract, typed by Intent, State and Label. Its labels
 * are one-shot events that the store publishes for the UI to act on, separately from state, and
 * most of them open card, ticket or partner screens, dialogs or popups.
 *
 * Defines the dashboard's MVIKotlin store contract, built on Store with its Intent, State and
 * Label types. Result variants each carry one kind of change, such as loaded cards or tickets,
 * sort order, loading flags or expanded groups. Label is the channel for popup requests.
 *
 * Declares the dashboard's MVIKotlin store contract. The store takes intents, exposes a state and
 * emits labels. Each nested Result variant carries one value for a single part of the dashboard,
 * so any part can be updated without touching the others.
 *
 * Declares the dashboard's MVIKotlin store contract, parameterized by its Intent, State and Label
 * types. State is a parcelable snapshot of the whole screen whose defaults form the starting
 * value. Result variants each carry one value whose type matches a State field: the tariff map,
 * the notification count, the unrecorded invoice and the tracking URL.
 *
 * Declares the contract of the dashboard's MVIKotlin store: it accepts DashboardStore.Intent
 * values, exposes DashboardStore.State as its current state, and publishes DashboardStore.Label
 * values as one-off events. Every State property is a val, so each change means building a new
 * State instance, usually with copy() so that the untouched fields carry over.
 *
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
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.cards.domain.DashboardSummary
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.source.appsource.PushNotification
import ru.renremex.gorodpay.core.domain.stores.StoreName
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardStartScreen
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitySetting
import ru.renremex.gorodpay.municipalitiessettings.domain.QrCodeMunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.municipalitiessettings.domain.RzdMunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInfo
import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.domain.dto.OrderId
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams

/*
 * Store of the dashboard screen. Intent holds the user actions sent to the
 * store, such as card taps and replenish and payment popups; Label holds the
 * one-off events the store emits, such as screen-opening requests.
 */
// The nested Label and Result types describe the one-off events and state updates emitted by the store.
// Store of the dashboard screen; State holds all data shown on it.
/**
 * Internal visibility keeps this contract inside its module.
 *
 * Extends MVIKotlin's Store, so callers send Intent values through accept, observe State and
 * receive one-off Label events.
 *
 * Consumers send Intent values, read State and receive one-off Label events through the Store
 * interface.
 *
 * The interface adds no members of its own. All behavior comes from Store: callers send Intent
 * through accept, read or observe State, and collect Label events.
 */
internal interface DashboardStore : Store<DashboardStore.Intent, DashboardStore.State, DashboardStore.Label> {

    /**
     * Intent is sealed, so a when expression over it must cover every case, and adding a case
     * means handling it wherever intents are matched.
     */
    sealed interface Intent {
        data object OnStarted : Intent

        /**
         * Запрос обновить данные на экране
         */
        data object OnRefresh : Intent

        data object OnNotificationsUpdated : Intent

        data object OnRegionClicked : Intent

        data object OnRegionSelected : Intent

        data object OnRetry : Intent

        data object OnQrCodeHistoryClicked : Intent

        data object OnSubscriptionClicked : Intent

        /**
         * Unlike OnRefresh, this intent carries a flag, so two instances are equal only when
         * isNspkSuccessFlow matches.
         */
        data class OnQrTicketRefresh(
            val isNspkSuccessFlow: Boolean
        ) : Intent

        /**
         * Пользователь добавил транспортную карту.
         *
         * @property card Карта, которую добавили
         */
        data class OnTransportCardAdded(val card: TransportCard) : Intent

        /**
         * Пользователь переименовал транспортную карту.
         *
         * @property card Проездной, который переименовали.
         * @property cardName Новое название проездного.
         */
        data class OnRenameTransportCard(
            val card: TransportCard,
            val cardName: String
        ) : Intent

        data object OnStoryClosed : Intent

        data class OnStoryClicked(val storyId: String) : Intent

        data class OnQrCodeTicketClicked(val id: QrCodeTransactionId) : Intent

        /**
         * A train ticket click carries both its invoice id and its order id.
         */
        data class OnTrainTicketClicked(
            val id: InvoiceId,
            val orderId: OrderId,
        ) : Intent

        data object OnNotAvailableCardClicked : Intent

        data class OnTransportCardAddClicked(val type: TransportCardType) : Intent

        /**
         * Carries the outcome of a notification permission check.
         */
        data class OnNotificationPermissionChecked(val isGranted: Boolean) : Intent

        data object OnNotificationsIconClicked : Intent

        data object OnNewVersionPopupButtonClicked : Intent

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

        // The screen's other events: card list, banners, ticket panels, bank cards and the results
        // that other screens send back.
        data object OnCardScrolled : Intent
        data object OnCardAddIconClicked : Intent
        data object OnChangeCardOrderButtonClicked : Intent

        /**
         * isTroikaCard is true only for the rows of transport cards.
         */
        data class OnExpandCardIconClicked(
            val cardId: String,
            val isTroikaCard: Boolean,
        ) : Intent

        data object OnDrumBannerClicked : Intent
        data object OnFrkPopupButtonClicked : Intent
        data object OnDeepLinkNotFound : Intent
        data object OnExpandTrainTicketClicked : Intent
        data object OnBuyTrainTicketClicked : Intent
        data object OnExpandQrCodeTicketClicked : Intent
        data object OnBuyQrCodeTicketClicked : Intent
        data object OnCardRefresh : Intent
        data object OnCardRenamed : Intent
        data object OnCardDeleted : Intent
        data object OnLocalCardAdded : Intent

        /**
         * The cards in the order the user saved on the card order screen.
         */
        data class OnCardOrdered(val cardsOrdered: List<Card>) : Intent

        data class OnDeleteTransportCard(val card: TransportCard) : Intent
        data object OnBankCardAddClicked : Intent
        data object OnBankCardAddContinueClicked : Intent

        /**
         * invoiceId is null when the add screen was left without one; the id kept in State is
         * used then.
         */
        data class OnBankCardAdded(val invoiceId: String? = null) : Intent

        data object OnBankCardAddedPopupClosed : Intent
        data class OnBankCardClicked(val cardId: String) : Intent
        data object OnBankCardTicketBought : Intent
    }

    /**
     * The bootstrapper sends Init once, when the store is created.
     */
    sealed interface Action {
        data object Init : Action
    }

    /**
     * Label is sealed, so a `when` over labels in a consumer must handle every case listed here.
     *
     * Sealed, so an exhaustive `when` over Label must handle every subtype, and adding a label
     * breaks such consumers until they cover it.
     */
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

        data object OpenNotifications : Label

        data object OpenRegionSelection : Label

        /**
         * isAutoPlayStory defaults to false, so callers must pass true explicitly to get autoplay.
         */
        data class OpenStories(
            val stories: List<StoryModel>,
            val index: Int,
            val isAutoPlayStory: Boolean = false,
        ) : Label

        // Android intent, not DashboardStore.Intent
        data class OpenInstallerStore(val intent: android.content.Intent) : Label

        data class OpenChooseCardTypeScreen(val municipalityId: Long) : Label

        data class OpenHyperLink(val link: String) : Label

        data object OpenMapScreen : Label

        data class OpenPromoWebView(val url: String) : Label

        /**
         * cardId is nullable, so this label can be sent without any card.
         */
        data class OpenQrCodeTicketHistoryScreen(
            val cardId: String?,
            val qrProvider: QrProvider,
        ) : Label

        data class OpenNfcWriterScreen(val invoiceData: UnwrittenPayment) : Label

        data class OpenEcartaReplenishFlow(val card: TransportCard) : Label

        data class OpenQrCodeScannerScreen(
            val isManualInputEnabled: Boolean,
            val qrProvider: QrProvider,
        ) : Label

        data class OpenQrcodeTicketDetails(val id: QrCodeTransactionId) : Label

        data class OpenQrCodeBuyTicket(
            val tidInfo: TidInfo,
        ) : Label

        /**
         * Bundles the card with its tariff list, unlike OpenTroikaReplenishFlow, which carries
         * only the card.
         */
        data class OpenUnifiedReplenishFlow(
            val card: TransportCard,
            val tariffs: List<Tariff>
        ) : Label

        data class OpenTroikaReplenishFlow(
            val card: TransportCard,
        ) : Label

        data class OpenTransportCardAddByNfc(
            val type: TransportCardType
        ) : Label

        data class OpenTransportCardAddByManual(
            val type: TransportCardType
        ) : Label

        /**
         * Unlike the NFC and manual labels, this carries the allowed registration flow types as a
         * Set, so duplicate entries collapse.
         */
        data class OpenTransportCardAddFlow(
            val type: TransportCardType,
            val registrationFlowTypes: Set<RegistrationFlowType>
        ) : Label

        /**
         * A data object has no payload, so every emission is equal to every other.
         */
        data object OpenTrainTicketScreen : Label

        data object ShowBankCardAddDialog : Label

        data class OpenVirtualCardDetailsScreen(val url: String) : Label

        data class OpenTransportCardDetailsScreen(val card: TransportCard): Label

        data class OpenTicketDetails(val params: TicketDetailsParams): Label

        data class OpenSubscriptionPartnership(val token: String): Label

        data class ShowDialog(val model: DialogMessage): Label

        /**
         * The list may be empty.
         */
        data class PreloadStoriesImages(val imagesUrl: List<String>): Label
        data class ShowAdvertisementPopup(val model: AdvertisementPopupScreenModel): Label

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label

        /**
         * A push notification that arrived while the dashboard was open.
         */
        data class OpenDeeplinkByInitialParams(val push: PushNotification) : Label
    }

    // Result variants carry the values used to update the dashboard state.
    /**
     * Because Result is sealed, a `when` over it can be exhaustive without an else branch.
     *
     * Each variant wraps a single value, so one Result touches a single part of the state.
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

        /**
         * LceState carries the overall screen load status; shimmer visibility is a separate flag
         * in the next variant.
         */
        data class UpdateScreenState(val screenState: LceState) : Result
        data class UpdateShimmerVisibility(val isVisible: Boolean) : Result
        data class UpdateStoreName(val storeName: StoreName) : Result
        data class UpdateStoriesEmptyState(val emptyState: EmptyErrorState) : Result
        data class UpdateStories(val stories: List<StoryModel>) : Result
        /**
         * Settings are nullable, so null is a valid payload here.
         */
        data class UpdateMunicipalitySettings(val settings: MunicipalitySetting?) : Result
        data class UpdateMunicipalityRzdSettings(val settings: RzdMunicipalitiesSettings) : Result
        /**
         * Null and an empty list are distinct payloads here.
         */
        data class UpdateMunicipalityTransportCardSettings(
            val settings: List<TransportCardSettings>?,
        ) : Result

        data class UpdateSubscription(val isExist: Boolean) : Result
        data class UpdateQrCodeCardId(val cardId: String) : Result
        /**
         * The start page is nullable, so an update may carry no page.
         */
        data class UpdateQrCodeStartPage(
            val page: DashboardStartScreen.QrCodeWithDopDataStartScreen?,
        ) : Result

        data class UpdateReplenishedTransportCardType(
            val type: TransportCardType?,
        ) : Result

        /**
         * Tracks whether a subscription request is running, separately from whether one exists.
         */
        data class UpdateSubscriptionProgress(
            val inProgress: Boolean,
        ) : Result

        data class UpdateRecordedTransportCard(val isWrote: Boolean) : Result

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

    /**
     * Parcelize generates the Parcelable code from every primary-constructor property, so each
     * field type must be one it can write: primitives, String, List, Set, Map or another
     * Parcelable. A field of any other type fails compilation unless a custom parceler is
     * supplied. Being a data class, two States with equal fields compare equal. expandedCards is a
     * Set, so adding a String that is already present leaves it unchanged.
     * troikaCardsWithRefillInfo holds at most one tariff list per String key.
     *
     * Parcelize generates the Parcelable code, so every property type must itself be parcelable or
     * a standard collection of parcelable items. Because it is a data class, an update is made by
     * calling copy with the changed fields. Nullable fields such as cards default to null, not to
     * an empty collection, so null and an empty list remain distinct values. The RZD settings
     * default to all three flags false.
     */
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
        val currentReplenishedTransportCardType: TransportCardType? = null,
        val isCurrentPaymentWroteOnCard: Boolean = false,
        val currentUnrecordedInvoiceData: UnwrittenPayment? = null,
        val currentAddBankCardInvoiceId: String? = null,
        val trackingUrl: String? = null,
        val storeName: StoreName? = null
    ) : Parcelable
}
