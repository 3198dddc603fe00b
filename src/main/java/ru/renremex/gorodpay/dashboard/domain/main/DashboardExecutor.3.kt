/*
 * Runs the dashboard store's startup. On the Init action it sends the opening analytics, routes
 * the configured start screen and starts background collectors for push deep links, region
 * changes, user settings and active train tickets. It then refreshes settings and the
 * unread-notification count, shows shimmers, loads all data and marks the screen loaded. State
 * changes leave only as dispatched Result values, and one-off prompts or navigation leave as
 * published Labels. Train-ticket observation is driven by two state flows: a flag and a key.
 * Together they choose the key passed to the replica observer, or null while the flag is off.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import android.os.Build

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.keyed_paged.KeyedPagedReplica

import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService
import ru.renremex.gorodpay.cards.data.common.CardsRepository
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.cards.domain.transportcards.CheckUncommitedInvoiceIdInteractor
import ru.renremex.gorodpay.core.data.annotation.BaseUrl
import ru.renremex.gorodpay.core.data.api.notifications.NotificationsService
import ru.renremex.gorodpay.core.data.api.stories.StoriesRepository
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.stores.InstallerStoreProvider
import ru.renremex.gorodpay.core.domain.userinfo.UserInfoProvider
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.dashboard.data.DashboardService
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.QrCodeTicketHistoryRepository
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket
import ru.renremex.gorodpay.trainticket.data.tickets.TicketsRepository
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType

/**
 * The constructor parameters without val are used only during construction. dispatchersProvider
 * goes to the superclass, and ticketsRepository only supplies the tickets replica field.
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
    private val cardsRepository: CardsRepository,
    private val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository,
    private val notificationLinkSource: NotificationLinkSource,
    private val installerStoreProvider: InstallerStoreProvider,
    private val userInfoProvider: UserInfoProvider,
    private val checkUncommitedInvoiceIdInteractor: CheckUncommitedInvoiceIdInteractor,
    private val analyticsManager: AnalyticsManager,
    private val initialModel: DashboardScreenModel,
    private val qrCodeTicketHistoryRepository: QrCodeTicketHistoryRepository,
    ticketsRepository: TicketsRepository
) : SuspendDelegationExecutor<DashboardStore.Intent, DashboardStore.Action, DashboardStore.State, DashboardStore.Result, DashboardStore.Label>(dispatchersProvider) {

    /**
     * Works with ticketsReplicaActiveKey. While this flag is false, the selector in
     * observeActiveTickets yields null instead of a key. It starts as false.
     */
    private val isActiveTrainTicketsReplica = MutableStateFlow(false)
    private val ticketsReplicaActiveKey = MutableStateFlow<TicketType>(TicketType.Active)
    private val ticketsReplica: KeyedPagedReplica<TicketType, List<Ticket>> =
        ticketsRepository.activeTicketsReplica
    private val isActiveQrCodeTicketsReplica = MutableStateFlow(false)
    /**
     * Starts as Tps and is the provider key paired with the QR ticket replica below.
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
     * The selector returns the current key while isActive is true and null otherwise. Each
     * resulting replica state is dispatched to replace the previous one, and collectLatest drops a
     * pending dispatch when a newer state arrives.
     */
    private suspend fun observeActiveTickets() {
        ticketsReplica
            .observe(
                scope,
                isActiveTrainTicketsReplica,
                ticketsReplicaActiveKey
            ) { isActive, key ->
                if (isActive) {
                    key
                } else {
                    null
                }
            }.collectLatest { activeTicketsResult ->
                dispatch(DashboardStore.Result.UpdateActiveTicketsTicketsReplicaState(ticketsReplicaState = activeTicketsResult))
            }
    }
}
