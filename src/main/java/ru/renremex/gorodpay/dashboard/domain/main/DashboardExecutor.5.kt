/*
 * Turns each dashboard intent into work for the store. A branch either dispatches a Result
 * straight to the reducer, publishes a Label for a one-off view effect such as a popup, sends an
 * analytics event, or calls a process or refresh handler on this executor. Many intents share a
 * handler. Card edits, region selection, story closing and notification updates all end in a
 * reload of the affected data rather than a local state edit. Where a branch sends an analytics
 * event together with other work, the event is sent first.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.dashboard.domain.MainBannerType
import ru.renremex.gorodpay.dashboard.domain.getFrkPopupBackground
import ru.renremex.gorodpay.dashboard.domain.getFrkPopupButtonText
import ru.renremex.gorodpay.dashboard.domain.getFrkPopupContent

/**
 * The analytics manager is the only dependency. It is used directly in the few branches that send
 * events without delegating them to a handler.
 */
internal class DashboardExecutor(
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<
        DashboardStore.Intent, DashboardStore.Action, DashboardStore.State,
        DashboardStore.Result, DashboardStore.Label
        >() {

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
                        maxLines = 6,
                        backGround = getFrkPopupBackground()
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

}
