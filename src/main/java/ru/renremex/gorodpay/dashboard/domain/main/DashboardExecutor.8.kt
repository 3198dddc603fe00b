/*
 * Runs the dashboard's side effects. Stories are marked as played or live, may trigger one
 * autoplay story, and are sorted. Cards and municipality settings are loaded together and turned
 * into screen state. Results go to the store through dispatch, one-off UI events go out through
 * publish, and getState reads the current state. Played-story ids and the autoplay flag are kept
 * in AppStateSource, so the stories methods depend on what earlier calls stored there.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import com.dravotra.mvi.common.SuspendDelegationExecutor
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.renremex.gorodpay.cards.data.common.dto.CardsResponse
import ru.renremex.gorodpay.cards.data.common.dto.toCardsDomainList
import ru.renremex.gorodpay.cards.data.common.dto.toDashboardDomain
import ru.renremex.gorodpay.cards.domain.hasTroikaTransportCard
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryComponentModel
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.dashboard.data.AnalyticsEvents
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitiesSettings

/**
 * initialModel is read only for its startScreen, which decides whether the new-version popup may
 * be shown after cards load.
 */
class DashboardExecutor(
    private val appEventsHandler: AppEventsHandler,
    private val appStateSource: AppStateSource,
    private val errorHandler: ErrorHandler,
    val analyticsManager: AnalyticsManager,
    private val initialModel: DashboardScreenModel
): SuspendDelegationExecutor<DashboardIntent, DashboardAction, DashboardStore.State, DashboardStore.Msg, DashboardStore.Label>() {

    /**
     * Autoplay is checked before the list is rebuilt, so it sees the stories as passed in. The
     * store then gets all stories sorted by id, with isLive false only for played ids. For
     * example, played ids {2} and stories 3, 2 become 2 (not live) and 3 (live).
     */
    suspend fun obtainStoriesResponse(
        stories: List<StoryModel>,
        showPreloadImage: Boolean = false,
        showAutoPlayStories: Boolean = false
    ) {
        if (showAutoPlayStories) {
            processPlayStory(stories = stories)
        }

        val playedStories = appStateSource.getPlayedStories()
        val resultStories = stories.map { storyModel ->
            if (playedStories.contains(storyModel.id)) storyModel.copy(isLive = false)
            else storyModel.copy(isLive = true)
        }.sortedBy {
            it.id
        }
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onStoriesPreviewShown1)
        dispatch(DashboardStore.Result.UpdateStories(resultStories))

        // Preloading uses the rebuilt list and is asked for only after the stories were
        // dispatched.
        if (showPreloadImage) {
            preloadStoriesImages(stories = resultStories)
        }
    }

    private suspend fun processPlayStory(stories: List<StoryModel>) {
        val playedStories = appStateSource.getPlayedStories()
        val autoPlayStory = stories.firstOrNull {
            // Once the global autoplay flag is set, no story can match. Otherwise the first
            // autoplay story whose id is not in the played list is chosen.
            if (appStateSource.isAutoStoriesPlayed()) false
            else it.isAutoPlayStory && !playedStories.contains(it.id)
        }

        if (autoPlayStory != null) {
            val eventName = autoPlayStory.components.first().previewTitle.orEmpty()
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnPlayAutoPlayStory1(eventName))
            // Storing this flag is what stops later calls from opening an autoplay story again.
            appStateSource.setAutoStoriesPlayed(true)
            publish(DashboardStore.Label.OpenStories(listOf(autoPlayStory), startPosition = 0, isAutoplay = true))
        }
    }

    // предзагрузка изображений в сторах
    private suspend fun preloadStoriesImages(stories: List<StoryModel>) {
        // Components of all stories are flattened in story order. Components with a null image are
        // left out of the preload list.
        val components = mutableListOf<StoryComponentModel>()
        stories.forEach {
            components.addAll(it.components)
        }
        publish(DashboardStore.Label.PreloadStoriesImages(components.mapNotNull { it.image }))
    }

    suspend fun loadCards(isErrorDialogOnly: Boolean = false, fresh: Boolean = false ) {
        // A failure from either request ends in onFailure, where processFail gets a retry callback
        // and a back callback. On success, the cards are handled first, then the version check,
        // whose popup flag is true only when initialModel.startScreen is null, and then
        // checkAddedBankCards.
        runCatching {
            lateinit var cardsResponse: Deferred<CardsResponse>
            lateinit var municipalitiesSettings: Deferred<MunicipalitiesSettings>
            // both requests run in parallel; the scope returns once both are finished
            coroutineScope {
                cardsResponse = async {
                    requestCards(fresh)
                }
                municipalitiesSettings = async {
                    requestMunicipalitiesSettings()
                }
            }
            // Both deferreds have already finished here, so await only reads their values. If
            // either request threw, coroutineScope rethrows, the failure branch runs, and this
            // line is never reached.
            Pair(
                first = cardsResponse.await(),
                second = municipalitiesSettings.await()
            )
        }.fold(
            onSuccess = { (cardsResponse, municipalitiesSettings) ->
                obtainCardsResponse(cardsResponse, municipalitiesSettings)

                val latestStoresVersionsResponse = cardsResponse.latestStoresVersion
                val showNewVersionPopup = initialModel.startScreen == null
                checkLatestAppVersionResponse(latestStoresVersionsResponse, showNewVersionPopup)

                checkAddedBankCards()
            },
            onFailure = {
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = it,
                    ioDispatcher = ioDispatcher,
                    onRetry = { _ ->
                        loadCards()
                    },
                    onBack = { _, _ ->
                        if (isErrorDialogOnly) {
                            // When isErrorDialogOnly is set, backing out only ends loading. In any
                            // other case the store receives Error(false).
                            dispatch(DashboardStore.Result.IsLoading(false))
                        } else {
                            dispatch(DashboardStore.Result.Error(false))
                        }
                    },
                )
            }
        )
    }

    suspend fun obtainCardsResponse(
        cardsResponse: CardsResponse,
        municipalitiesSettings: MunicipalitiesSettings
    ) {
        val cardsList = cardsResponse.toCardsDomainList(appStateSource, municipalitiesSettings)
        // A pending start page is used once: it is opened with the new card list and then cleared
        // from state, so a later load does not open it again.
        val startPage = getState().cardsStartPage
        if (startPage != null) {
            processOpenCardsStartScreen(startScreen = startPage, cards = cardsList)
            dispatch(DashboardStore.Result.UpdateCardsStartPage(pageData = null))
        }

        val dashboardDomain = cardsResponse.toDashboardDomain()

        val shimmerVisibility = hasTroikaTransportCard(cardsList)

        val virtualCardReference = cardsResponse.virtualCardReference

        if (dashboardDomain.ticketsSummary.isNotEmpty()) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.onMainBankCardSummaryShown1)
        }
        // показываем шиммер перед отрисовкой данных если найдена тройка
        dispatch(
            DashboardStore.Result.UpdateShimmerVisibility(
                visibility = shimmerVisibility
            )
        )

        // Content is dispatched after the shimmer flag, so the shimmer state is already set when
        // the cards and summary reach the store.
        dispatch(
            DashboardStore.Result.UpdateContentData(
                cards = cardsList,
                dashboardSummary = dashboardDomain,
                virtualCardReference = virtualCardReference
            )
        )

        // Troika refill info is requested last, with the same card list, after the content is
        // already in the store.
        loadTroikaRefillInfo(cardsList)
    }

}
