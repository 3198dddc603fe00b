/*
 * Handles the dashboard's transport-card actions. It checks a card for payments not yet written to
 * it, opens top-up when there are none, and reacts to finished top-ups. Results dispatched here
 * change State, and Labels published here carry one-off UI events such as popups and navigation.
 * getTransportCardUnwrittenCardInfo owns the loading flag, and getTransportCardReplenishInfo runs
 * inside it. Failures go to processFail with callbacks that clear loading or open authorization.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.cards.data.transportcards.dto.toDomain
import ru.renremex.gorodpay.cards.data.transportcards.dto.toTariffs
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.cards.presentation.toReplenishSuccessPopupScreenModel
import ru.renremex.gorodpay.cards.presentation.toRecordedPopupScreenModel
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTumenTransportCard
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.coreui.utils.errorutils.isContainsDelayedPaymentException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail

/**
 * baseUrl is used only as an argument to toTariffs when building the tariff list.
 */
class DashboardExecutor(
    private val appEventsHandler: AppEventsHandler,
    private val appStateSource: AppStateSource,
    private val errorHandler: ErrorHandler,
    private val transportCardsService: TransportCardsService,
    private val baseUrl: String,
) : SuspendDelegationExecutor<DashboardStore.Intent, DashboardStore.Action, DashboardStore.State, DashboardStore.Result, DashboardStore.Label>() {

    /**
     * The recorded flag is always set to true here, whatever was passed in. The type is stored
     * with a null second value, then the recorded popup is shown and refreshCards runs.
     */
    private suspend fun processTransportCardRecorded(type: String) {
        dispatch(
            DashboardStore.Result.UpdateReplenishedTransportCardType(
                type,
                null,
            )
        )
        dispatch(DashboardStore.Result.UpdateRecordedTransportCard(true))
        val message = toRecordedPopupScreenModel(
            type,
            3,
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
                card.type,
                {
                    dispatch(DashboardStore.Result.UpdateCardsLoadingState(isLoading = false))
                    publish(DashboardStore.Label.OpenAuthorizationScreen)
                },
            ) {
                dispatch(DashboardStore.Result.UpdateCardsLoadingState(isLoading = false))
            }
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
                if (isTumenTransportCard(card.type)) {
                    publish(DashboardStore.Label.ShowPopup(errorRefillTumenCard))
                }
            } else {
                publish(DashboardStore.Label.OpenUnifiedReplenishFlow(card, tariff))
            }
        }.onFailure { throwable ->
            when {
                // A delayed-payment error is not reported as a failure. It opens the unrecorded
                // path with the card and null invoice fields.
                throwable.isContainsDelayedPaymentException() -> processTransportCardUnrecorded(invoiceData = UnwrittenPayment(card, null, null))
                else -> processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    throwable,
                    ioDispatcher,
                    card.type,
                    {
                        publish(DashboardStore.Label.OpenAuthorizationScreen)
                    },
                ) {
                    dispatch(DashboardStore.Result.UpdateCardsLoadingState(isLoading = false))
                }
            }
        }
    }

    /**
     * The recorded flag here comes from isWroteOnCard, so a top-up not yet written to the card
     * stores false.
     */
    suspend fun processTransportCardReplenished(resultModel: ReplenishResultModel) {
        dispatch(DashboardStore.Result.UpdateReplenishedTransportCardType(resultModel.transportCard.type, null))
        dispatch(DashboardStore.Result.UpdateRecordedTransportCard(resultModel.isWroteOnCard))

        val screeModel = resultModel.toReplenishSuccessPopupScreenModel(3)
        publish(DashboardStore.Label.ShowPopup(screeModel))

        refreshCards()
    }
}
