/*
 * Carries out the dashboard's card actions: deleting a card after checking it, renaming a card,
 * and reacting to a tap on a card that is not available. Each action calls TransportCardsService
 * inside runCatching. Progress is reported by dispatching Results, and navigation, popups and
 * errors by publishing Labels. On success the card actions send analytics events and call
 * refreshCards. Every failure goes through processFail with this executor's handlers, and both of
 * its callbacks simply publish the label they are given.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.common.SuspendDelegationExecutor
import ru.renremex.gorodpay.cards.data.AnalyticsEvents
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.cards.data.transportcards.dto.UpdateTransportCardRequest
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail

/**
 * The five type arguments bind this executor to DashboardStore's Intent, Action, State, Result and
 * Label, so dispatch and publish accept only that store's types.
 */
internal class DashboardExecutor(
    private val transportCardsService: TransportCardsService,
    private val errorHandler: ErrorHandler,
    private val appEventsHandler: AppEventsHandler,
    private val appStateSource: AppStateSource,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<
    DashboardStore.Intent,
    DashboardStore.Action,
    DashboardStore.State,
    DashboardStore.Result,
    DashboardStore.Label
    >() {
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
                    publish(DashboardStore.Label.ShowPopup(hasUnwrittenNfcPayment))
                }
            }
            .onFailure {
                // A failed lookup never attempts deletion. The error label is published before the
                // loading flag is cleared.
                processFail(
                    errorHandler = errorHandler,
                    appUserStateDelegate = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = it,
                    ioDispatcher = ioDispatcher,
                    cardType = card.type,
                    failureAction = { label -> publish(label) },
                    failureHandler = { label, _ -> publish(label) }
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
                    event = AnalyticsEvents.onTransportCardDeleted(
                        loyaltyCardNumber = card.cardNumber,
                        cardType = card.type
                    )
                )
                analyticsManager.sendAnalyticEvent(
                    event = AnalyticsEvents.onTransportCardDeleted1
                )
                // The refresh runs only after a successful delete, so a failure leaves the current
                // card list as it is.
                refreshCards()
            }
            .onFailure { error ->
                processFail(
                    errorHandler = errorHandler,
                    appUserStateDelegate = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = error,
                    ioDispatcher = ioDispatcher,
                    cardType = card.type,
                    failureAction = { label -> publish(label) },
                    failureHandler = { label, _ -> publish(label) }
                )
            }
    }

    private suspend fun processRenameCard(
        card: TransportCard,
        cardName: String
    ) {
        // The request carries only the card id and the new name.
        val request = UpdateTransportCardRequest(
            id = card.id,
            name = cardName
        )
        dispatch(DashboardStore.Result.UpdateCardsLoadingState(true))
        runCatching { transportCardsService.updateTransportCard(request) }
            .onSuccess { response ->
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onTransportCardRenamed1)
                analyticsManager.sendAnalyticEvent(
                    event = AnalyticsEvents.onTransportCardRenamed(
                        cardType = card.type,
                        loyaltyCardNumber = card.cardNumber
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
                    appUserStateDelegate = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = error,
                    ioDispatcher = ioDispatcher,
                    cardType = card.type,
                    failureAction = { label -> publish(label) },
                    failureHandler = { label, _ -> publish(label) }
                )
            }
    }

    // Only publishes a navigation label, with no service call and no state change.
    private suspend fun processNotAvailableCardClicked() {
        publish(DashboardStore.Label.OpenMapScreen)
    }
}
