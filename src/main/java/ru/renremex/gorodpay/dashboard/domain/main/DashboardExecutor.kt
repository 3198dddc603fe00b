/*
 * Starts the dashboard's long-running observers and reacts to new push notifications and
 * municipality changes. Each observer runs in a child coroutine of one coroutineScope, so
 * executeAction suspends until every observer ends, and a failure in one cancels the others. The
 * state getter passed in is kept in a field so the inner collector classes can read the current
 * store state while they handle emissions.
 *
 * Shared request codes and keys that link dashboard requests to the dialog and screen results they
 * return.
 *
 * Runs the dashboard store's startup. On the Init action it sends the opening analytics, routes
 * the configured start screen and starts background collectors for push deep links, region
 * changes, user settings and active train tickets. It then refreshes settings and the
 * unread-notification count, shows shimmers, loads all data and marks the screen loaded. State
 * changes leave only as dispatched Result values, and one-off prompts or navigation leave as
 * published Labels. Train-ticket observation is driven by two state flows: a flag and a key.
 * Together they choose the key passed to the replica observer, or null while the flag is off.
 *
 * Turns dashboard start-screen requests into navigation labels and store results. Requests that
 * need nothing else go through processOpenStartScreen. Requests that also need the card list or QR
 * settings go through processOpenCardsStartScreen and processOpenQrCodeStartScreen; these look up
 * a matching card or check the settings, and publish nothing when the lookup or check fails. When
 * no common start screen is given, a pending notification link is handled instead. Separately,
 * observeQrCodeActiveTickets passes the ticket replica the two private state flows and dispatches
 * every mapped result to the store.
 *
 * Turns each dashboard intent into work for the store. A branch either dispatches a Result
 * straight to the reducer, publishes a Label for a one-off view effect such as a popup, sends an
 * analytics event, or calls a process or refresh handler on this executor. Many intents share a
 * handler. Card edits, region selection, story closing and notification updates all end in a
 * reload of the affected data rather than a local state edit. Where a branch sends an analytics
 * event together with other work, the event is sent first.
 *
 * Runs the dashboard's loading flows as suspend actions that dispatch state results before and
 * after each data call. A full retry and a pull-to-refresh follow the same order: notification
 * count, user settings, shimmer, then all data. They differ in the screen state they report and in
 * passing the error-dialog-only and fresh flags. A region change logs an analytics event, then
 * refreshes settings, cards and stories in that order. Failures of the invoice check and of the
 * unread-count request are logged, not thrown.
 *
 * Runs the dashboard store's side effects. It fetches user settings from the dashboard service,
 * derives the current municipality and loads municipality, story and card data. Results reach the
 * store through dispatch, and one-off UI events go out through publish. Values read with getState,
 * such as the loaded municipality settings and a pending tracking URL, decide which loads run and
 * which label is sent. A failed settings fetch is only logged, while a failed story load goes
 * through the shared error handler.
 *
 * Runs the dashboard's side effects. Stories are marked as played or live, may trigger one
 * autoplay story, and are sorted. Cards and municipality settings are loaded together and turned
 * into screen state. Results go to the store through dispatch, one-off UI events go out through
 * publish, and getState reads the current state. Played-story ids and the autoplay flag are kept
 * in AppStateSource, so the stories methods depend on what earlier calls stored there.
 *
 * Carries out the dashboard store's side effects. Private suspend helpers call the transport-card,
 * dashboard and app-state sources. They report outcomes as Results through dispatch, which are
 * reduced into State, and as one-shot Labels through publish, for navigation and popups. Some
 * helpers read State back with getState, so checkAddedBankCards and the story fallback depend on
 * cards and municipality settings having been reduced first. Calls to the transport-card and
 * dashboard services are wrapped in runCatching, so their failures are dropped or logged rather
 * than thrown.
 *
 * Turns dashboard clicks into side effects: each private handler reads the current store state
 * with getState(), sends analytics events, and then either publishes a navigation Label or
 * dispatches a Result that the store reduces into new state. Handlers share no fields of their
 * own, so the store state is the only shared data. Most handlers send analytics before any state
 * check, so an event is recorded even when navigation is skipped. The subscription handler is the
 * only one that calls the network, and it wraps the call in a pair of progress Results.
 *
 * Carries out the dashboard's card actions: deleting a card after checking it, renaming a card,
 * and reacting to a tap on a card that is not available. Each action calls TransportCardsService
 * inside runCatching. Progress is reported by dispatching Results, and navigation, popups and
 * errors by publishing Labels. On success the card actions send analytics events and call
 * refreshCards. Every failure goes through processFail with this executor's handlers, and both of
 * its callbacks simply publish the label they are given.
 *
 * Handles dashboard transport-card actions: adding a card, reacting to an added card, opening card
 * details and starting replenishment. Each path sends analytics events first, then reads store
 * state or repository settings, then dispatches a Result to the store or publishes a Label for the
 * UI. The replenish path reads currentAddedTransportCard from state and dispatches
 * UpdateAddedTransportCard(null); this is the same Result that processTransportCardAdded
 * dispatches with the new card.
 *
 * Handles the dashboard's transport-card actions. It checks a card for payments not yet written to
 * it, opens top-up when there are none, and reacts to finished top-ups. Results dispatched here
 * change State, and Labels published here carry one-off UI events such as popups and navigation.
 * getTransportCardUnwrittenCardInfo owns the loading flag, and getTransportCardReplenishInfo runs
 * inside it. Failures go to processFail with callbacks that clear loading or open authorization.
 *
 * Handles dashboard card intents. It records state changes through Results with dispatch and sends
 * one-off UI events as Labels with publish. The transport-card flows keep an unrecorded invoice in
 * state from the moment its popup is shown until that popup closes, so
 * processTransportCardUnrecorded must run before the UNRECORDED close branch can open the writer
 * screen. Closing a replenish popup reads the card type and write flag from state to choose
 * analytics events, then shows an advertisement popup. Adding a bank card shows a dialog first;
 * continuing registers the card and either opens the returned URL or passes the error to shared
 * failure handling.
 *
 * Runs the dashboard store's side effects for bank cards, virtual card opening and municipality
 * settings. Service calls are wrapped in runCatching: results become state changes through
 * dispatch, and one-off UI events go out through publish. Failures go to processFail with a retry
 * callback that reruns the card refresh or the virtual-card load. Bank-card handling can read the
 * pending add-invoice id from the current state and clears it afterwards. Analytics events are
 * sent before the card actions they relate to.
 *
 * Fetches municipality settings from the repository and turns each successful response into a
 * store Result; any failure is only logged through Timber and leaves state unchanged. The RZD and
 * QR responses also set private state flows that record whether each ticket replica is active and
 * which key it uses, and then refresh that replica. QR settings for the Tps provider chain into a
 * card id fetch, which may consume a start page waiting in state. Transport card filtering reads
 * municipalitySettings from the current state, so if that is still null every card is filtered
 * out.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import android.os.Build
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.keyed_paged.KeyedPagedReplica
import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService
import ru.renremex.gorodpay.cards.data.common.CardsRepository
import ru.renremex.gorodpay.cards.data.common.dto.CardsResponse
import ru.renremex.gorodpay.cards.data.common.dto.LatestStoresVersionResponse
import ru.renremex.gorodpay.cards.data.common.dto.toCardsDomainList
import ru.renremex.gorodpay.cards.data.common.dto.toDashboardDomain
import ru.renremex.gorodpay.cards.data.common.dto.toDomain
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.cards.data.transportcards.dto.UpdateTransportCardRequest
import ru.renremex.gorodpay.cards.data.transportcards.dto.toCurrentTypedTariffs
import ru.renremex.gorodpay.cards.data.transportcards.dto.toDomain
import ru.renremex.gorodpay.cards.data.transportcards.dto.toTariffs
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.TransportCardReplenishSetting.ReplenishFlowType
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowStatus
import ru.renremex.gorodpay.cards.domain.hasTroikaTransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.CheckUncommitedInvoiceIdInteractor
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.cards.presentation.toHasDelayedPopupScreenModel
import ru.renremex.gorodpay.cards.presentation.toRecordedPopupScreenModel
import ru.renremex.gorodpay.cards.presentation.toReplenishSuccessPopupScreenModel
import ru.renremex.gorodpay.core.data.annotation.BaseUrl
import ru.renremex.gorodpay.core.data.api.notifications.NotificationsService
import ru.renremex.gorodpay.core.data.api.stories.StoriesRepository
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen
import ru.renremex.gorodpay.core.domain.model.settingsmodel.Municipality
import ru.renremex.gorodpay.core.domain.model.settingsmodel.toDomainModel
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryComponentModel
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.getRegistrationFlowTypes
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTroikaTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTumenTransportCard
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.appsource.PushNotification
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.stores.InstallerStoreProvider
import ru.renremex.gorodpay.core.domain.stores.StoreName
import ru.renremex.gorodpay.core.domain.userinfo.UserInfoProvider
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.linking.NotificationLink
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource
import ru.renremex.gorodpay.coreui.linking.addOffJavaScriptRedirect
import ru.renremex.gorodpay.coreui.linking.getDeepLink
import ru.renremex.gorodpay.coreui.linking.isTrackingLink
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.utils.errorutils.commonErrorDialog
import ru.renremex.gorodpay.coreui.utils.errorutils.deepLinkNotFoundDialog
import ru.renremex.gorodpay.coreui.utils.errorutils.isContainsDelayedPaymentException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.dashboard.data.DashboardService
import ru.renremex.gorodpay.dashboard.data.toFlowModel
import ru.renremex.gorodpay.dashboard.domain.MainBannerType
import ru.renremex.gorodpay.dashboard.domain.VirtualCardAuthenticateFlowStatus
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardStartScreen
import ru.renremex.gorodpay.dashboard.domain.getDrumBannerPromoUrl
import ru.renremex.gorodpay.dashboard.domain.getFrkPopupBackground
import ru.renremex.gorodpay.dashboard.domain.getFrkPopupButtonText
import ru.renremex.gorodpay.dashboard.domain.getFrkPopupContent
import ru.renremex.gorodpay.dashboard.domain.getPopupPromoUrl
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Label
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Label.OpenChangeCardsOrderScreen
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Label.OpenChooseCardTypeScreen
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Label.OpenInstallerStore
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Label.OpenPromoWebView
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Label.OpenQrCodeScannerScreen
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Label.OpenQrCodeTicketHistoryScreen
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Label.OpenQrcodeTicketDetails
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Label.OpenStories
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Label.OpenSubscriptionPartnership
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Result.UpdateExpandedCardGroup
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Result.UpdateRecordedTransportCard
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Result.UpdateReplenishedTransportCardType
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Result.UpdateSubscriptionProgress
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitySetting
import ru.renremex.gorodpay.municipalitiessettings.domain.QrCodeMunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.QrCodeTicketHistoryRepository
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId
import ru.renremex.gorodpay.qrcodeticket.domain.dto.Tid
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInfo
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInputType
import ru.renremex.gorodpay.trainticket.data.tickets.TicketsRepository
import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.domain.dto.OrderId
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams
import ru.renremex.gorodpay.trainticket.domain.dto.TicketReceiptParams
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType
import timber.log.Timber

// Коды запросов и ключи для получения результатов диалогов и экранов
const val BANK_CARD_ADD_REQUEST_CODE = 1
const val BANK_CARD_ADDED_DIALOG_REQUEST_CODE = 2
const val TRANSPORT_CARD_REPLENISHED_REQUEST_CODE = 3
const val TRANSPORT_CARD_UNRECORDED_DIALOG_REQUEST_CODE = 4
const val NEW_VERSION_POPUP_REQUEST_CODE = 5
const val FRK_POPUP_REQUEST_CODE = 6
/**
 * The Int values 1 to 7 are all distinct, so a returned code matches exactly one request.
 */
