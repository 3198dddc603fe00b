/*
 * Runs the station search screen. On Init it starts two long-lived observers: one watches a
 * replica keyed by the debounced search text, the other watches the recent-stations replica. Both
 * pause and resume through isActive, which OnStart and OnStop toggle. Typed text is normalized,
 * pushed into inputSearchStateFlow and mirrored into state. The observers turn each loadable into
 * loading, data or empty-state results. Their failures go through processFail, which either
 * publishes a logout label or hands back a message for a popup or an empty state. Retry, reset and
 * item clicks act on the same two replicas, so the observers pick up every refresh.
 */
package ru.renremex.gorodpay.trainticket.domain.searchstation

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.toInProgressActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.data.AnalyticsEvents
import ru.renremex.gorodpay.trainticket.data.seacrchstation.SearchesStationRepository
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.dto.SearchStation
import ru.renremex.gorodpay.trainticket.domain.dto.Station
import timber.log.Timber

internal class SearchStationExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val searchesStationRepository: SearchesStationRepository,
    private val initialModel: SearchStationScreenModel,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<SearchStationStore.Intent, SearchStationStore.Action, SearchStationStore.State, SearchStationStore.Result, SearchStationStore.Label>(
    dispatchersProvider,
) {

    /**
     * Seeded with the name of the station already chosen for this field, so reopening the screen
     * starts with that query; empty when no station is set.
     */
    private val inputSearchStateFlow =
        MutableStateFlow(initialModel.searchStation.station?.name.orEmpty())
    /**
     * Gate passed to both observe calls; it is false until OnStart arrives and is set back to
     * false by OnStop.
     */
    private val isActive = MutableStateFlow(false)
    /**
     * Both replicas are created once per executor and shared by the observers and by the retry,
     * reset and click handlers.
     */
    private val searchReplica = searchesStationRepository.getSearchesStationReplica()
    private val recentSearchReplica = searchesStationRepository.getRecentSearchesStationReplica()

    override suspend fun executeAction(action: SearchStationStore.Action, getState: () -> SearchStationStore.State) {
        when (action) {
            SearchStationStore.Action.Init -> {
                // Each observer gets its own job because collectLatest only returns when the flow
                // completes, so calling them in sequence would block the second.
                getJob { registerSearchObserver() }
                getJob { registerRecentSearchObserver() }
                val searchText = getState().searchText
                if (searchText.isNotEmpty()) {
                    // Published only for a non-empty initial query, such as the preselected
                    // station name.
                    publish(SearchStationStore.Label.SetInitialSearchText(searchText))
                }
            }
        }
    }

    /**
     * debounce(500) collapses fast typing, so "Mos" followed by "Mosc" within 500 ms yields the
     * single key "Mosc". distinctUntilChanged then drops a key equal to the previous one.
     */
    private suspend fun registerSearchObserver() {
        // The search key is the debounced input text
        searchReplica.observe(
            scope,
            isActive,
            inputSearchStateFlow.debounce(500L).distinctUntilChanged().stateIn(scope),
        ) { loadingError, _ ->
            getJob {
                // Loading is switched off before the error is classified, so no spinner stays up
                // next to the popup or empty state.
                dispatch(SearchStationStore.Result.SearchStationLoading.UpdateLoading(false))
                processFail(
                    errorHandler, appStateSource, appEventsHandler, loadingError.exception, ioDispatcher,
                    onLogout = { message -> publish(SearchStationStore.Label.Logout(message)) },
                    onMessage = { _, message ->
                        if (getState().searchStationsState.stations.isNotEmpty()) {
                            // When results are already shown they are kept and the error appears
                            // as a popup; with an empty list the empty state is shown instead.
                            publish(SearchStationStore.Label.ShowPopup(message.toCommonPopupError()))
                        } else {
                            dispatch(SearchStationStore.Result.SearchStationLoading.UpdateEmptyState(getSearchEmptyState()))
                        }
                    }
                )
            }
        }.collectLatest { loadable ->
            dispatch(SearchStationStore.Result.SearchStationLoading.UpdateLoading(loadable.loading))
            // A loadable without data only updates the loading flag, and the list already in state
            // stays untouched.
            val data = loadable.data ?: return@collectLatest
            // The event depends on which field (FROM or otherwise) this screen edits, and it is
            // sent for every data emission, including empty ones.
            if (initialModel.searchStation.type == FromToType.FROM) {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.EnteredQueryInFromFieldAndGetResult1)
            } else analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.EnteredQueryInToFieldAndGetResult1
            )
            // Checks the current state text, not the debounced key. An empty result for an empty
            // query is therefore stored as data rather than shown as "not found".
            if (data.isEmpty() && getState().searchText.isNotEmpty()) {
                dispatch(SearchStationStore.Result.SearchStationLoading.UpdateEmptyState(getSearchEmptyState()))
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.NotFoundStationShowed1)
            } else {
                dispatch(SearchStationStore.Result.SearchStationLoading.UpdateSearchData(data))
            }
        }
    }

    /**
     * Mirrors the search observer but takes no key, so every refresh reloads the same recent list.
     */
    private suspend fun registerRecentSearchObserver() {
        recentSearchReplica.observe(scope, isActive) { loadingError, _ ->
            getJob {
                dispatch(
                    SearchStationStore.Result.RecentSearchesLoading.UpdateLoading(
                        false
                    )
                )
                processFail(
                    errorHandler, appStateSource, appEventsHandler, loadingError.exception, ioDispatcher,
                    onLogout = { message -> publish(SearchStationStore.Label.Logout(message)) },
                    onMessage = { _, message ->
                        if (getState().recentStationsState.stations.isNotEmpty()) {
                            publish(SearchStationStore.Label.ShowPopup(message.toCommonPopupError()))
                        } else {
                            dispatch(SearchStationStore.Result.RecentSearchesLoading.UpdateEmptyState(getRecentEmptyState()))
                        }
                    }
                )
            }
        }.collectLatest { loadable ->
            dispatch(
                SearchStationStore.Result.RecentSearchesLoading.UpdateLoading(
                    loadable.loading
                )
            )
            val data = loadable.data ?: return@collectLatest
            // An empty recent list shows its own empty state, and the reset control's state is not
            // touched on this path.
            if (data.isEmpty()) {
                dispatch(SearchStationStore.Result.RecentSearchesLoading.UpdateEmptyState(getRecentEmptyState()))
            } else {
                // The reset control's state is derived from this loadable's loading flag. This
                // dispatch is what replaces the IN_PROGRESS value set by processRecentReset once
                // refreshed data arrives.
                dispatch(
                    SearchStationStore.Result.RecentSearchesLoading.RecentResetStateChanged(
                        loadable.loading.toInProgressActionState()
                    )
                )
                dispatch(
                    SearchStationStore.Result.RecentSearchesLoading.UpdateRecentData(
                        data
                    )
                )
            }
        }
    }

    /**
     * Intents not listed are ignored.
     */
    override suspend fun executeIntent(intent: SearchStationStore.Intent, getState: () -> SearchStationStore.State) {
        when (intent) {
            is SearchStationStore.Intent.OnBackPressed -> publish(SearchStationStore.Label.Back)
            is SearchStationStore.Intent.OnStart -> isActive.value = true
            is SearchStationStore.Intent.OnStop -> isActive.value = false
            is SearchStationStore.Intent.OnSearchTextUpdated -> processOnSearchTextUpdated(intent.searchText)
            is SearchStationStore.Intent.OnRetryClicked -> processRetryClick()
            is SearchStationStore.Intent.OnRecentResetClicked -> processRecentReset()
            is SearchStationStore.Intent.OnSearchItemClicked -> processSearchItemClicked(intent.station, intent.type)
            else -> Unit
        }
    }

    /**
     * A fresh instance is built on every call and used both for "not found" results and for search
     * failures on an empty list.
     */
    private fun getSearchEmptyState(): EmptyErrorState = EmptyErrorState(
        image = R.drawable.ic_empty_state_gpb,
        imageSize = ImageSize.MEDIUM,
        title = ResourceString.Res(R.string.search_station_empty_title),
        viewType = EmptyErrorStateType.LOCAL_LIST,
    )

    private fun getRecentEmptyState(): EmptyErrorState = EmptyErrorState(
        image = R.drawable.ic_empty_state_gpb,
        imageSize = ImageSize.MEDIUM,
        title = ResourceString.Res(R.string.search_station_recent_empty_title),
        viewType = EmptyErrorStateType.LOCAL_LIST,
    )

    private suspend fun processOnSearchTextUpdated(searchText: String) {
        // Collapses runs of whitespace and trims, so "  Nizhny   Novgorod " becomes "Nizhny
        // Novgorod" and a whitespace-only input becomes "". The second argument of the result is
        // false for that empty case.
        val normalizeText = searchText.replace(Regex("\\s+"), " ").trim()
        // Emitting into a StateFlow skips a value equal to the current one, so retyping the same
        // normalized text starts no new search.
        inputSearchStateFlow.emit(normalizeText)
        dispatch(SearchStationStore.Result.SearchTextUpdated(normalizeText, normalizeText.isNotEmpty()))
    }

    private suspend fun processRetryClick() {
        // isSearchStateActive picks the list that retry applies to. The search refresh uses the
        // latest normalized text at once, bypassing the debounce.
        if (!getState().isSearchStateActive) {
            dispatch(SearchStationStore.Result.RecentSearchesLoading.UpdateLoading(true))
            recentSearchReplica.refresh()
        } else {
            dispatch(SearchStationStore.Result.SearchStationLoading.UpdateLoading(true))
            searchReplica.refresh(inputSearchStateFlow.value)
        }
    }

    private suspend fun processRecentReset() {
        // Marks reset as in progress before the repository call; the success path leaves clearing
        // that mark to the recent observer.
        dispatchRecentResetState(ActionState.IN_PROGRESS)
        runCatching {
            searchesStationRepository.resetRecentSearches()
        }.onSuccess {
            recentSearchReplica.refresh()
        }.onFailure { error ->
            dispatchRecentResetState(ActionState.AVAILABLE)
            processFail(
                errorHandler, appStateSource, appEventsHandler, error, ioDispatcher,
                onLogout = { message -> publish(SearchStationStore.Label.Logout(message)) },
                onMessage = { _, message -> publish(SearchStationStore.Label.ShowPopup(message.toCommonPopupError())) }
            )
        }
    }

    private suspend fun dispatchRecentResetState(state: ActionState) {
        dispatch(SearchStationStore.Result.RecentSearchesLoading.RecentResetStateChanged(state))
    }

    /**
     * The click always ends in BackWithResult, but only after the add-recent call has finished,
     * whether it succeeded or failed.
     */
    private suspend fun processSearchItemClicked(station: Station, type: FromToType) {
        val searchStation = SearchStation(type, station)
        runCatching {
            searchesStationRepository.addRecentStation(station.id)
        }.onSuccess {
            recentSearchReplica.refresh()
        }.onFailure {
            // A failure to record the station is only logged and does not block returning the
            // selection.
            Timber.e(it)
        }

        publish(SearchStationStore.Label.BackWithResult(searchStation))
    }
}
