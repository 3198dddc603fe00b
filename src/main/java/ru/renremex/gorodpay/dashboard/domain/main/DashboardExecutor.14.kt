/*
 * Handles dashboard card intents. It records state changes through Results with dispatch and sends
 * one-off UI events as Labels with publish. The transport-card flows keep an unrecorded invoice in
 * state from the moment its popup is shown until that popup closes, so
 * processTransportCardUnrecorded must run before the UNRECORDED close branch can open the writer
 * screen. Closing a replenish popup reads the card type and write flag from state to choose
 * analytics events, then shows an advertisement popup. Adding a bank card shows a dialog first;
 * continuing registers the card and either opens the returned URL or passes the error to shared
 * failure handling.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.cards.presentation.toHasDelayedPopupScreenModel
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTroikaTransportCard
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler
import ru.renremex.gorodpay.coreui.utils.errorutils.commonErrorDialog
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.dashboard.domain.frkPopupButtonText
import ru.renremex.gorodpay.dashboard.domain.frkPopupContent
import ru.renremex.gorodpay.dashboard.domain.getFrkPopupBackground

/**
 * As a SuspendDelegationExecutor, it changes store state only through dispatch, emits Labels
 * through publish and reads the current state with getState.
 */
internal class DashboardExecutor(
    private val appEventsHandler: AppEventsHandler,
    private val appStateSource: AppStateSource,
    private val errorHandler: ErrorHandler,
    private val nfcTagHandler: NfcTagHandler,
    private val transportCardsService: TransportCardsService,

    private val bankCardsService: BankCardsService,
    private val notificationsService: NotificationsService,
    private val ussdPaymentsService: UssdPaymentsService,

    private val mainBannerService: MainBannerService,
    private val heroListsService: HeroListsService,
    private val socialLinksService: SocialLinksService,
    private val analyticsManager: AnalyticsManager,
    private val deepLinkParamsFieldKey: String,
    private val paymentResultUrlFieldKey: String,
    private val paymentSumFieldKey: String,
    private val paymentDateFieldKey: String,
    private val paymentId: String,
    private val paymentResult: String,
    private val paymentSucceedResultType: String,
) : SuspendDelegationExecutor<DashboardStore.Intent, Unit, DashboardStore.State, DashboardStore.Result, DashboardStore.Label>() {

    /**
     * The payment counts as unrecorded only when the device has NFC hardware and the card's
     * replenish setting allows NFC replenishment. Only then is the invoice kept in state and a
     * count passed to the popup. For example, with no NFC hardware the flag is false, state is
     * left as it was, and the popup is built from false with a null count.
     */
    internal suspend fun processTransportCardUnrecorded(invoiceData: UnwrittenPayment) {
        val unrecordedPayment = nfcTagHandler.isNfcHardwareSupport() && invoiceData.card.replenishSetting.isNfcReplenishEnabled
        val apiRemainingCount = if (unrecordedPayment) 4 else null
        if (unrecordedPayment) {
            dispatch(DashboardStore.Result.UpdateUnrecordedInvoiceData(invoiceData))
        }
        val dialog = unrecordedPayment.toHasDelayedPopupScreenModel(apiRemainingCount)
        publish(DashboardStore.Label.ShowPopup(dialog))
    }

    /**
     * Called when a transport card popup closes; each popup type leads to its own follow-up.
     */
    internal suspend fun processTransportCardPopupClosed(popupType: TransportCardPopupClosedType) {
        when (popupType) {
            TransportCardPopupClosedType.ADDED -> appStateSource.setTransportCardAddByBarcode(false)
            TransportCardPopupClosedType.REPLENISHED -> {
                // If no replenished card type is in state, this branch does nothing, with no
                // analytics and no popup.
                getState().currentReplenishedTransportCardType?.let { cardType ->
                    if (cardType.isTroikaTransportCard && !getState().isCurrentPaymentWroteOnCard) {
                        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onTroikaReplenishedDeferredConfirmClicked1)
                    } else if (getState().isCurrentPaymentWroteOnCard) {
                        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportCardPaymentWasWritten1(cardType))
                    }
                    // Sent for every replenished card, along with the customer id from app state.
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportCardReplenished1(
                        cardType,
                        appStateSource.getCustomerId(),
                    ))
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.frkPopupWasShown1)
                    AdvertisementPopupScreenModel(
                        title = frkPopupContent.first,
                        description = frkPopupContent.second,
                        closeButtonTitle = frkPopupButtonText,
                        closeButtonMainStyle = 6,
                        backgroundColor = cardType.getFrkPopupBackground()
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
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(loading = true))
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
                dispatch(DashboardStore.Result.UpdateCardsLoadingState(loading = false))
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
                    failAction = { processBankCardAddFailAction() },
                    failRecovery = { _, _ -> processBankCardAddFailRecovery() },
                )
            }
        }
    }
}
