/*
 * Turns the sheet's intents into analytics events, screen-state results and navigation labels.
 * Back publishes Back directly. The NFC choice publishes a label carrying the current card. The
 * delayed choice asks the transport card service for the card's tariffs and routes by how many
 * come back. Only the delayed path changes state: it dispatches IN_PROGRESS before the request and
 * AVAILABLE afterwards. Failures go to processFail, which gets callbacks that publish Logout or
 * ShowPopup labels.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.cards.data.transportcards.dto.toTariffs
import ru.renremex.gorodpay.core.data.annotation.BaseUrl
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.transportcardreplenish.data.AnalyticsEvents

class ChoosingEcartaFlowTypeBottomSheetExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    @BaseUrl private val baseUrl: String,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val transportCardsService: TransportCardsService,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<
        ChoosingEcartaFlowTypeBottomSheetStore.Intent,
        Nothing,
        ChoosingEcartaFlowTypeBottomSheetStore.State,
        ChoosingEcartaFlowTypeBottomSheetStore.Result,
        ChoosingEcartaFlowTypeBottomSheetStore.Label
        >(
    dispatchersProvider = dispatchersProvider
) {
    override suspend fun executeIntent(
        intent: ChoosingEcartaFlowTypeBottomSheetStore.Intent,
        getState: () -> ChoosingEcartaFlowTypeBottomSheetStore.State
    ) {
        when (intent) {
            is ChoosingEcartaFlowTypeBottomSheetStore.Intent.OnBackPressed -> {
                publish(ChoosingEcartaFlowTypeBottomSheetStore.Label.Back)
            }

            is ChoosingEcartaFlowTypeBottomSheetStore.Intent.OnNfcReplenishTypeClicked -> {
                processOnNfcReplenishTypeClicked()
            }

            is ChoosingEcartaFlowTypeBottomSheetStore.Intent.OnDelayedReplenishTypeClicked -> {
                processOnDelayedReplenishTypeClicked()
            }
        }
    }

    // Reads the card from the current state at click time, so the label carries whatever card the
    // store holds then; no request or state change happens on this path.
    private suspend fun processOnNfcReplenishTypeClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnEcartaReplenishByNfc1)
        publish(ChoosingEcartaFlowTypeBottomSheetStore.Label.OpenNfcInformation(getState().card))
    }

    private suspend fun processOnDelayedReplenishTypeClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnEcartaReplenishDelayed1)
        // The card is read once for the request, while the labels below read the state again
        // through getState.
        val card = getState().card
        // Marks the sheet busy before the network call; the dispatch at the end of the method sets
        // it back to AVAILABLE.
        dispatch(ChoosingEcartaFlowTypeBottomSheetStore.Result.UpdateScreenState(ActionState.IN_PROGRESS))
        // Anything thrown by the request or by the tariff conversion ends up in onFailure, so the
        // method still reaches the final dispatch.
        runCatching {
            transportCardsService.checkCardForRefill(card.id)
                .toTariffs(card.type, baseUrl = baseUrl)
        }.onSuccess {
            // With two tariffs the user picks one on a separate screen; with one tariff the choice
            // is skipped and the replenish screen opens with it; an empty list closes the sheet
            // through Back.
            if (it.size > 1) {
                publish(
                    ChoosingEcartaFlowTypeBottomSheetStore.Label.OpenChoosingReplenishTypeScreen(
                        getState().card,
                        it
                    )
                )
            } else if (it.size == 1) {
                publish(
                    ChoosingEcartaFlowTypeBottomSheetStore.Label.OpenTransportCardReplenishScreen(
                        getState().card,
                        it.first()
                    )
                )
            } else {
                publish(ChoosingEcartaFlowTypeBottomSheetStore.Label.Back)
            }
        }.onFailure {
            // Authentication failures are not reported as replenish errors; for any other error
            // both events are sent, tagged with the card type and card number.
            if (it !is AuthenticationException) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportReplenishFail1(getState().card.type.value))
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.onTransportCardRefillError(
                        getState().card.cardNumber,
                        getState().card.type.value
                    )
                )
            }
            // Error routing is left to processFail; the first lambda publishes Logout with the
            // value it receives, and the second shows a popup built from the message.
            processFail(
                errorHandler,
                appStateSource,
                appEventsHandler,
                it,
                ioDispatcher,
                getState().card.type.value,
                {
                    publish(ChoosingEcartaFlowTypeBottomSheetStore.Label.Logout(it))
                }
            ) { _, message ->
                publish(
                    ChoosingEcartaFlowTypeBottomSheetStore.Label.ShowPopup(
                        message.toCommonPopupError()
                    )
                )
            }
        }
        // Runs after either branch, so the sheet becomes AVAILABLE again whether the tariffs
        // loaded or the request failed.
        dispatch(ChoosingEcartaFlowTypeBottomSheetStore.Result.UpdateScreenState(ActionState.AVAILABLE))
    }
}
