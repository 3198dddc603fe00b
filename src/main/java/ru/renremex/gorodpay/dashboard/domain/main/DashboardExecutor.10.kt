/*
 * Turns dashboard clicks into side effects: each private handler reads the current store state
 * with getState(), sends analytics events, and then either publishes a navigation Label or
 * dispatches a Result that the store reduces into new state. Handlers share no fields of their
 * own, so the store state is the only shared data. Most handlers send analytics before any state
 * check, so an event is recorded even when navigation is skipped. The subscription handler is the
 * only one that calls the network, and it wraps the call in a pair of progress Results.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.stores.InstallerStoreProvider
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.dashboard.data.DashboardService
import ru.renremex.gorodpay.dashboard.domain.MainBannerType
import ru.renremex.gorodpay.dashboard.domain.getDrumBannerPromoUrl
import ru.renremex.gorodpay.dashboard.domain.getPopupPromoUrl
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
import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.domain.dto.OrderId
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams
import ru.renremex.gorodpay.trainticket.domain.dto.TicketReceiptParams

/**
 * Handlers take their inputs from the injected dependencies, which are never reassigned:
 * analyticsManager for events, dashboardService for the subscription session,
 * installerStoreProvider for the store intent, and the error-related three only inside
 * processFail.
 */
internal class DashboardExecutor(
    private val appEventsHandler: AppEventsHandler,
    private val appStateSource: AppStateSource,
    private val errorHandler: ErrorHandler,
    private val dashboardService: DashboardService,
    private val installerStoreProvider: InstallerStoreProvider,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<DashboardStore.Intent, Action, DashboardStore.State, DashboardStore.Result, DashboardStore.Label>() {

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
                    errorHandlerSuspend = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = error,
                    ioDispatcher = ioDispatcher,
                    singleErrorAction = { processSubscriptionClickedFail(it) },
                    networkErrorAction = { failure, _ -> processSubscriptionClickedFail(failure) }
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
        val params = TicketDetailsParams(id = id, position = position, token = null)
        publish(DashboardStore.Label.OpenTicketDetails(params))
    }

    /**
     * Only an analytics event is sent; no label is published. The municipality name may be null
     * and is passed on unchanged.
     */
    private fun processOnExpandQrCodeTicketClicked() {
        val municipalityName = getState().municipalitySettings?.name
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnQrBlockExpandClicked(municipality = municipalityName))
    }

    private suspend fun processBuyQrCodeTicketClicked() {
        // Both the manual-input flag and the provider must be present; if either is missing, the
        // handler returns before sending analytics.
        val isManualInputEnabled = getState().municipalityQrCodeSettings?.isManualInputEnabled ?: return
        val qrProvider = getState().municipalityQrCodeSettings?.qrProvider ?: return
        val municipalityName = getState().municipalitySettings?.name
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnBuyQrTicketClicked(municipality = municipalityName))

        publish(
            OpenQrCodeScannerScreen(
                isManualInputEnabled = isManualInputEnabled,
                qrCodeProvider = qrProvider,
            )
        )
    }

    private suspend fun processQrCodeHistoryClicked() {
        // Only the QR provider is required. qrCardId and the municipality name are passed on
        // exactly as they are held in state.
        val qrProvider = getState().municipalityQrCodeSettings?.qrProvider ?: return
        val qrCardId = getState().qrCardId
        val municipalityName = getState().municipalitySettings?.name
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnQrHistoryClicked(municipality = municipalityName))
        publish(
            OpenQrCodeTicketHistoryScreen(
                qrCardId = qrCardId,
                qrProvider = qrProvider,
            )
        )
    }

    /**
     * orderId is null because this opens an existing ticket from the dashboard rather than a newly
     * placed order.
     */
    private suspend fun processOnQrCodeTicketClicked(id: QrcodeTicketId) {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnActiveQrTicketClickedOnDashboard())
        publish(
            OpenQrcodeTicketDetails(
                qrcodeTicketId = id,
                orderId = null,
            )
        )
    }

    /**
     * The card id is passed as the group id. The reducer decides which group ends up expanded.
     */
    private suspend fun processExpandCardIconClicked(cardId: String) {
        dispatch(UpdateExpandedCardGroup(groupId = cardId))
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
                        cardType = replenishedCardType,
                        promoUrl = getPopupPromoUrl(bannerType),
                        customerId = appStateSource.customerId
                    )
                )
            }
            // The web view opens only when the banner yields a URL. The state reset below still
            // runs either way.
            getPopupPromoUrl(bannerType)?.let {
                publish(OpenPromoWebView(it))
            }
            // The replenished type and the recorded-card flag are cleared for every FrkBanner
            // click. Banner types other than these two do nothing.
            dispatch(UpdateReplenishedTransportCardType(null, null))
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

}