const val TRANSPORT_CARD_ADDED_DIALOG_REQUEST_KEY = 7
/**
 * This string key's value is its own name.
 */
const val TRANSPORT_CARD_ADDED_DIALOG_DATA_KEY = "TRANSPORT_CARD_ADDED_DIALOG_DATA_KEY"

// Suspend actions that start, refresh and reload the dashboard data and report the loading state.
// Loads the municipality transport card, RZD and QR code settings and the TPS card id,
// then updates the store and the ticket replicas accordingly.
/**
 * The constructor parameters without val are used only during construction. dispatchersProvider
 * goes to the superclass, and ticketsRepository only supplies the tickets replica field.
 *
 * The analytics manager is the only dependency. It is used directly in the few branches that send
 * events without delegating them to a handler.
 *
 * initialModel is read only for its startScreen, which decides whether the new-version popup may
 * be shown after cards load.
 *
 * analyticsManager is internal rather than private, so other code in the module can reach it.
 *
 * Handlers take their inputs from the injected dependencies, which are never reassigned:
 * analyticsManager for events, dashboardService for the subscription session,
 * installerStoreProvider for the store intent, and the error-related three only inside
 * processFail.
 *
 * The five type arguments bind this executor to DashboardStore's Intent, Action, State, Result and
 * Label, so dispatch and publish accept only that store's types.
 *
 * baseUrl is used only as an argument to toTariffs when building the tariff list.
 *
 * As a SuspendDelegationExecutor, it changes store state only through dispatch, emits Labels
 * through publish and reads the current state with getState.
 */
