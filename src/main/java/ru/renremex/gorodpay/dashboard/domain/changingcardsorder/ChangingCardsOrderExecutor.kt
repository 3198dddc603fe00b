/*
 * Handles the card-reordering screen. It reorders the card list in state as the user drags a card,
 * and on confirmation sends the new order to the server. It then reloads cards and municipality
 * settings and hands the refreshed list back to the dashboard. executeIntent routes each intent:
 * state changes go out as dispatched Results, and navigation and messages as published Labels. The
 * save path first dispatches a loading screen state and clears it on every outcome except a failed
 * reload, which publishes Back instead.
 */
package ru.renremex.gorodpay.dashboard.domain.changingcardsorder

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.renremex.gorodpay.cards.data.common.CardsRepository
import ru.renremex.gorodpay.cards.data.common.dto.CardsResponse
import ru.renremex.gorodpay.cards.data.common.dto.toCardsDomainList
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.CardOrder
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.toCardType
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.dashboard.data.DashboardService
import ru.renremex.gorodpay.dashboard.data.SortedCardRequest
import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.ChangingCardsOrderStore.Intent
import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.ChangingCardsOrderStore.Label
import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.ChangingCardsOrderStore.Result
import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.ChangingCardsOrderStore.State
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitiesSettings



internal class ChangingCardsOrderExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val service: DashboardService,
    private val appStateSource: AppStateSource,
    private val analyticsManager: AnalyticsManager,
    private val cardsRepository: CardsRepository,
    private val municipalitiesSettingsRepository: MunicipalitiesSettingsRepository
) : SuspendDelegationExecutor<Intent, Unit, State, Result, Label>(dispatchersProvider) {

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnBackPressed -> publish(Label.Back)
            is Intent.OnCardMoved -> processOnCardMovedIntent(intent)
            is Intent.OnReadyClicked -> processOnReadyClickedIntent(
                service, appStateSource, analyticsManager
            )
        }
    }

    private suspend fun processOnCardMovedIntent(
        intent: Intent.OnCardMoved
    ) {
        // Works on a mutable copy of the state list, so state only changes through the dispatched
        // Result below.
        getState().changeCardsOrder.toMutableList().apply {
            val fromPosition = intent.oldPosition
            val toPosition = intent.newPosition
            // Move the card step by step so the cards between the positions shift by one
            if (fromPosition < toPosition) {
                // Example: moving index 1 to 3 in [A,B,C,D] swaps (1,2) then (2,3), giving
                // [A,C,D,B]; C and D each shift left by one.
                for (i in fromPosition until toPosition) Collections.swap(this, i, i + 1)
            } else {
                // Example: moving index 3 to 1 in [A,B,C,D] swaps (3,2) then (2,1), giving
                // [A,D,B,C]. When both positions are equal this range is empty, the list stays the
                // same, and it is still dispatched.
                for (i in fromPosition downTo toPosition + 1) Collections.swap(this, i, i - 1)
            }
        }.also {
            dispatch(Result.ChangeCardsOrder(it))
            // Any move enables the Ready button, even one that leaves the order unchanged.
            dispatch(Result.ReadyButtonStateUpdated(true))
        }
    }

    private suspend fun processOnReadyClickedIntent(
        api: DashboardService,
        appStateSource: AppStateSource,
        analyticsManager: AnalyticsManager
    ) {
        // With no change there is nothing to save, so the screen closes without a network call.
        if(!getState().isOrderChanged) {
            publish(Label.Back)
            return
        }
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onChangeCardsOrderSaveButtonClicked1)
        dispatch(Result.ScreenStateUpdated(true))
        // Each card's position in the current list becomes its sort index in the request.
        val list: List<SortedCardRequest> = getState().changeCardsOrder
            .mapIndexed { index: Int, item: CardOrder ->
                return@mapIndexed when (val item = item.card) {
                    is TransportCard -> {
                        SortedCardRequest(
                            item.toCardType(),
                            item.id,
                            index
                        )
                    }
                    is BankCard -> {
                        // The virtual card's new index is stored locally while the request list is
                        // built, before sortCards runs, so it is stored even when the request
                        // later fails.
                        if(item.id == getState().virtualCardReference) {
                            appStateSource.virtualCardSortedIndex = index.toLong()
                        }
                        SortedCardRequest(
                            item.toCardType(),
                            item.id,
                            index
                        )
                    }
                }
            }
        // A failed sortCards call is caught here and turned into a snackbar with the Ready button
        // re-enabled, rather than being thrown out of the executor.
        val result = runCatching {
            api.sortCards(list)
        }
        if(result.isSuccess) {
            loadNewSortCard()
        } else {
            dispatch(Result.ScreenStateUpdated(false))
            publish(Label.ShowSnackBar)
            dispatch(Result.ReadyButtonStateUpdated(true))
        }
    }

    // Loads cards and municipalities settings in parallel, then returns to the dashboard
    private suspend fun loadNewSortCard() {
        runCatching {
            lateinit var cardsInfoAsync: Deferred<CardsResponse>
            lateinit var municipalitiesSettings: Deferred<MunicipalitiesSettings>
            // coroutineScope returns only after both requests finish, and rethrows if either
            // fails, so the awaits below only read completed results and any failure reaches
            // runCatching.
            coroutineScope {
                cardsInfoAsync = async { cardsRepository.getCards(true) }
                municipalitiesSettings =
                    async { municipalitiesSettingsRepository.getMunicipalitiesSettings() }
            }
            cardsInfoAsync.await() to municipalitiesSettings.await()
        }.fold(
            onSuccess = {
                val (cardsInfo, municipalitiesSettings) = it
                cardsInfo.toCardsDomainList(appStateSource, municipalitiesSettings)
            },
            onFailure = {
                analyticsManager.sendAnalyticError(
                    AnalyticError(it)
                )
                publish(Label.Back)
                return
            }
        ).also {
            // Clears loading and re-enables Ready before handing the converted card list to the
            // dashboard.
            dispatch(Result.ScreenStateUpdated(false))
            dispatch(Result.ReadyButtonStateUpdated(true))
            publish(Label.ReturnToDashboard(it))
        }
    }

}
