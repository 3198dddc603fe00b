/*
 * Holds file-private defaults: a municipality id of zero and a 500 ms request timeout.
 * Shows a searchable list of municipalities and handles the user's choice of one. On init, a
 * search observer starts. It debounces the query text kept in a state flow, reloads the full list
 * from the repository for each query and filters it locally by name prefix. Errors are turned into
 * either a logout label or an empty-list error state. Choosing a municipality either publishes it
 * directly or first saves it through the settings service, depending on the screen model's
 * isUpdateSettings flag.
 */
package ru.renremex.gorodpay.features.profile.domain.region

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.data.api.settings.MunicipalityResponse
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.model.settingsmodel.Municipality
import ru.renremex.gorodpay.core.domain.model.settingsmodel.toFlowModel
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.data.api.settings.UpdateSettingsRequest
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource
import ru.renremex.gorodpay.coreui.linking.toHomeStartPage
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalListEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.features.profile.data.AnalyticsEvents
import ru.renremex.gorodpay.features.profile.data.SettingsService
import ru.renremex.gorodpay.features.profile.data.region.RegionRepository

private const val DEFAULT_MUNICIPALITY_ID = 0L
private const val DEFAULT_REQUEST_TIMEOUT_MS = 500L

class RegionSettingsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val regionRepository: RegionRepository,
    private val settingsService: SettingsService,
    private val analyticsManager: AnalyticsManager,
    private val initialModel: RegionSettingsScreenModel,
    private val notificationLinkSource: NotificationLinkSource,
) : SuspendDelegationExecutor<RegionSettingsStore.Intent, RegionSettingsStore.Action,
        RegionSettingsStore.State, RegionSettingsStore.Result, RegionSettingsStore.Label>(
    dispatchersProvider = dispatchersProvider,
) {
    /**
     * Holds the current search text and starts empty. A state flow drops a value equal to the
     * current one, so typing the same text again does not trigger a reload.
     */
    private val searchFilterStateFlow = MutableStateFlow("")

    override suspend fun executeAction(
        action: RegionSettingsStore.Action,
        getState: () -> RegionSettingsStore.State,
    ) {
        when (action) {
            is RegionSettingsStore.Action.Init -> {
                // The search observer runs for as long as this job does. Search text emitted later
                // by processSearchTextChanged only has an effect once this has started.
                getJob { registerSearchObserver() }
            }
        }
    }

    private suspend fun registerSearchObserver() {
        // The loading state is set before the first debounce window. The initial empty query
        // reaches the loader only after 500 ms.
        dispatch(
            RegionSettingsStore.Result.LoadingStateUpdated(
                LceState.IS_LOADING,
            ),
        )
        // transformLatest cancels a load that is still running when a newer query arrives, so only
        // results for the latest text are dispatched. The query filter is stored in state before
        // loading, and Retry later reads it back.
        val municipalitiesObserver = searchFilterStateFlow
            .debounce(500).onEach {
                dispatch(RegionSettingsStore.Result.QueryFilterChanged(it))
            }.transformLatest {
                emitAll(getMunicipalities(it))
            }
        collectAsRegions(municipalitiesObserver)
    }

    /**
     * The full list is loaded each time and filtered in memory. For example, the filter "nov"
     * keeps a name starting with "Nov…" because the match ignores case, drops entries whose name
     * is null, and keeps a name that only contains "nov" in the middle out. A blank or
     * whitespace-only filter returns every entry.
     */
    private fun getMunicipalities(
        filter: String = "",
    ): Flow<List<MunicipalityResponse>> = flow {
        val allMunicipalities = loadMunicipalities()
        val municipalities = if (filter.isNotBlank()) {
            allMunicipalities.filter { it.name?.startsWith(filter, true) == true }
        } else {
            allMunicipalities
        }
        emit(municipalities)
    }.flowOn(ioDispatcher).catch { throwable ->
        dispatch(
            RegionSettingsStore.Result.LoadingStateUpdated(
                LceState.LOADED,
            ),
        )
        // Because catch sits on this inner flow, a failure ends only the current load. The outer
        // search observer keeps collecting, so the next query triggers a fresh attempt.
        processFail(
            errorHandler,
            appStateSource,
            appEventsHandler,
            throwable,
            ioDispatcher,
            onLogout = { processLoggout ->
                publish(
                    RegionSettingsStore.Label.Logout(
                        processLoggout,
                    ),
                )
            },
            onMessage = { _, message ->
                dispatch(
                    RegionSettingsStore.Result.RegionsLoadingFailed(
                        message.toCommonLocalListEmptyErrorState(),
                    ),
                )
            },
        )
    }

    /**
     * Runs the repository call on the IO dispatcher even if the caller is on another one.
     */
    private suspend fun loadMunicipalities() = withContext(ioDispatcher) {
        regionRepository.getAllMunicipalities()
    }

    override suspend fun executeIntent(
        intent: RegionSettingsStore.Intent,
        getState: () -> RegionSettingsStore.State,
    ) {
        when (intent) {
            is RegionSettingsStore.Intent.OnBackClicked -> {
                publish(RegionSettingsStore.Label.Back)
            }

            is RegionSettingsStore.Intent.OnSearchClicked -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnRegionSearchClicked)
            }

            is RegionSettingsStore.Intent.OnSearchTextChanged -> {
                processSearchTextChanged(intent.text)
            }

            is RegionSettingsStore.Intent.OnRegionClicked -> {
                processMunicipalityClicked(intent.id, intent.name)
            }

            is RegionSettingsStore.Intent.Retry -> {
                processRetryLoadingMunicipalities()
            }
        }
    }

    private suspend fun processSearchTextChanged(text: String) {
        searchFilterStateFlow.emit(text)
    }

    /**
     * Reloads once with the last query stored in state, rather than going through the debounced
     * search flow. Because onCompletion runs after catch, the loading state ends as LOADED both
     * after success and after failure.
     */
    private suspend fun processRetryLoadingMunicipalities() {
        val municipalitiesObserver = getMunicipalities(
            filter = getState().queryFilter,
        ).onStart {
            dispatch(
                RegionSettingsStore.Result.LoadingStateUpdated(
                    LceState.IS_LOADING,
                ),
            )
        }.onCompletion {
            dispatch(
                RegionSettingsStore.Result.LoadingStateUpdated(
                    LceState.LOADED,
                ),
            )
        }
        collectAsRegions(municipalitiesObserver)
    }

    /**
     * Suspends until the given flow completes. For the search observer it stays suspended for the
     * observer's whole lifetime.
     */
    private suspend fun collectAsRegions(municipalitiesObserver: Flow<List<MunicipalityResponse>>) {
        municipalitiesObserver.collect { municipalities ->
            dispatch(
                RegionSettingsStore.Result.MunicipalitiesLoaded(
                    municipalities.map(MunicipalityResponse::toFlowModel),
                ),
            )
            dispatch(
                RegionSettingsStore.Result.LoadingStateUpdated(
                    LceState.LOADED,
                ),
            )
            // An empty result is first published as a loaded, empty list and then overridden with
            // the empty-state error. An unmatched search therefore shows the empty screen rather
            // than a blank list.
            if (municipalities.isEmpty()) {
                dispatch(
                    RegionSettingsStore.Result.RegionsLoadingFailed(
                        getRegionsEmptyState(),
                    ),
                )
            }
        }
    }

    private suspend fun processMunicipalityClicked(id: Long, name: String) {
        // The name for analytics is looked up in the list currently in state. That list may be
        // filtered, and if the id is not in it the event gets a null name.
        sendAnalyticsEvent(getState().regions, id)
        // When settings are not updated here, the clicked id and name are published as they are.
        // Otherwise the values returned by the server are used.
        if (!initialModel.isUpdateSettings) {
            processRegionChanged(id, name)
            appStateSource.municipalityId = id
        } else {
            runCatching {
                settingsService.updateSettings(UpdateSettingsRequest(id))
            }.onSuccess { result ->
                if (getState().isFromRegistration) {
                    analyticsManager.sendAnalyticEvent(
                        AnalyticsEvents.OnChooseRegionAfterRegistration1(
                            regionId = result.municipalityId,
                            region = result.municipalityName,
                        ),
                    )
                }
                // A missing id from the server becomes 0 and a missing name becomes an empty
                // string.
                processRegionChanged(result.municipalityId ?: 0L, result.municipalityName.orEmpty())
                appStateSource.municipalityId = id
            }.onFailure { throwable ->
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    throwable,
                    ioDispatcher,
                    onLogout = { processLoggout ->
                        publish(RegionSettingsStore.Label.Logout(processLoggout))
                    },
                    onMessage = { _, message ->
                        publish(
                            RegionSettingsStore.Label.ShowPopup(
                                message.toCommonPopupError(),
                            ),
                        )
                    },
                )
            }
        }
    }

    private suspend fun processRegionChanged(id: Long, name: String) {
        // A pending notification link is cleared only when it leads to the dashboard's
        // municipality start screen. Any other link is left in place.
        val homePage = notificationLinkSource.link?.toHomeStartPage()
        if (homePage is HomePage.Dashboard && homePage.startScreen is DashboardStartScreen.CommonStartScreen.Municipality) {
            notificationLinkSource.clearLink()
        }
        publish(RegionSettingsStore.Label.RegionChanged(Municipality(id, name)))
    }

    /**
     * Two events are sent on every click, before any settings request is made.
     */
    private fun sendAnalyticsEvent(regions: List<Municipality>, id: Long) {
        val name = regions.find { it.id == id }?.name
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnRegionChosen(name))
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnRegionSelected1)
    }
}