internal class DashboardExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    @BaseUrl private val baseUrl: String,
    private val appEventsHandler: AppEventsHandler,
    private val appStateSource: AppStateSource,
    private val errorHandler: ErrorHandler,
    private val nfcTagHandler: NfcTagHandler,
    private val bankCardsService: BankCardsService,
    private val transportCardsService: TransportCardsService,
    private val dashboardService: DashboardService,
    private val notificationsService: NotificationsService,
    private val storiesRepository: StoriesRepository,
    internal val cardsRepository: CardsRepository,
    val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository,
    private val notificationLinkSource: NotificationLinkSource,
    private val installerStoreProvider: InstallerStoreProvider,
    private val userInfoProvider: UserInfoProvider,
    private val checkUncommitedInvoiceIdInteractor: CheckUncommitedInvoiceIdInteractor,
    internal val analyticsManager: AnalyticsManager,
    private val initialModel: DashboardScreenModel,
    private val qrCodeTicketHistoryRepository: QrCodeTicketHistoryRepository,
    ticketsRepository: TicketsRepository
) : SuspendDelegationExecutor<DashboardStore.Intent, DashboardStore.Action, DashboardStore.State, DashboardStore.Result, DashboardStore.Label>(dispatchersProvider) {

    /**
     * Works with ticketsReplicaActiveKey. While this flag is false, the selector in
     * observeActiveTickets yields null instead of a key. It starts as false.
     *
     * Mirrors the RZD enabled flag; ticketsReplicaActiveKey holds the key that gets refreshed, PAPER
     * unless changed.
     */
    private val isActiveTrainTicketsReplica = MutableStateFlow(false)
    private val ticketsReplicaActiveKey = MutableStateFlow<TicketType>(TicketType.Active)
    private val ticketsReplica: KeyedPagedReplica<TicketType, List<Ticket>> =
        ticketsRepository.getActiveTicketsReplica()
    /**
     * Given to observe together with the provider flow; it starts as false, and nothing in this
     * class changes it.
     *
     * Set to true only when QR tickets are enabled and bought by provider; nothing here sets it back
     * to false.
     */
    private val isActiveQrCodeTicketsReplica = MutableStateFlow(false)
    /**
     * Starts as Tps and is the provider key paired with the QR ticket replica below.
     *
     * Provider input for the ticket replica; it starts as null and is copied into each
     * QrCodeTicketsUpdated result next to the ticket list.
     */
    private val qrProviderStateFlow = MutableStateFlow<QrProvider>(QrProvider.Tps)
    private val qrCodeTicketsReplica: KeyedReplica<QrProvider, List<QrCodeTicket>> =
        qrCodeTicketHistoryRepository.activeTicketsReplica

    /**
     * Only Init is handled, and any other action falls to the no-op branch. The steps run one
     * after another, so LOADED is dispatched only after loadAllData returns.
     */
    override suspend fun executeAction(action: DashboardStore.Action, getState: () -> DashboardStore.State) {
        when (action) {
            is DashboardStore.Action.Init -> {
                appEventsHandler.onDashboardInit()
                sendInitAnalyticsEvents()
                val startScreen = initialModel.startScreen
                // Cards and QR start screens that carry extra data are stored in state as start
                // pages. Any other start screen goes through processOpenStartScreen, which is also
                // called again on every region change.
                when (startScreen) {
                    is DashboardStartScreen.CardsWithDopDataStartScreen -> dispatch(DashboardStore.Result.UpdateCardsStartPage(startScreen))
                    is DashboardStartScreen.QrCodeWithDopDataStartScreen -> dispatch(DashboardStore.Result.UpdateQrCodeStartPage(startScreen))
                    else -> processOpenStartScreen(startScreen)
                }
                // The loading state is set before the collectors start and stays until the LOADED
                // dispatch after loadAllData.
                dispatch(DashboardStore.Result.UpdateScreenState(LceState.IS_LOADING))
                // Each collector is wrapped in getJob rather than called directly. A direct call
                // would suspend Init until the collected flow ended.
                getJob { collectToNewPush() }
                getJob { collectToNewRegion() }
                getJob { collectToUserSettings() }
                getJob { observeActiveTickets() }
                getJob { observeQrCodeActiveTickets() }
                refreshUserSettings()
                refreshUnreadNotificationsCount()
                dispatch(DashboardStore.Result.UpdateShimmerVisibility(true))
                loadAllData()
                dispatch(DashboardStore.Result.UpdateScreenState(LceState.LOADED))
                // Notification permission is requested at runtime only from Android 13 (API 33)
                if (!appStateSource.isNotificationPermissionChecked && Build.VERSION.SDK_INT >= 33) {
                    // This label is one-off. It is published only while the stored flag says the
                    // check has not yet happened and the device runs API 33 or newer.
                    publish(DashboardStore.Label.CheckNotificationPermission)
                }
            }
            else -> Unit // nop
        }
    }

    override suspend fun executeIntent(
        intent: DashboardStore.Intent, getState: () -> DashboardStore.State
    ) {
        // Branches are grouped by feature: card list, stories, notifications, train and QR
        // tickets, promo popups, transport cards and bank cards. OnCardRefresh, OnCardRenamed,
        // OnCardDeleted and OnLocalCardAdded all end in the same refreshCards call. OnCardOrdered
        // skips any reload and dispatches the order carried by the intent straight to the reducer.
        // The three transport card popup-closed intents share one handler and differ only in the
        // TransportCardPopupClosedType they pass. The FRK and new-version popup buttons likewise
        // share processPromoPopupClicked and are told apart by MainBannerType.
        when (intent) {
            is DashboardStore.Intent.OnStarted -> onStarted()
            is DashboardStore.Intent.OnCardScrolled -> dispatch(DashboardStore.Result.FinishScrollToEnd)
            is DashboardStore.Intent.OnRefresh -> refreshAllData()
            is DashboardStore.Intent.OnRetry -> retryLoadAllData()
            is DashboardStore.Intent.OnNotificationsIconClicked -> processNotificationsClicked()
            is DashboardStore.Intent.OnRegionClicked -> processRegionClicked()
            is DashboardStore.Intent.OnStoryClicked -> processStoryClicked(intent.storyId)
            is DashboardStore.Intent.OnChangeCardOrderButtonClicked -> processChangeCardOrderClicked()
            is DashboardStore.Intent.OnSubscriptionClicked -> processSubscriptionClicked()
            is DashboardStore.Intent.OnExpandCardIconClicked -> {
                // Only Troika cards are tracked here. The expand call below runs for every card,
                // so moving it inside this if would stop other cards from expanding.
                if (intent.isTroikaCard) {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.onMainTroikaClicked1)
                }
                processExpandCardIconClicked(intent.cardId)
            }

            is DashboardStore.Intent.OnDrumBannerClicked -> processDrumBannerClicked()
            is DashboardStore.Intent.OnExpandTrainTicketClicked -> analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.buyTicketBlockWasShown1
            )

            is DashboardStore.Intent.OnBuyTrainTicketClicked -> processTrainTicketClicked()
            is DashboardStore.Intent.OnTrainTicketClicked -> processTicketDetailsClicked(
                intent.id, intent.orderId
            )

            is DashboardStore.Intent.OnExpandQrCodeTicketClicked -> processOnExpandQrCodeTicketClicked()
            is DashboardStore.Intent.OnBuyQrCodeTicketClicked -> processBuyQrCodeTicketClicked()
            is DashboardStore.Intent.OnQrCodeHistoryClicked -> processQrCodeHistoryClicked()
            is DashboardStore.Intent.OnQrCodeTicketClicked -> processOnQrCodeTicketClicked(intent.id)
            is DashboardStore.Intent.OnCardRefresh -> refreshCards()
            is DashboardStore.Intent.OnCardRenamed -> refreshCards()
            is DashboardStore.Intent.OnCardDeleted -> refreshCards()
            is DashboardStore.Intent.OnCardOrdered -> dispatch(
                DashboardStore.Result.UpdateCardsSort(intent.cardsOrdered)
            )

            is DashboardStore.Intent.OnLocalCardAdded -> refreshCards()
            is DashboardStore.Intent.OnRegionSelected -> refreshRegion()
            is DashboardStore.Intent.OnStoryClosed -> refreshStories()
            is DashboardStore.Intent.OnNotificationsUpdated -> refreshUnreadNotificationsCount()
            is DashboardStore.Intent.OnNotificationPermissionChecked -> processNotificationPermissionChecked(
                intent.isGranted
            )

            is DashboardStore.Intent.OnDeepLinkNotFound -> processDeeplinkNotFound()
            is DashboardStore.Intent.OnFrkPopupButtonClicked -> processPromoPopupClicked(MainBannerType.FrkBanner)
            is DashboardStore.Intent.OnNewVersionPopupButtonClicked -> processPromoPopupClicked(
                MainBannerType.NewAppVersion
            )

            is DashboardStore.Intent.OnQrTicketRefresh -> {
                // After a successful NSPK payment the FRK promo popup is shown before settings are reloaded
                if (intent.isNspkSuccessFlow) {
                    // Logged once per successful NSPK flow, before the popup model is built and
                    // its label published.
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.frkPopupWasShown1)
                    // The result is a pair. Its first and second values fill the model's first two
                    // constructor arguments in that order, so swapping them would swap those popup
                    // fields.
                    val frkPopupContent = getFrkPopupContent()
                    // maxLines is set to 6 for this popup. Button text and background come from
                    // their own helpers and are fetched anew each time this branch runs.
                    val model = AdvertisementPopupScreenModel(
                        frkPopupContent.first,
                        frkPopupContent.second,
                        getFrkPopupButtonText(),
                        requestCode = FRK_POPUP_REQUEST_CODE,
                        background = getFrkPopupBackground()
                    )
                    // The popup is published as a Label rather than dispatched as a Result. It is
                    // therefore a one-off effect and is not stored in DashboardStore.State.
                    publish(DashboardStore.Label.ShowAdvertisementPopup(model))
                }
                // Runs on every OnQrTicketRefresh, whether or not the popup was shown.
                refreshUserSettings()
            }

            is DashboardStore.Intent.QrTicketTidReceived -> processQrCodeTidReceived(intent.tid)

            is DashboardStore.Intent.OnCardAddIconClicked -> processCardAddClicked()
            is DashboardStore.Intent.OnNotAvailableCardClicked -> processNotAvailableCardClicked()
            is DashboardStore.Intent.OnDeleteTransportCard -> processCheckCardForDelete(intent.card)
            is DashboardStore.Intent.OnRenameTransportCard -> processRenameCard(
                intent.card, intent.cardName
            )

            is DashboardStore.Intent.OnTransportCardAddClicked -> processTransportCardAddClicked(
                intent.type, true
            )

            is DashboardStore.Intent.OnTransportCardAdded -> processTransportCardAdded(intent.card)
            is DashboardStore.Intent.OnTransportCardClicked -> processTransportCardClicked(intent.cardId)
            is DashboardStore.Intent.OnTransportCardReplenishClicked -> processTransportCardReplenishClicked()
            is DashboardStore.Intent.OnTransportCardSuccessReplenished -> processTransportCardReplenished(
                intent.resultModel
            )

            is DashboardStore.Intent.OnTransportCardSuccessRecorded -> processTransportCardRecorded(
                intent.type
            )

            is DashboardStore.Intent.OnTransportCardHasUnrecorded -> processTransportCardUnrecorded(
                intent.invoiceData
            )

            is DashboardStore.Intent.OnTransportCardAddedPopupClosed -> processTransportCardPopupClosed(
                TransportCardPopupClosedType.ADDED
            )

            is DashboardStore.Intent.OnTransportCardSuccessReplenishedPopupClosed -> processTransportCardPopupClosed(
                TransportCardPopupClosedType.REPLENISHED
            )

            is DashboardStore.Intent.OnTransportCardHasUnrecordedPaymentPopupClosed -> processTransportCardPopupClosed(
                TransportCardPopupClosedType.UNRECORDED
            )

            is DashboardStore.Intent.OnBankCardAddClicked -> processBankCardAddClicked()
            is DashboardStore.Intent.OnBankCardAddContinueClicked -> processBankCardAddContinueClicked()
            is DashboardStore.Intent.OnBankCardAdded -> processBankCardAdded(intent.invoiceId)
            is DashboardStore.Intent.OnBankCardAddedPopupClosed -> processBankCardAddedPopupClosed()
            is DashboardStore.Intent.OnBankCardClicked -> processBankCardClicked(intent.cardId)
            is DashboardStore.Intent.OnBankCardTicketBought -> processBankCardTicketBought()
        }
    }

    /**
     * Fires three events in a fixed order. The second one carries the customer id taken from app
     * state.
     */
    private fun sendInitAnalyticsEvents() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onMainScreenOpen)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnMainScreenOpen1(appStateSource.customerId))
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.drumBannerWasShown1)
    }

    /**
     * Uses collectLatest, so if a new push bundle arrives while the previous publish is still
     * suspended, that publish is cancelled and only the newest bundle is sent.
     */
    private suspend fun collectToNewPush() {
        appEventsHandler.pushFlow.collectLatest { pushParamsBundle ->
            publish(DashboardStore.Label.OpenDeeplinkByInitialParams(pushParamsBundle))
        }
    }

    /**
     * A plain collect handles regions one at a time. For each emitted municipality, the bank-card
     * refresh job is joined first, so the start screen is re-evaluated only after that refresh
     * finishes.
     */
    private suspend fun collectToNewRegion() {
        userInfoProvider.municipality.collect {
            refreshBankCards().join()
            processOpenStartScreen(initialModel.startScreen)
        }
    }

    /**
     * Another screen, such as the profile's region settings, may post a municipality other than
     * the one whose settings are in state: that municipality's settings are then loaded in the
     * same order as refreshUserSettings loads them. Null and the municipality already in state are
     * skipped.
     */
    private suspend fun collectToUserSettings() {
        userInfoProvider.municipality.collect { municipality ->
            if (municipality != null && municipality.id != getState().municipalitySettings?.id) {
                getMunicipalitySettings(municipality.id)
                getMunicipalityTransportCardSettings()
                getMunicipalityRzdSettings(municipality.id, true)
                getMunicipalityQrCodeSettings(municipality, refresh = true)
            }
        }
    }

    /**
     * The selector returns the current key while isActive is true and null otherwise. Each
     * resulting replica state is dispatched to replace the previous one, and collectLatest drops a
     * pending dispatch when a newer state arrives.
     */
    private suspend fun observeActiveTickets() {
        ticketsReplica
            .observe(
                scope,
                isActiveTrainTicketsReplica,
                ticketsReplicaActiveKey,
                ObserveActiveTicketsErrorHandler(this)::invoke
            ).collectLatest { activeTicketsResult ->
                ObserveActiveTicketsLoadedAction(this)(activeTicketsResult)
            }
    }

    /**
     * Suspends for as long as the flow is collected, so a caller has to launch it rather than wait
     * for it to return. collectLatest cancels work on an older result when a newer one arrives.
     */
    private suspend fun observeQrCodeActiveTickets() {
        qrCodeTicketsReplica
            .observe(
                scope,
                isActiveQrCodeTicketsReplica,
                qrProviderStateFlow,
                ObserveQrCodeActiveTicketsErrorHandler(this)::invoke
            )
            .collectLatest { result ->
                ObserveQrCodeActiveTicketsSeenAction(this)(result)
            }
    }

    /**
     * Пришел запрос на открытие стартового экрана
     */
    private suspend fun processOpenStartScreen(startScreen: DashboardStartScreen?) {
        // Only CommonStartScreen subtypes are handled from the request itself. Any other value,
        // null included, falls through to the notification-link branch.
        when (startScreen) {
            is DashboardStartScreen.CommonStartScreen -> {
                when (startScreen) {
                    is DashboardStartScreen.CommonStartScreen.RzhdTrain -> {
                        publish(Label.OpenTrainTicketScreen)
                    }

                    is DashboardStartScreen.CommonStartScreen.RzhdTrainTicket -> {
                        publish(
                            Label.OpenTicketDetails(
                                params = TicketDetailsParams(
                                    id = InvoiceId(startScreen.ticketId)
                                )
                            )
                        )
                    }

                    is DashboardStartScreen.CommonStartScreen.QrTicket -> {
                        publish(
                            Label.OpenQrcodeTicketDetails(
                                id = QrCodeTransactionId(startScreen.transactionId)
                            )
                        )
                    }

                    is DashboardStartScreen.CommonStartScreen.BankCardRegister -> {
                        processBankCardAddClicked()
                    }

                    is DashboardStartScreen.CommonStartScreen.Municipality -> {
                        publish(Label.OpenRegionSelection)
                    }

                    is DashboardStartScreen.CommonStartScreen.ShowcaseCards -> {
                        // The municipality id comes from the current state. When the state has no
                        // municipality settings or no id, the request is dropped without a label.
                        getState().municipalitySettings?.id?.let { municipalityId ->
                            publish(Label.OpenChooseCardTypeScreen(municipalityId = municipalityId))
                        }
                    }

                    is DashboardStartScreen.CommonStartScreen.NotificationCenter -> {
                        publish(Label.OpenNotifications)
                    }

                    is DashboardStartScreen.CommonStartScreen.TransportCardRegister -> {
                        // The card type string from the request is wrapped as it is, without any
                        // check against known types.
                        processTransportCardAddClicked(transportCardType = TransportCardType(startScreen.cardType))
                    }

                    is DashboardStartScreen.CommonStartScreen.RegisterTroikaByNfc -> {
                        // On a device without NFC hardware the request ends here, and no label or
                        // fallback is published.
                        if (!nfcTagHandler.isNfcHardwareSupport) return

                        // Reading by NFC always uses a fixed card type and sets both extra flags,
                        // unlike the plain register case above, which keeps the defaults.
                        processTransportCardAddClicked(
                            transportCardType = TransportCardType("Troika"),
                            isFromRegistration = true,
                            isOnlyNfc = true
                        )
                    }
                }
            }

            else -> {
                // Ссылка из уведомления
                val link = notificationLinkSource.link ?: return
                // Only hyperlinks are consumed here. Any other link kind is left in the source as
                // it was.
                when (link) {
                    is NotificationLink.HyperLink -> {
                        // The link is cleared before it is handled, so a later call with no start
                        // screen will not open it a second time.
                        notificationLinkSource.clearLink()
                        // Tracking links are opened inside the app. Any other hyperlink is
                        // published as an external hyperlink.
                        when (link.link.isTrackingLink()) {
                            true -> {
                                val deepLink = link.link.getDeepLink()
                                // If a deep link can be extracted, the original tracking URL is
                                // stored in state before the deep link is opened. If not, the
                                // tracking link itself is opened in the app.
                                when (deepLink != null) {
                                    true -> {
                                        dispatch(DashboardStore.Result.UpdateTrackingUrl(link.link))
                                        publish(Label.OpenAppByLink(deepLink))
                                    }

                                    else -> {
                                        publish(Label.OpenAppByLink(link.link))
                                    }
                                }
                            }

                            else -> publish(Label.OpenHyperLink(link.link))
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    private suspend fun processOpenCardsStartScreen(
        startScreen: DashboardStartScreen.CardsWithDopDataStartScreen?,
        cards: List<Card>
    ) {
        // The cards are split by subtype once, so each branch searches only its own kind. An id
        // that belongs to a card of the other kind is never matched.
        val transportCards: List<TransportCard> = cards.filterIsInstance<TransportCard>()
        val bankCards: List<BankCard> = cards.filterIsInstance<BankCard>()

        when (startScreen) {
            is DashboardStartScreen.CardsWithDopDataStartScreen.TransportCardDetails -> {
                // The first card with a matching id is used. When there is no match, no label is
                // published.
                val card = transportCards
                    .find { startScreen.cardId == it.id }

                if (card != null) {
                    publish(Label.OpenTransportCardDetailsScreen(card))
                }
            }

            is DashboardStartScreen.CardsWithDopDataStartScreen.TransportCardRefill -> {
                // A refill also requires the card's type value to match the request. For example,
                // a matching id with a different type string gives no refill.
                val card = transportCards
                    .find { startScreen.cardId == it.id && startScreen.cardType == it.type.value }

                if (card != null) {
                    processOpenReplenishTransportCardFlow(card)
                }
            }

            is DashboardStartScreen.CardsWithDopDataStartScreen.BankCardStopList -> {
                // The bank-card branches differ only in the start screen they pass.
                // BankCardDetails leaves that argument out.
                val card = bankCards.find { it.id == startScreen.cardId }
                if (card != null) {
                    publish(Label.OpenBankCardDetailsScreen(card, BankCardStartScreen.StopListScreen))
                }
            }

            is DashboardStartScreen.CardsWithDopDataStartScreen.BankCardSolvencyCheck -> {
                val card = bankCards.find { it.id == startScreen.cardId }
                if (card != null) {
                    publish(
                        Label.OpenBankCardDetailsScreen(
                            card,
                            BankCardStartScreen.SolvencyCheckScreen
                        )
                    )
                }
            }

            is DashboardStartScreen.CardsWithDopDataStartScreen.BankCardDetails -> {
                val card = bankCards.find { it.id == startScreen.cardId }
                if (card != null) {
                    publish(Label.OpenBankCardDetailsScreen(card))
                }
            }

            is DashboardStartScreen.CardsWithDopDataStartScreen.BankCardTicketDetails -> {
                val card = bankCards.find { it.id == startScreen.cardId }
                if (card != null) {
                    publish(
                        Label.OpenBankCardDetailsScreen(
                            bankCard = card,
                            startScreen = BankCardStartScreen.TicketDetailsScreen(startScreen.ticketId)
                        )
                    )
                }
            }

            // A null request does nothing, and listing it keeps the when exhaustive without an
            // else branch.
            null -> Unit
        }
    }

    /**
     * qrData pairs the municipality QR settings (first) with the municipality id (second). Either
     * of them may be null.
     */
    private suspend fun processOpenQrCodeStartScreen(
        startScreen: DashboardStartScreen.QrCodeWithDopDataStartScreen?,
        qrData: Pair<QrCodeMunicipalitiesSettings?, String?>
    ) {
        when (startScreen) {
            is DashboardStartScreen.QrCodeWithDopDataStartScreen.QrScan -> {
                val qrCodeSettings = qrData.first
                // The scanner opens only when settings exist and are enabled. Both the
                // manual-input flag and the provider are taken from those settings.
                if (qrCodeSettings != null && qrCodeSettings.enabled) {
                    publish(
                        Label.OpenQrCodeScannerScreen(
                            isManualInputEnabled = qrCodeSettings.isManualInputEnabled,
                            qrProvider = qrCodeSettings.qrProvider
                        )
                    )
                }
            }

            is DashboardStartScreen.QrCodeWithDopDataStartScreen.QrHistory -> {
                val municipalityId = qrData.second
                val municipalitySettings = qrData.first
                // History needs all three conditions: settings present, settings enabled and an id
                // present. For example, enabled settings with a null id publish nothing.
                if (municipalitySettings != null && municipalitySettings.enabled && municipalityId != null) {
                    publish(
                        Label.OpenQrCodeTicketHistoryScreen(
                            cardId = municipalityId,
                            qrProvider = municipalitySettings.qrProvider
                        )
                    )
                }
            }

            // A null request is ignored here as well, which keeps the when exhaustive.
            null -> Unit
        }
    }

    suspend fun onStarted() {
        // runCatching keeps a failing interactor from ending start-up; the error is only logged.
        runCatching { checkUncommitedInvoiceIdInteractor.execute() }.onFailure { Timber.e(it) }
    }

    suspend fun retryLoadAllData() {
        dispatch(DashboardStore.Result.UpdateScreenState(LceState.IS_LOADING))
        refreshUnreadNotificationsCount()
        refreshUserSettings()
        dispatch(DashboardStore.Result.UpdateShimmerVisibility(true))
        loadAllData()
        // LOADED is dispatched only after loadAllData returns, so the loading state covers the
        // whole sequence.
        dispatch(DashboardStore.Result.UpdateScreenState(LceState.LOADED))
    }

    suspend fun refreshAllData() {
        dispatch(DashboardStore.Result.UpdateScreenState(LceState.IS_REFRESHING))
        refreshUnreadNotificationsCount()
        refreshUserSettings()
        dispatch(DashboardStore.Result.UpdateShimmerVisibility(true))
        loadAllData(isErrorDialogOnly = true, fresh = true)
        dispatch(DashboardStore.Result.UpdateScreenState(LceState.LOADED))
    }

    suspend fun refreshCards() {
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(true))
        dispatch(DashboardStore.Result.UpdateShimmerVisibility(true))
        loadCards(isErrorDialogOnly = true, fresh = true)
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(false))
    }

    /**
     * Reloads the cards, bank cards among them, in a job of its own, so a caller can wait for it
     * with join.
     */
    private fun refreshBankCards(): Job = getJob { refreshCards() }

    suspend fun refreshRegion() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRegionScreenChange1)
        refreshUserSettings()
        refreshCards()
        refreshStories()
    }

    suspend fun refreshUnreadNotificationsCount() {
        // On failure nothing is dispatched, so the previous unread count stays in state.
        runCatching { notificationsService.getUnreadNotificationsCount() }
            .onFailure { Timber.e(it) }
            .onSuccess {
                dispatch(
                    DashboardStore.Result.UpdateUnreadNotificationsCount(
                        it
                    )
                )
            }
    }

    private suspend fun refreshStories() {
        // Reads the municipality at call time, so it reflects whatever the settings refresh before
        // it left in state; null settings pass a null id.
        val currentSetting = getState().municipalitySettings
        loadStories(currentSetting?.id)
    }

    /**
     * Returns early on a fetch failure, so the municipality already posted is left unchanged.
     */
    private suspend fun refreshUserSettings() {
        val response = try {
            dashboardService.getSettings()
        } catch (error: Throwable) {
            Timber.e(error)
            return
        }
        val userSettings = response.toDomainModel()
        val municipalityId = userSettings.municipalityId
        val municipalityName = userSettings.municipalityName
        // A municipality is built only when both parts are usable, so an id of 5 with a blank name
        // " " yields null.
        val municipality = if (municipalityId != null && !municipalityName.isNullOrBlank()) {
            Municipality(municipalityId, municipalityName)
        } else null
        // Null is posted too, so observers also learn when no municipality is set.
        userInfoProvider.post(municipality)
        // The municipality loaders run one after another in this order, and only when a
        // municipality was built.
        if (municipality != null && municipalityId != null) {
            getMunicipalitySettings(municipalityId)
            getMunicipalityTransportCardSettings()
            getMunicipalityRzdSettings(municipalityId, true)
            getMunicipalityQrCodeSettings(municipality, refresh = true)
        }
    }

    /**
     * The default of false means a call without an argument counts as a refusal and sends the
     * event. Either way the permission is then marked as checked.
     */
    private fun processNotificationPermissionChecked(isGranted: Boolean = false) {
        if (isGranted.not()) analyticsManager.sendAnalyticEvent(AnalyticsEvents.onNoAcceptPush1)
        appStateSource.isNotificationPermissionChecked = true
    }

    private suspend fun processDeeplinkNotFound() {
        val trackingUrl = getState().trackingUrl
        // With no pending tracking URL, the not-found popup is shown instead.
        if (trackingUrl == null) {
            publish(DashboardStore.Label.ShowPopup(deepLinkNotFoundDialog))
        } else {
            // The stored URL is cleared before the link opens, so a later not-found event shows
            // the popup rather than reopening the same link.
            dispatch(DashboardStore.Result.UpdateTrackingUrl(null))
            publish(DashboardStore.Label.OpenHyperLink(trackingUrl.addOffJavaScriptRedirect()))
        }
    }

    private suspend fun processQrCodeTidReceived(tid: String) {
        val userSettings = try {
            dashboardService.getSettings()
        } catch (error: Throwable) {
            Timber.e(error)
            return
        }
        val municipalityId = userSettings.municipalityId
        val municipalityName = userSettings.municipalityName
        val municipality = if (municipalityId != null && !municipalityName.isNullOrBlank()) {
            Municipality(municipalityId, municipalityName)
        } else null
        // The tid is forwarded only when a municipality could be built; otherwise it is dropped.
        if (municipality != null) getMunicipalityQrCodeSettings(municipality, tid)
    }

    private suspend fun loadAllData(
        isErrorDialogOnly: Boolean = false,
        fresh: Boolean = false,
    ) {
        // This is null until municipality settings are in state, and it is passed to the story
        // lookup as it is.
        val municipalityId = getState().municipalitySettings?.id
        loadStories(municipalityId, showPreloadImage = true, fresh = fresh)
        // Each loader is a suspend call and finishes before the next one starts.
        loadCards(isErrorDialogOnly, fresh = fresh)
        loadRegisterClientOrGetSession()
        loadSubscriptionInfo()
    }

    private suspend fun loadStories(
        municipalityId: Long?,
        showPreloadImage: Boolean = false,
        showAutoPlayStories: Boolean = false,
        fresh: Boolean = false,
    ) {
        val stories = try {
            storiesRepository.get(municipalityId, fresh)
        } catch (error: Throwable) {
            // Soft errors become a dialog-only error with the error tag, and hard errors pass on
            // their code and message.
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                error,
                ioDispatcher,
                onLogout = LoadStoriesLogoutAction(this)::invoke,
                onMessage = LoadStoriesErrorHandler(this)::invoke,
            )
            // Returning here skips obtainStoriesResponse, so a failed load produces no story
            // result.
            return
        }
        obtainStoriesResponse(stories, showPreloadImage, showAutoPlayStories)
    }

    /**
     * Autoplay is checked before the list is rebuilt, so it sees the stories as passed in. The
     * store then gets all stories sorted by id, with isLive false only for played ids. For
     * example, played ids {2} and stories 3, 2 become 2 (not live) and 3 (live).
     */
    suspend fun obtainStoriesResponse(
        stories: List<StoryModel>,
        showPreloadImage: Boolean = false,
        showAutoPlayStories: Boolean = false
    ) {
        if (showAutoPlayStories) {
            processPlayStory(stories = stories)
        }

        val playedStories = appStateSource.playedStories.orEmpty()
        val resultStories = stories.map { storyModel ->
            if (playedStories.contains(storyModel.id)) storyModel.copy(isUnWatching = false)
            else storyModel.copy(isUnWatching = true)
        }.sortedBy {
            it.id
        }
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onStoriesPreviewShown1)
        dispatch(DashboardStore.Result.UpdateStories(resultStories))

        // Preloading uses the rebuilt list and is asked for only after the stories were
        // dispatched.
        if (showPreloadImage) {
            preloadStoriesImages(stories = resultStories)
        }
    }

    private suspend fun processPlayStory(stories: List<StoryModel>) {
        val playedStories = appStateSource.playedStories.orEmpty()
        val autoPlayStory = stories.firstOrNull {
            // Once the global autoplay flag is set, no story can match. Otherwise the first
            // autoplay story whose id is not in the played list is chosen.
            if (appStateSource.isAutoStoriesPlayed) false
            else it.isAutoPlayStory && !playedStories.contains(it.id)
        }

        if (autoPlayStory != null) {
            val eventName = autoPlayStory.components.first().previewTitle.orEmpty()
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPlayAutoPlayStory1(eventName))
            // Storing this flag is what stops later calls from opening an autoplay story again.
            appStateSource.isAutoStoriesPlayed = true
            publish(DashboardStore.Label.OpenStories(listOf(autoPlayStory), index = 0, isAutoPlayStory = true))
        }
    }

    // предзагрузка изображений в сторах
    private suspend fun preloadStoriesImages(stories: List<StoryModel>) {
        // Components of all stories are flattened in story order. Components with a null image are
        // left out of the preload list.
        val components = mutableListOf<StoryComponentModel>()
        stories.forEach {
            components.addAll(it.components)
        }
        publish(DashboardStore.Label.PreloadStoriesImages(components.mapNotNull { it.image }))
    }

    suspend fun loadCards(isErrorDialogOnly: Boolean = false, fresh: Boolean = false ) {
        // A failure from either request ends in onFailure, where processFail gets a retry callback
        // and a back callback. On success, the cards are handled first, then the version check,
        // whose popup flag is true only when initialModel.startScreen is null, and then
        // checkAddedBankCards.
        runCatching {
            lateinit var cardsResponse: Deferred<CardsResponse>
            lateinit var municipalitiesSettings: Deferred<MunicipalitiesSettings>
            // both requests run in parallel; the scope returns once both are finished
            coroutineScope {
                cardsResponse = async {
                    cardsRepository.getCards(fresh)
                }
                municipalitiesSettings = async {
                    municipalitiesSettingsRepository.getMunicipalitiesSettings(fresh)
                }
            }
            // Both deferreds have already finished here, so await only reads their values. If
            // either request threw, coroutineScope rethrows, the failure branch runs, and this
            // line is never reached.
            Pair(
                first = cardsResponse.await(),
                second = municipalitiesSettings.await()
            )
        }.fold(
            onSuccess = { (cardsResponse, municipalitiesSettings) ->
                obtainCardsResponse(cardsResponse, municipalitiesSettings)

                val latestStoresVersionsResponse = cardsResponse.latestStoresVersion
                val showNewVersionPopup = initialModel.startScreen == null
                checkLatestAppVersionResponse(latestStoresVersionsResponse, showNewVersionPopup)

                checkAddedBankCards()
            },
            onFailure = {
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = it,
                    ioDispatcher = ioDispatcher,
                    onLogout = LoadCardsLogoutAction(this)::invoke,
                    onMessage = LoadCardsErrorHandler(isErrorDialogOnly, this)::invoke,
                )
            }
        )
    }

    suspend fun obtainCardsResponse(
        cardsResponse: CardsResponse,
        municipalitiesSettings: MunicipalitiesSettings
    ) {
        val cardsList = cardsResponse.toCardsDomainList(appStateSource, municipalitiesSettings)
        // A pending start page is used once: it is opened with the new card list and then cleared
        // from state, so a later load does not open it again.
        val startPage = getState().cardsStartPage
        if (startPage != null) {
            processOpenCardsStartScreen(startScreen = startPage, cards = cardsList)
            dispatch(DashboardStore.Result.UpdateCardsStartPage(page = null))
        }

        val dashboardDomain = cardsResponse.toDashboardDomain()

        val shimmerVisibility = cardsList.hasTroikaTransportCard()

        val virtualCardReference = cardsResponse.virtualCardReference

        if (dashboardDomain.ticketsSummary.isNotEmpty()) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onMainBankCardSummaryShown1)
        }
        // показываем шиммер перед отрисовкой данных если найдена тройка
        dispatch(
            DashboardStore.Result.UpdateShimmerVisibility(
                isVisible = shimmerVisibility
            )
        )

        // Content is dispatched after the shimmer flag, so the shimmer state is already set when
        // the cards and summary reach the store.
        dispatch(
            DashboardStore.Result.UpdateContentData(
                cards = cardsList,
                dashboardSummary = dashboardDomain,
                virtualCardReference = virtualCardReference
            )
        )

        // Troika refill info is requested last, with the same card list, after the content is
        // already in the store.
        loadTroikaRefillInfo(cardsList)
    }

    /**
     * Builds a map from card id to current tariffs, but only for transport cards whose type passes
     * isTroikaTransportCard. A card whose refill check fails is left out, so the map may be empty.
     * The screen is marked LOADED before any check runs, and the shimmer is hidden only after the
     * map has been dispatched.
     */
    private suspend fun loadTroikaRefillInfo(cards: List<Card>) {
        dispatch(DashboardStore.Result.UpdateScreenState(screenState = LceState.LOADED))
        buildMap {
            cards.forEach { card ->
                if (card is TransportCard && card.type.isTroikaTransportCard()) {
                    // Each check is awaited in turn, so three matching cards cost three sequential
                    // requests.
                    runCatching { transportCardsService.checkCardForRefill(card.id) }
                        .onSuccess { put(card.id, it.toCurrentTypedTariffs(card.type)) }
                }
            }
        }.also { dispatch(DashboardStore.Result.UpdateTroikaCardsRefillInfo(it)) }
        dispatch(DashboardStore.Result.UpdateShimmerVisibility(false))
    }

    /**
     * Does nothing unless showNewVersionPopup is true, and it defaults to false. When the
     * installer store is unknown, StoreName.RUSTORE is assumed. Exactly one outcome follows: a
     * newer version records the store name and shows the popup, otherwise stories are loaded.
     */
    private suspend fun checkLatestAppVersionResponse(
        latestStoresVersionsResponse: LatestStoresVersionResponse,
        showNewVersionPopup: Boolean = false
    ) {
        if (!showNewVersionPopup) return
        val latestStoreVersions = latestStoresVersionsResponse.toDomain()
        val currentStoreName = installerStoreProvider.getInstallerStoreName() ?: StoreName.RUSTORE
        // 100100 is the version code of this build
        val isNewVersionAvailable = when (currentStoreName) {
            // A store with no entry gives null, which the elvis turns into false. For example, a
            // latest version of 100101 gives true, while 100100 gives false because the comparison
            // is strict.
            StoreName.ANDROID -> latestStoreVersions[StoreName.ANDROID]?.let {
                it > 100100
            }

            StoreName.HUAWEI -> latestStoreVersions[StoreName.HUAWEI]?.let {
                it > 100100
            }

            StoreName.RUSTORE -> latestStoreVersions[StoreName.RUSTORE]?.let {
                it > 100100
            }

            else -> null
        } ?: false
        if (isNewVersionAvailable) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onNewVersionBannerOpen(currentStoreName.name))
            dispatch(DashboardStore.Result.UpdateStoreName(currentStoreName))
            publish(
                DashboardStore.Label.ShowAdvertisementPopup(
                    AdvertisementPopupScreenModel(
                        title = ResourceString.Res(resId = R.string.new_version_info_title),
                        text = ResourceString.Res(R.string.new_version_info_subtitle),
                        buttonText = ResourceString.Res(R.string.new_version_button),
                        requestCode = NEW_VERSION_POPUP_REQUEST_CODE,
                        background = R.drawable.ic_new_version_banner,
                    )
                )
            )
        } else {
            // The municipality id is null when no settings are in state yet.
            loadStories(getState().municipalitySettings?.id, showAutoPlayStories = true)
        }
    }

    /**
     * Matches each id saved in app state to a BankCard in the current cards. Ids with no match, or
     * whose status is neither ACTIVE nor DELETED, stay in the set for a later pass. ACTIVE shows
     * the success popup and then drops the id, so the popup appears once per card; DELETED drops
     * the id silently.
     */
    private suspend fun checkAddedBankCards() {
        appStateSource.appendedBankCardsSet.orEmpty().forEach {
            val cardInfo =
                getState().cards?.firstOrNull { item -> (item as? BankCard)?.id == it } as? BankCard
            if (cardInfo != null) {
                if (cardInfo.cardInfo.status == BankCardFlowStatus.ACTIVE) {
                    publish(DashboardStore.Label.ShowPopup(getSuccessAddedBankCard()))
                    removeAppendedBankCard(cardInfo.id)
                }
                if (cardInfo.cardInfo.status == BankCardFlowStatus.DELETED) {
                    removeAppendedBankCard(cardInfo.id)
                }
            }
        }
    }

    /**
     * Rereads the stored set and writes back a copy without cardId; an id that is not present
     * leaves the contents unchanged.
     */
    private fun removeAppendedBankCard(cardId: String) {
        val updatedSet = appStateSource.appendedBankCardsSet.orEmpty().toMutableSet().apply {
            remove(cardId)
        }
        appStateSource.appendedBankCardsSet = updatedSet
    }

    /**
     * The outcome is only logged; no Result or Label is produced either way.
     */
    private suspend fun loadRegisterClientOrGetSession() {
        kotlin.runCatching {
            dashboardService.createSessionOrRegisterClient()
        }.onSuccess {
            Timber.i("Partnership Session Token received")
        }.onFailure {
            Timber.e(it)
        }
    }

    /**
     * A null isPromotionExists counts as no subscription. On failure nothing is dispatched, so the
     * previous subscription value stays in state.
     */
    private suspend fun loadSubscriptionInfo() {
        kotlin.runCatching {
            dashboardService.getUserContext()
        }.onSuccess {
            val subscriptionExists = it.subscriptionInfo.isPromotionExists ?: false
            if (subscriptionExists) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSubscriptionBannerWasShown1)
            }
            dispatch(DashboardStore.Result.UpdateSubscription(subscriptionExists))
        }
    }

    /**
     * Both notification events are sent before the navigation label is published.
     */
    private suspend fun processNotificationsClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onNotificationsClicked)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onNotificationsClicked1)
        publish(DashboardStore.Label.OpenNotifications)
    }

    private suspend fun processRegionClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRegionScreenOpened1)
        publish(DashboardStore.Label.OpenRegionSelection)
    }

    private suspend fun processStoryClicked(storyId: String) {
        val stories = getState().stories
        // indexOfFirst returns -1 when no story has this id; for example, with stories [a, b, c]
        // and storyId "b" the index is 1.
        val storyIndex = stories.indexOfFirst { it.id == storyId }

        // An unknown id stops here, so neither event is sent and no story screen opens.
        if (storyIndex < 0) return
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnStoryClicked(stories[storyIndex]))
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnStoryOpened1(stories[storyIndex]))

        // The whole list goes to the label together with the index, so the viewer can open at
        // story 1 and still page through the others.
        publish(
            OpenStories(
                stories = stories,
                index = storyIndex
            )
        )
    }

    private suspend fun processChangeCardOrderClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onChangeCardsOrderButtonClicked1)

        // The click event is already sent at this point, so it is recorded even when cards are
        // null and no screen opens.
        val cards = getState().cards ?: return
        publish(OpenChangeCardsOrderScreen(cards, getState().virtualCardReference))
    }

    private suspend fun processSubscriptionClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSubscriptionInfoClicked)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSubscriptionBannerClicked1)

        dispatch(UpdateSubscriptionProgress(true))
        runCatching { dashboardService.createSessionOrRegisterClient() }
            .onSuccess { partnershipUrl ->
                publish(OpenSubscriptionPartnership(partnershipUrl))
            }
            .onFailure { error ->
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = error,
                    ioDispatcher = ioDispatcher,
                    onLogout = { processSubscriptionClickedLogout(it) },
                    onMessage = ProcessSubscriptionClickedErrorHandler(this)
                )
            }
        dispatch(UpdateSubscriptionProgress(false))
    }

    private suspend fun processTrainTicketClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onBuyTicketClicked1)

        publish(DashboardStore.Label.OpenTrainTicketScreen)
    }

    private suspend fun processTicketDetailsClicked(
        id: InvoiceId,
        orderId: OrderId,
    ) {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onPurchasedTicketClicked1)

        // Position.Second is chosen only when the ticket with this invoiceId is a FromTo and its
        // toTicket carries the given orderId. Example: a FromTo with toTicket.orderId = 7, opened
        // with orderId 7, gives Second. Opened with orderId 5, or matched to a ticket of another
        // kind, it gives null.
        val position = (getState().trainTickets.firstOrNull { it.invoiceId == id } as? Ticket.FromTo)
            ?.toTicket
            ?.takeIf { it.orderId == orderId }
            ?.let { TicketReceiptParams.Position.Second }

        // The token is always null here, so the details screen is opened by id and position alone.
        val params = TicketDetailsParams(id = id, pagerInitialPosition = position)
        publish(DashboardStore.Label.OpenTicketDetails(params))
    }

    /**
     * Only an analytics event is sent; no label is published. The municipality name may be null
     * and is passed on unchanged.
     */
    private fun processOnExpandQrCodeTicketClicked() {
        val municipalityName = getState().municipalitySettings?.name
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnQrBlockExpandClicked(region = municipalityName))
    }

    private suspend fun processBuyQrCodeTicketClicked() {
        // Both the manual-input flag and the provider must be present; if either is missing, the
        // handler returns before sending analytics.
        val isManualInputEnabled = getState().municipalityQrCodeSettings?.isManualInputEnabled ?: return
        val qrProvider = getState().municipalityQrCodeSettings?.qrProvider ?: return
        val municipalityName = getState().municipalitySettings?.name
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnBuyQrTicketClicked(region = municipalityName))

        publish(
            OpenQrCodeScannerScreen(
                isManualInputEnabled = isManualInputEnabled,
                qrProvider = qrProvider,
            )
        )
    }

    private suspend fun processQrCodeHistoryClicked() {
        // Only the QR provider is required. qrCardId and the municipality name are passed on
        // exactly as they are held in state.
        val qrProvider = getState().municipalityQrCodeSettings?.qrProvider ?: return
        val qrCardId = getState().qrCardId
        val municipalityName = getState().municipalitySettings?.name
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnQrHistoryClicked(region = municipalityName))
        publish(
            OpenQrCodeTicketHistoryScreen(
                cardId = qrCardId,
                qrProvider = qrProvider,
            )
        )
    }

    /**
     * orderId is null because this opens an existing ticket from the dashboard rather than a newly
     * placed order.
     */
    private suspend fun processOnQrCodeTicketClicked(id: QrCodeTransactionId) {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnActiveQrTicketClickedOnDashboard())
        publish(
            OpenQrcodeTicketDetails(
                id = id,
            )
        )
    }

    /**
     * The card id is passed as the group id. The reducer decides which group ends up expanded.
     */
    private suspend fun processExpandCardIconClicked(cardId: String) {
        dispatch(UpdateExpandedCardGroup(cardId = cardId))
    }

    private suspend fun processPromoPopupClicked(bannerType: MainBannerType) {
        // For NewAppVersion, a known store name ends the handler whether or not the provider
        // returns an intent. A null intent therefore opens nothing.
        if (bannerType is MainBannerType.NewAppVersion) {
            getState().storeName?.let { store ->
                installerStoreProvider.getStoreIntent(store)?.let {
                    publish(OpenInstallerStore(intent = it))
                }
                return
            }
        } else if (bannerType is MainBannerType.FrkBanner) {
            val replenishedCardType = getState().currentReplenishedTransportCardType

            // The popup event is sent only when a replenished card type is known. Its promoUrl may
            // be null.
            if (replenishedCardType != null) {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.FrkPopupClicked1(
                        cardType = replenishedCardType.value,
                        link = bannerType.getPopupPromoUrl(),
                        customerId = appStateSource.customerId
                    )
                )
            }
            // The web view opens only when the banner yields a URL. The state reset below still
            // runs either way.
            bannerType.getPopupPromoUrl()?.let {
                publish(OpenPromoWebView(it))
            }
            // The replenished type and the recorded-card flag are cleared for every FrkBanner
            // click. Banner types other than these two do nothing.
            dispatch(UpdateReplenishedTransportCardType(null))
            dispatch(UpdateRecordedTransportCard(false))
        }
    }

    private suspend fun processDrumBannerClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.drumBannerClicked1)
        // Unlike the popup, the drum banner URL is published with no null check.
        val url = getDrumBannerPromoUrl()
        publish(OpenPromoWebView(url))
    }

    private suspend fun processCardAddClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onAddButtonClicked1)
        // The add-card event is always sent, but the card-type screen opens only when municipality
        // settings are loaded, and it is given their id.
        getState().municipalitySettings?.let { municipalitySettings ->
            municipalitySettings.id.let {
                publish(
                    OpenChooseCardTypeScreen(
                        municipalityId = it
                    )
                )
            }
        }
    }

    // A card with unwritten NFC payments is not deleted; the user gets a popup instead.
    private suspend fun processCheckCardForDelete(card: TransportCard) {
        // The loading flag set here is cleared at the end of this method on every path. When
        // deletion goes ahead, it therefore stays on until processDeleteCard and its refresh
        // return.
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(true))
        runCatching { transportCardsService.getUnwrittenPayments(card.id) }
            .onSuccess {
                // Deletion goes ahead only when the service returns an empty list. A list with
                // even one entry shows the popup and leaves the card in place.
                if (it.isEmpty()) {
                    processDeleteCard(card)
                } else {
                    publish(DashboardStore.Label.ShowPopup(getHasUnwrittenNfcPayment()))
                }
            }
            .onFailure {
                // A failed lookup never attempts deletion. The error label is published before the
                // loading flag is cleared.
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = it,
                    ioDispatcher = ioDispatcher,
                    transportCardType = card.type.value,
                    onLogout = { processCheckCardForDeleteLogout(it) },
                    onMessage = { throwable, message -> processCheckCardForDeletePopup(throwable, message) }
                )
            }
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(false))
    }

    // This method dispatches no loading state of its own. In this class it is only called from
    // processCheckCardForDelete, which already holds the flag on.
    private suspend fun processDeleteCard(card: TransportCard) {
        runCatching { transportCardsService.deleteTransportCard(card.id) }
            .onSuccess {
                // Deletion sends two events: one carrying the card number and type, and one with
                // no parameters.
                analyticsManager.sendAnalyticEvent(
                    event = ru.renremex.gorodpay.cards.data.AnalyticsEvents.onTransportCardDeleted(
                        cardNumber = card.cardNumber,
                        cardType = card.type.value
                    )
                )
                analyticsManager.sendAnalyticEvent(
                    event = ru.renremex.gorodpay.cards.data.AnalyticsEvents.onTransportCardDeleted1
                )
                // The refresh runs only after a successful delete, so a failure leaves the current
                // card list as it is.
                refreshCards()
            }
            .onFailure { error ->
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = error,
                    ioDispatcher = ioDispatcher,
                    transportCardType = card.type.value,
                    onLogout = { processDeleteCardLogout(it) },
                    onMessage = { throwable, message -> processDeleteCardErrorPopup(throwable, message) }
                )
            }
    }

    private suspend fun processRenameCard(
        card: TransportCard,
        cardName: String
    ) {
        // The request carries only the card id and the new name.
        val request = UpdateTransportCardRequest(
            cardId = card.id,
            cardName = cardName
        )
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(true))
        runCatching { transportCardsService.updateTransportCard(request) }
            .onSuccess { response ->
                analyticsManager.sendAnalyticEvent(ru.renremex.gorodpay.cards.data.AnalyticsEvents.onTransportCardRenamed1)
                analyticsManager.sendAnalyticEvent(
                    event = ru.renremex.gorodpay.cards.data.AnalyticsEvents.onTransportCardRenamed(
                        cardType = card.type.value,
                        cardNumber = card.cardNumber
                    )
                )
                refreshCards()
            }
            .onFailure { error ->
                dispatch(DashboardStore.Result.UpdateCardsLoadingState(false))
                // On failure the loading flag is cleared and the screen is set to LOADED before
                // the error is reported, so the screen leaves its loading state even if an error
                // label follows.
                dispatch(DashboardStore.Result.UpdateScreenState(LceState.LOADED))
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = error,
                    ioDispatcher = ioDispatcher,
                    transportCardType = card.type.value,
                    onLogout = { processRenameCardLogout(it) },
                    onMessage = { throwable, message -> processRenameCardErrorPopup(throwable, message) }
                )
            }
    }

    // Only publishes a navigation label, with no service call and no state change.
    private suspend fun processNotAvailableCardClicked() {
        publish(DashboardStore.Label.OpenMapScreen)
    }

    /**
     * Picks the registration path for a card type. The matching settings entry supplies the
     * allowed registration types, which are filtered by NFC hardware support and isOnlyNfc, and
     * the resulting set decides which Label is published. The flags only select analytics events;
     * if both isFromDashboard and isFromRegistration are true, only the dashboard events are sent.
     */
    private suspend fun processTransportCardAddClicked(
        transportCardType: TransportCardType,
        isFromDashboard: Boolean = false,
        isFromRegistration: Boolean = false,
        isOnlyNfc: Boolean = false,
    ) {
        with(analyticsManager) {
            if (isFromDashboard) {
                sendAnalyticEvent(
                    AnalyticsEvents.onAddTransportCardClicked(transportCardType.value)
                )
                sendAnalyticEvent(
                    AnalyticsEvents.OnAddTransportCardBannerClicked1(transportCardType.value)
                )
            } else if (isFromRegistration) {
                sendAnalyticEvent(AnalyticsEvents.onAddCardAfterRegistrationScreenOpened1)
            }
        }

        // Only a failure of the settings fetch reaches onFailure, which hands it to processFail
        // together with the card type. Exceptions thrown inside the onSuccess block are not caught
        // here.
        runCatching {
            municipalitiesSettingsRepository.getTransportCardsSettings()
        }.onSuccess { transportCardSettingsList ->
            val transportCardSettings =
                transportCardSettingsList.firstOrNull { transportCardType == it.cardType }

            // When no settings entry matches the type, the available types are empty, which leads
            // to the error popup below. Converting to a set drops duplicate types before
            // filtering.
            val registrationFlowTypes = transportCardSettings?.availableRegistrationTypes.orEmpty()
                .toSet()
                .let {
                    getRegistrationFlowTypes(
                        it,
                        nfcTagHandler.isNfcHardwareSupport,
                        isOnlyNfc
                    )
                }

            // If filtering leaves only NFC, the NFC screen opens directly. If it leaves MANUAL and
            // NFC, the add flow receives both. If nothing remains, the error popup is shown.
            when {
                registrationFlowTypes.isEmpty() -> {
                    publish(
                        DashboardStore.Label.ShowPopup(getErrorAddedTransportCard())
                    )
                }
                registrationFlowTypes.size == 1 && registrationFlowTypes.first() == RegistrationFlowType.MANUAL -> {
                    publish(
                        DashboardStore.Label.OpenTransportCardAddByManual(transportCardType)
                    )
                }
                registrationFlowTypes.size == 1 && registrationFlowTypes.first() == RegistrationFlowType.NFC -> {
                    publish(
                        DashboardStore.Label.OpenTransportCardAddByNfc(transportCardType)
                    )
                }
                else -> {
                    publish(
                        DashboardStore.Label.OpenTransportCardAddFlow(
                            transportCardType,
                            registrationFlowTypes
                        )
                    )
                }
            }
        }.onFailure { error ->
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                error,
                ioDispatcher,
                transportCardType.value,
                ProcessTransportCardAddClickedLogoutHandler(this),
                ProcessTransportCardAddClickedErrorHandler(this)
            )
        }
    }

    /**
     * Sends two analytics events, calls refreshCards, dispatches the new card in
     * UpdateAddedTransportCard, then publishes the success popup.
     */
    suspend fun processTransportCardAdded(transportCard: TransportCard) {
        with(analyticsManager) {
            sendAnalyticEvent(
                AnalyticsEvents.onTransportCardAdded(
                    transportCard.cardNumber,
                    transportCard.type.value
                )
            )
            sendAnalyticEvent(
                AnalyticsEvents.OnTransportCardAdded1(transportCard.type.value)
            )
        }
        refreshCards()
        dispatch(DashboardStore.Result.UpdateAddedTransportCard(transportCard))
        publish(
            DashboardStore.Label.ShowPopup(
                getSuccessAddedTransportCard()
            )
        )
    }

    /**
     * Searches only the TransportCard entries in the current cards list. If the list is null or no
     * id matches, it returns without sending analytics or navigating.
     */
    private suspend fun processTransportCardClicked(transportCardId: String) {
        val transportCard =
            getState().cards?.filterIsInstance<TransportCard>()?.firstOrNull { it.id == transportCardId }
                ?: return

        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportCardClicked1(transportCard.type.value))

        publish(DashboardStore.Label.OpenTransportCardDetailsScreen(transportCard))
    }

    /**
     * Does nothing when state holds no added card. The barcode flag is cleared whether or not its
     * event was sent, so that event fires at most once each time the flag is set. The added card
     * is cleared before replenish navigation starts.
     */
    suspend fun processTransportCardReplenishClicked() {
        val addedCard = getState().currentAddedTransportCard ?: return

        if (appStateSource.isTransportCardAddByBarcode) {
            analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.OnTransportCardAddedByBarcodeAndReplenishClicked1(
                    addedCard.type.value
                )
            )
        }
        appStateSource.isTransportCardAddByBarcode = false

        dispatch(DashboardStore.Result.UpdateAddedTransportCard(null))

        processOpenReplenishTransportCardFlow(addedCard)
    }

    private suspend fun processOpenReplenishTransportCardFlow(card: TransportCard) {
        // TROIKA and ECARTA publish their own replenish Labels, and UNIFIED calls
        // getTransportCardUnwrittenCardInfo. Any other flow type publishes nothing.
        when (card.replenishSetting.replenishFlowType) {
            ReplenishFlowType.TROIKA -> {
                publish(DashboardStore.Label.OpenTroikaReplenishFlow(card))
            }
            ReplenishFlowType.ECARTA -> {
                publish(DashboardStore.Label.OpenEcartaReplenishFlow(card))
            }
            ReplenishFlowType.UNIFIED -> {
                getTransportCardUnwrittenCardInfo(card)
            }
            else -> Unit
        }
    }

    /**
     * The recorded flag is always set to true here, whatever was passed in. The type is stored
     * with a null second value, then the recorded popup is shown and refreshCards runs.
     */
    private suspend fun processTransportCardRecorded(type: TransportCardType) {
        dispatch(
            DashboardStore.Result.UpdateReplenishedTransportCardType(
                type,
            )
        )
        dispatch(DashboardStore.Result.UpdateRecordedTransportCard(true))
        val message = toRecordedPopupScreenModel(
            type,
            TRANSPORT_CARD_REPLENISHED_REQUEST_CODE,
        )
        publish(DashboardStore.Label.ShowPopup(message))
        refreshCards()
    }

    /**
     * Открытие экрана обновления карты.
     */
    suspend fun getTransportCardUnwrittenCardInfo(card: TransportCard) {
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(isLoading = true))
        // Only the last mapped payment is used. With payments A and B, B goes to
        // processTransportCardUnrecorded. With an empty list, the elvis branch falls through to
        // getTransportCardReplenishInfo.
        runCatching {
            transportCardsService.getUnwrittenPayments(card.id)
        }.onSuccess { payments ->
            payments.map { it.toDomain(card) }
                .lastOrNull()
                ?.let { processTransportCardUnrecorded(invoiceData = it) } ?: getTransportCardReplenishInfo(card = card)
        }.onFailure { throwable ->
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                throwable,
                ioDispatcher,
                card.type.value,
                UnwrittenCardInfoLogoutLambda(this),
                UnwrittenCardInfoErrorLambda(this),
            )
        }
        // This runs after both branches, so the flag set on entry is cleared even after the nested
        // replenish check.
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(isLoading = false))
    }

    /**
     * Открытие экрана пополнения проездного.
     */
    suspend fun getTransportCardReplenishInfo(card: TransportCard) {
        // On success this sets no loading state of its own, so the caller must set and clear it,
        // as getTransportCardUnwrittenCardInfo does.
        runCatching {
            transportCardsService.checkCardForRefill(card.id).toTariffs(card.type, baseUrl)
        }.onSuccess { tariff ->
            if (tariff.isEmpty()) {
                // An empty tariff list publishes a popup only for Tumen cards. For any other card
                // type, nothing is published.
                if (card.type.isTumenTransportCard()) {
                    publish(DashboardStore.Label.ShowPopup(getErrorRefillTumenCard()))
                }
            } else {
                publish(DashboardStore.Label.OpenUnifiedReplenishFlow(card, tariff))
            }
        }.onFailure { throwable ->
            when {
                // A delayed-payment error is not reported as a failure. It opens the unrecorded
                // path with the card and null invoice fields.
                throwable.isContainsDelayedPaymentException -> processTransportCardUnrecorded(invoiceData = UnwrittenPayment(card, null, null))
                else -> processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    throwable,
                    ioDispatcher,
                    card.type.value,
                    ReplenishInfoLogoutLambda(this),
                    ReplenishInfoErrorLambda(this),
                )
            }
        }
    }

    /**
     * The recorded flag here comes from isWroteOnCard, so a top-up not yet written to the card
     * stores false.
     */
    suspend fun processTransportCardReplenished(resultModel: ReplenishResultModel) {
        dispatch(DashboardStore.Result.UpdateReplenishedTransportCardType(resultModel.transportCard.type))
        dispatch(DashboardStore.Result.UpdateRecordedTransportCard(resultModel.isWroteOnCard))

        val screeModel = resultModel.toReplenishSuccessPopupScreenModel(TRANSPORT_CARD_REPLENISHED_REQUEST_CODE)
        publish(DashboardStore.Label.ShowPopup(screeModel))

        refreshCards()
    }

    /**
     * The payment counts as unrecorded only when the device has NFC hardware and the card's
     * replenish setting allows NFC replenishment. Only then is the invoice kept in state and a
     * request code passed to the popup. For example, with no NFC hardware the flag is false,
     * state is left as it was, and the popup is built from false with a null request code.
     */
    internal suspend fun processTransportCardUnrecorded(invoiceData: UnwrittenPayment) {
        val unrecordedPayment = nfcTagHandler.isNfcHardwareSupport && invoiceData.card.replenishSetting.isNfcReplenishEnabled
        val requestCode = if (unrecordedPayment) TRANSPORT_CARD_UNRECORDED_DIALOG_REQUEST_CODE else null
        if (unrecordedPayment) {
            dispatch(DashboardStore.Result.UpdateUnrecordedInvoiceData(invoiceData))
        }
        val dialog = toHasDelayedPopupScreenModel(unrecordedPayment, requestCode)
        publish(DashboardStore.Label.ShowPopup(dialog))
    }

    /**
     * Called when a transport card popup closes; each popup type leads to its own follow-up.
     */
    internal suspend fun processTransportCardPopupClosed(popupType: TransportCardPopupClosedType) {
        when (popupType) {
            TransportCardPopupClosedType.ADDED -> appStateSource.isTransportCardAddByBarcode = false
            TransportCardPopupClosedType.REPLENISHED -> {
                // If no replenished card type is in state, this branch does nothing, with no
                // analytics and no popup.
                getState().currentReplenishedTransportCardType?.let { cardType ->
                    if (cardType.isTroikaTransportCard() && !getState().isCurrentPaymentWroteOnCard) {
                        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onTroikaReplenishedDeferredConfirmClicked1)
                    } else if (getState().isCurrentPaymentWroteOnCard) {
                        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportCardPaymentWasWritten1(cardType.value))
                    }
                    // Sent for every replenished card, along with the customer id from app state.
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportCardReplenished1(
                        cardType.value,
                        appStateSource.customerId,
                    ))
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.frkPopupWasShown1)
                    AdvertisementPopupScreenModel(
                        title = getFrkPopupContent().first,
                        text = getFrkPopupContent().second,
                        buttonText = getFrkPopupButtonText(),
                        requestCode = FRK_POPUP_REQUEST_CODE,
                        background = getFrkPopupBackground(cardType)
                    ).let { popupModel ->
                        publish(DashboardStore.Label.ShowAdvertisementPopup(popupModel))
                    }
                }
            }
            TransportCardPopupClosedType.UNRECORDED -> {
                // Returns when no invoice was saved, so a second close does nothing because the
                // invoice is cleared below.
                val unrecordedInvoiceData = getState().currentUnrecordedInvoiceData ?: return
                publish(DashboardStore.Label.OpenNfcWriterScreen(unrecordedInvoiceData))
                // Clearing the invoice after publishing stops the same invoice from opening the
                // writer screen again.
                dispatch(DashboardStore.Result.UpdateUnrecordedInvoiceData(null))
            }
        }
    }

    /**
     * Logs the click and asks the UI to show the bank card add dialog.
     */
    private suspend fun processBankCardAddClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.addBankCardClicked1)
        publish(DashboardStore.Label.ShowBankCardAddDialog)
    }

    /**
     * Raises the cards loading flag, then registers a card. On success it needs both an invoice id
     * and a register URL.
     */
    internal suspend fun processBankCardAddContinueClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.addCardConfirmClicked)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.addBankCardConfirmClicked1)
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(isLoading = true))
        // runCatching turns any exception from registerCard into a failed Result, so errors reach
        // the else branch instead of leaving this method.
        val registerResult = runCatching { bankCardsService.registerCard() }
        if (registerResult.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked.
            val registerResponse = registerResult.getOrThrow()
            val invoiceId = registerResponse.invoiceId
            val registerUrl = registerResponse.registerUrl
            // If either field is null, a common error dialog is shown and the loading flag is
            // cleared before returning.
            if (invoiceId == null || registerUrl == null) {
                publish(DashboardStore.Label.ShowPopup(commonErrorDialog))
                dispatch(DashboardStore.Result.UpdateCardsLoadingState(isLoading = false))
                return
            }
            // The invoice id is stored in state before the register screen opens with the URL.
            dispatch(DashboardStore.Result.UpdateBankCardAddInvoice(invoiceId))
            publish(DashboardStore.Label.OpenBankCardAddScreen(registerUrl))
        } else {
            // In the failure branch the exception is present. It is handed to processFail with the
            // IO dispatcher and this executor's fail action and recovery callbacks.
            registerResult.exceptionOrNull()?.let { exception ->
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    exception,
                    ioDispatcher,
                    onLogout = { processBankCardAddContinueClickedLogout(it) },
                    onMessage = { throwable, message -> processBankCardAddContinueClickedPopup(throwable, message) },
                )
            }
        }
    }

    /**
     * Uses the passed invoice id, or the one kept in state; if both are null it returns before any
     * service call or state change.
     */
    private suspend fun processBankCardAdded(invoiceId: String?) {
        val id = invoiceId ?: getState().currentAddBankCardInvoiceId

        id ?: return

        runCatching {
            bankCardsService.getInvoiceInfo(id)
        }.onSuccess {
            val isDuplicatedForCurrentUser = it.isDuplicatedForCurrentUser
            // An invoice that is still only created ends the handling without resetting the state
            if (it.status == "Created") {
                return
            } else if (isDuplicatedForCurrentUser == true) {
                // A card already added by this user only shows a popup, so the appended set and
                // the card list stay as they are.
                publish(DashboardStore.Label.ShowPopup(getErrorAddedBankCard()))
            } else {
                // Builds a new mutable set from the stored one, adds the card id only when
                // present, then assigns the whole set back.
                val currSet = appStateSource.appendedBankCardsSet.orEmpty().toMutableSet()
                it.cardId?.let { id -> currSet.add(id) }
                appStateSource.appendedBankCardsSet = currSet
                refreshCards()
            }
        }.onFailure {
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                it,
                ioDispatcher,
                onLogout = { processBankCardAddedLogout(it) },
                onMessage = { throwable, message -> processBankCardAddedPopup(throwable, message) }
            )
        }
        // Reached after failures and after every success except a "Created" invoice, which returns
        // early from the function. Clearing the id means a later call without an id stops at the
        // null check.
        dispatch(DashboardStore.Result.UpdateBankCardAddInvoice(null))
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(false))
    }

    private fun processBankCardAddedPopupClosed() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.addBankCardToDashboardButtonClicked1)
    }

    private suspend fun processBankCardClicked(cardId: String) {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnCardClicked(cardId))
        // Looks only at BankCard entries in the state's cards and matches on id. Null cards or no
        // match return after the analytics event has already been sent.
        val card = getState().cards?.firstOrNull {
            (it as? BankCard)?.id == cardId
        } as? BankCard ?: return
        if (card.isVirtualCard) {
            processLoadVirtualCardUrl()
        } else {
            publish(DashboardStore.Label.OpenBankCardDetailsScreen(card))
        }
    }

    private suspend fun processLoadVirtualCardUrl() {
        // The screen shows loading until the LOADED dispatch at the end, which runs after both
        // success and failure.
        dispatch(DashboardStore.Result.UpdateScreenState(LceState.IS_LOADING))
        runCatching {
            dashboardService.authenticate().toFlowModel()
        }.onSuccess {
            val url = it.viewUrl
            // An ERROR status and a null or blank url both show the same popup. For example, a
            // non-error status with viewUrl "" still shows the popup, so only a non-blank url
            // opens the details screen.
            when {
                it.status == VirtualCardAuthenticateFlowStatus.ERROR -> publish(
                    DashboardStore.Label.ShowPopup(
                        getErrorVirtualCard()
                    )
                )
                url.isNullOrBlank() -> publish(
                    DashboardStore.Label.ShowPopup(
                        getErrorVirtualCard()
                    )
                )
                else -> {
                    publish(
                        DashboardStore.Label.OpenVirtualCardDetailsScreen(
                            it.viewUrl
                        )
                    )
                }
            }
        }.onFailure {
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                it,
                ioDispatcher,
                onLogout = { processLoadVirtualCardUrlLogout(it) },
                onMessage = { throwable, message -> processLoadVirtualCardUrlErrorPopup(throwable, message) }
            )
        }
        dispatch(DashboardStore.Result.UpdateScreenState(LceState.LOADED))
    }

    private suspend fun processBankCardTicketBought() {
        // The event carries the customer id from app state, and the cards are then refreshed to
        // include the bought ticket.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTicketBoughtSuccess1(appStateSource.customerId))
        refreshCards()
    }

    suspend fun getMunicipalitySettings(municipalityId: Long) {
        runCatching {
            municipalitiesSettingsRepository.getMunicipalitySettings(municipalityId)
        }.onSuccess {
            // Null settings open region selection, yet null is still dispatched into state.
            // Failures are only logged and leave the state unchanged.
            if (it == null) {
                publish(DashboardStore.Label.OpenRegionSelection)
            }
            dispatch(DashboardStore.Result.UpdateMunicipalitySettings(it))
        }.onFailure { Timber.e(it) }
    }

    private suspend fun getMunicipalityTransportCardSettings() {
        runCatching {
            municipalitiesSettingsRepository.getTransportCardsSettings()
        }.onSuccess { settings ->
            val availableTransportCards = getState().municipalitySettings?.transportCardTypeIds
            // Keeps only the settings whose id appears in transportCardTypeIds; for example, ids [1, 3]
            // against settings 1, 2 and 3 keep 1 and 3, and a null list keeps none.
            val settingsFilteredByEnabled = settings.filter { it.id in (availableTransportCards ?: emptyList()) }
            dispatch(DashboardStore.Result.UpdateMunicipalityTransportCardSettings(settingsFilteredByEnabled))
        }.onFailure {
            Timber.e(it)
        }
    }

    private suspend fun getMunicipalityRzdSettings(municipalityId: Long, refresh: Boolean = false) {
        runCatching {
            municipalitiesSettingsRepository.getRzdMunicipalitiesSettings(
                municipalityId,
                refresh
            )
        }.onSuccess { ticketsSettings ->
            dispatch(DashboardStore.Result.UpdateMunicipalityRzdSettings(ticketsSettings))
            // Written on every successful load, so a disabled response turns the train replica flag off
            // again.
            isActiveTrainTicketsReplica.value = ticketsSettings.enabled
            if (ticketsSettings.enabled) {
                // Only the currently active key is refreshed, and the analytics event fires only on this
                // enabled path.
                ticketsReplica.refresh(ticketsReplicaActiveKey.value)
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.buyTicketBlockWasShown1)
            }

        }.onFailure {
            Timber.e(it)
        }
    }

    private suspend fun getMunicipalityQrCodeSettings(municipality: Municipality, tid: String? = null, refresh: Boolean = false) {
        runCatching {
            municipalitiesSettingsRepository.getQrCodeMunicipalitiesSettings(
                municipality.id,
                refresh
            )
        }.onSuccess { qrCodeSettings ->
            dispatch(DashboardStore.Result.UpdateMunicipalityQrCodeSettings(qrCodeSettings))

            // The card id fetch is suspended to completion before the replica refresh below, so its
            // Result is dispatched first.
            if (qrCodeSettings.enabled && qrCodeSettings.isQrBoughtByProvider && qrCodeSettings.qrProvider == QrProvider.Tps) {
                getQrTpsCardId(qrCodeSettings)
            }

            if (qrCodeSettings.enabled && qrCodeSettings.isQrBoughtByProvider) {
                isActiveQrCodeTicketsReplica.value = true
                qrProviderStateFlow.value = qrCodeSettings.qrProvider
                // The refresh reads the provider that was just stored, which keeps the replica key in step
                // with the flow.
                qrCodeTicketsReplica.refresh(qrProviderStateFlow.value)
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnBuyQrTicketBannerSeen(municipality.name)
                )
            }

            // A passed tid opens the buy screen for Tps even when tickets are not bought by provider;
            // the raw string is wrapped as RawQr input.
            if (tid != null && qrCodeSettings.enabled && qrCodeSettings.qrProvider == QrProvider.Tps) {
                val tidInfo = TidInfo(Tid(tid), TidInputType.RawQr)
                publish(DashboardStore.Label.OpenQrCodeBuyTicket(tidInfo))
            }

        }.onFailure {
            Timber.e(it)
        }
    }

    private suspend fun getQrTpsCardId(qrCodeMunicipalitiesSettings: QrCodeMunicipalitiesSettings) {
        runCatching {
            qrCodeTicketHistoryRepository.getCardId(true)
        }.onSuccess { cardId ->
            dispatch(DashboardStore.Result.UpdateQrCodeCardId(cardId))
            // A waiting start page is opened with the settings and card id, then cleared to null so a
            // later load does not reopen it.
            getState().qrCodeStartPage?.let {
                processOpenQrCodeStartScreen(
                    qrData = Pair(qrCodeMunicipalitiesSettings, cardId),
                    startScreen = it
                )
                dispatch(DashboardStore.Result.UpdateQrCodeStartPage(null))
            }
        }.onFailure {
            Timber.e(it)
        }
    }
}
