/*
 * Runs the rates screen's store by turning the Init action and screen intents into state results
 * and one-off labels. On Init it starts a background job that observes the prepay-tickets replica,
 * keyed by the bank card from the initial model, and then asks for a first refresh. The isActive
 * flow, switched by OnStart and OnStop, is passed to the observer together with the key. Replica
 * loading flags, data and failures become screen-state, ticket, empty or error results. Refresh
 * and retry intents re-request the same key, and a rate click opens ticket details or shows a
 * popup.
 */
package ru.renremex.gorodpay.rates.domain.main

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.renremex.gorodpay.cards.domain.bankcards.RateKey
import ru.renremex.gorodpay.cards.domain.toBankCardType
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.state.toLoadingLceState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.rates.data.AnalyticsEvents
import ru.renremex.gorodpay.rates.data.RatesRepository
import ru.renremex.gorodpay.rates.domain.main.dto.PrepayTicketsKey
import javax.inject.Inject

class RatesExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    ratesRepository: RatesRepository,
    private val analyticsManager: AnalyticsManager,
    private val initialModel: RatesScreenModel,
) : SuspendDelegationExecutor<RatesStore.Intent, RatesStore.Action, RatesStore.State,
        RatesStore.Result, RatesStore.Label>(
    dispatchersProvider = dispatchersProvider
) {

    /**
     * Shared with the replica observer and toggled only by OnStart and OnStop; it starts false, so
     * it stays false until the first OnStart.
     */
    private val isActive = MutableStateFlow(false)

    /**
     * Built once from the initial model's bank card and never reassigned here, so Init, refresh
     * and retry all request the same card's tickets.
     */
    private val prepayTicketsKey =
        MutableStateFlow(
            PrepayTicketsKey(
                cardId = initialModel.bankCard.id,
                cardType = initialModel.bankCard.toBankCardType()
            )
        )

    private val prepayTicketReplica = ratesRepository.prepayTicketsReplica

    override suspend fun executeAction(action: RatesStore.Action, getState: () -> RatesStore.State) {
        when (action) {
            RatesStore.Action.Init -> {
                // Collecting the observed flow suspends, so it runs in its own job; otherwise the
                // refresh below would not be reached while collection lasts.
                getJob {
                    observePrepayTickets()
                }
                prepayTicketReplica.refresh(prepayTicketsKey.value)
            }
        }
    }

    private suspend fun observePrepayTickets() {
        prepayTicketReplica.observe(
            observerCoroutineScope = scope,
            observerActive = isActive,
            key = prepayTicketsKey,
            onError = { error, _ ->
                getJob {
                    processFail(
                        errorHandler,
                        appStateSource,
                        appEventsHandler,
                        error.exception,
                        ioDispatcher,
                        onLogout = { message ->
                            publish(RatesStore.Label.Logout(phone = message))
                        }
                    ) { _, clientErrorData ->
                        // Full-screen error when nothing is shown yet, otherwise a popup
                        if (getState().rates.isEmpty()) {
                            dispatch(
                                RatesStore.Result.UpdateErrorState(
                                    clientErrorData.toCommonGlobalEmptyErrorState()
                                )
                            )
                        } else {
                            publish(
                                RatesStore.Label.ShowPopup(
                                    clientErrorData.toCommonPopupError()
                                )
                            )
                        }
                    }
                }
            }
        ).collectLatest {
            // Every emission updates the loading state first, even when it carries no data yet.
            dispatch(RatesStore.Result.UpdateScreenState(it.loading.toLoadingLceState()))

            // Null data leaves the shown tickets untouched; an empty list switches to the
            // placeholder instead of clearing tickets through UpdateTickets.
            it.data?.let { rates ->
                if (rates.isEmpty()) {
                    dispatch(RatesStore.Result.UpdateEmptyState(getRatesPlaceholderEmptyState()))
                } else {
                    dispatch(RatesStore.Result.UpdateTickets(rates))
                }
            }
        }
    }

    override suspend fun executeIntent(
        intent: RatesStore.Intent,
        getState: () -> RatesStore.State
    ) {
        when (intent) {
            RatesStore.Intent.OnBackPressed -> {
                publish(RatesStore.Label.Back)
            }

            RatesStore.Intent.OnStart -> {
                isActive.value = true
            }

            RatesStore.Intent.OnStop -> {
                isActive.value = false
            }

            RatesStore.Intent.RefreshData -> {
                refreshData()
            }

            RatesStore.Intent.RetryLoadData -> {
                retryLoadData()
            }

            is RatesStore.Intent.RateClick -> {
                processRateClicked(intent.key)
            }

            else -> {
            }
        }
    }

    private suspend fun refreshData() {
        // Refreshing and retrying differ only in the screen state set first; results arrive
        // through the observer started on Init, not from this call.
        dispatch(RatesStore.Result.UpdateScreenState(LceState.IS_REFRESHING))
        prepayTicketReplica.refresh(prepayTicketsKey.value)
    }

    private suspend fun retryLoadData() {
        dispatch(RatesStore.Result.UpdateScreenState(LceState.IS_LOADING))
        prepayTicketReplica.refresh(prepayTicketsKey.value)
    }

    private suspend fun processRateClicked(key: RateKey) {
        // A key missing from the current rates is ignored, while a key mapped to an empty list
        // sends the user back. Only the first ticket decides between details and the
        // errorPayTicket popup, and the click analytics event is sent in both branches. For two
        // tickets under one key, the details label carries the first ticket plus two id and
        // activation-date pairs.
        getState().rates[key]?.let { selectedTickets ->
            val firstTicket = selectedTickets.firstOrNull()
            if (firstTicket == null) {
                publish(RatesStore.Label.Back)
                return
            }
            if (firstTicket.isAvailable) {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTicketClicked(firstTicket)
                )
                publish(
                    RatesStore.Label.ShowTicketDetailsScreen(
                        initialModel.bankCard,
                        firstTicket,
                        selectedTickets.map { it.allPrepayTicketId to it.activationDate }
                    )
                )
            } else {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTicketClicked(firstTicket)
                )
                publish(
                    RatesStore.Label.ShowPopup(
                        getErrorPayTicket()
                    )
                )
            }
        }
    }
}
