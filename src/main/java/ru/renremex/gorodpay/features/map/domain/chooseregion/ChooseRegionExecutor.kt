/*
 * Defines a 500 ms default request timeout, private to this file.
 * Drives a region-picking screen by turning two region lists and user intents into store Results
 * and Labels. On Init it starts two long-lived observers: one for the full region list, and one
 * for search results keyed by the debounced text in searchRegionInputStateFlow. Both observers
 * share the isActive flag, which OnStart and OnStop toggle. A list's errors are dispatched only
 * while the screen shows that list: the full list when the search text is empty, the search list
 * otherwise. A region click looks the id up in the visible list and publishes the match as a
 * Label.
 */
package ru.renremex.gorodpay.features.map.domain.chooseregion

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalListEmptyErrorState
import ru.renremex.gorodpay.features.map.data.AnalyticsEvents
import ru.renremex.gorodpay.features.map.data.chooseregion.ChooseRegionRepository
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore.Action
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore.Intent
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore.Label
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore.Result
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore.State

private const val DEFAULT_REQUEST_TIMEOUT_MS = 500L

class ChooseRegionExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    chooseRegionRepository: ChooseRegionRepository,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<
    Intent,
    Action,
    State,
    Result,
    Label,
    >(dispatchersProvider) {

    private val allRegionsReplica = chooseRegionRepository.regionsReplica
    private val searchRegionsReplica = chooseRegionRepository.searchRegionsReplica

    /**
     * Holds the raw query as typed, before any debounce. processRetryClick reads its current value
     * directly, so a retry refreshes with the latest text even if the debounced key has not caught
     * up yet.
     */
    private val searchRegionInputStateFlow = MutableStateFlow("")

    /**
     * Passed to both replica observers. It stays false until OnStart and is set back to false on
     * OnStop.
     */
    private val isActive = MutableStateFlow(false)

    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.Init -> {
                // Each observer runs in its own job because each suspends in collectLatest for as
                // long as it runs. Calling them one after another in a single coroutine would
                // never start the second.
                getJob { registerRegionsObserver() }
                getJob { registerSearchInputObserver() }
            }
        }
    }

    private suspend fun registerRegionsObserver() {
        allRegionsReplica
            .observe(scope, isActive) { loadingError, _ ->
                getJob {
                    // A full-list failure is dispatched only while the search text is empty, so it
                    // never replaces a visible search result. A logout outcome becomes a Logout
                    // label whatever the text is.
                    processFail(
                        errorHandler = errorHandler,
                        appStateSource = appStateSource,
                        appEventsHandler = appEventsHandler,
                        loadingError.exception,
                        ioDispatcher = ioDispatcher,
                        onLogout = { publish(Label.Logout(it)) },
                        onMessage = { _, message ->
                            if (getState().searchRegionText.isEmpty()) {
                                dispatch(
                                    Result.AllRegionsLoading.Failed(
                                        errorState = message.toCommonLocalListEmptyErrorState()
                                    )
                                )
                            }
                        }
                    )
                }
            }
            .collectLatest {
                // Emissions without data are skipped, so the last successful list stays in State
                // until new data arrives.
                it.data?.let { regions ->
                    dispatch(Result.AllRegionsLoading.Succeed(regions))
                }
            }
    }

    /**
     * After debounce and distinctUntilChanged, typing "Mos" and then "Mosc" within 500 ms yields a
     * single key, "Mosc". Editing the text back to the last key before it settles emits nothing
     * new. The suspending stateIn waits for the first debounced value before the replica is
     * observed.
     */
    @OptIn(FlowPreview::class)
    private suspend fun registerSearchInputObserver() {
        // The search query is used as the replica key only after typing settles
        searchRegionInputStateFlow
            .debounce(500L)
            .distinctUntilChanged()
            .onEach { dispatch(Result.SearchRegionsLoading.Started) }
            .stateIn(scope)
            .let { inputState ->
                searchRegionsReplica
                    .observe(scope, isActive, inputState) { loadingError, _ ->
                        getJob {
                            // This mirrors the full-list branch. A search failure is dispatched
                            // only while the search text is non-empty.
                            processFail(
                                errorHandler = errorHandler,
                                appStateSource = appStateSource,
                                appEventsHandler = appEventsHandler,
                                loadingError.exception,
                                ioDispatcher = ioDispatcher,
                                onLogout = { publish(Label.Logout(it)) },
                                onMessage = { _, message ->
                                    if (getState().searchRegionText.isNotEmpty()) {
                                        dispatch(
                                            Result.SearchRegionsLoading.Failed(
                                                errorState = message.toCommonLocalListEmptyErrorState()
                                            )
                                        )
                                    }
                                }
                            )
                        }
                    }
            }
            .collectLatest {
                // Only emissions that carry data update the search list. The Started result
                // dispatched for each new settled key is replaced once data for that key arrives.
                it.data?.let { regions ->
                    dispatch(Result.SearchRegionsLoading.Succeed(regions))
                }
            }
    }

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnBackPressed -> publish(Label.Back)
            is Intent.OnRegionClicked -> processRegionClicked(intent.id)
            is Intent.OnRetryClicked -> processRetryClick()
            is Intent.OnSearchTextUpdated -> processOnSearchTextUpdated(intent.searchText)
            is Intent.OnStart -> isActive.value = true
            is Intent.OnStop -> isActive.value = false
        }
    }

    /**
     * A whitespace-only query counts as no search here, so the id is looked up in the full list.
     */
    private suspend fun processRegionClicked(id: String) {
        getState().let { state: State ->
            val needShowAllRegions = state.searchRegionText.isBlank()
            (
                if (needShowAllRegions) {
                    state.allRegionsState.regions.find { it.id == id }
                } else {
                    state.searchRegionsState.regions.find { it.id == id }
                }
                )?.let { region ->
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onRegionClicked(region.name))
                // An id found in neither list sends no analytics and publishes no label.
                publish(Label.RegionSelected(region))
            }
        }
    }

    /**
     * Only the lists currently holding an error are retried, and one click can retry both. Started
     * is dispatched before each refresh so the error view is replaced by loading at once.
     */
    private suspend fun processRetryClick() {
        getState().let { state: State ->
            if (state.allRegionsState.errorState != null) {
                dispatch(Result.AllRegionsLoading.Started)
                allRegionsReplica.refresh()
            }
            if (state.searchRegionsState.errorState != null) {
                dispatch(Result.SearchRegionsLoading.Started)
                searchRegionsReplica.refresh(searchRegionInputStateFlow.value)
            }
        }
    }

    private suspend fun processOnSearchTextUpdated(text: String) {
        // The raw query is stored for the debounced observer, which marks the search list as
        // loading when the settled key changes. The visible text is updated last.
        searchRegionInputStateFlow.value = text
        dispatch(Result.SearchTextUpdated(text))
    }
}
