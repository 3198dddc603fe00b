/*
 * Connects the station search store to its screen through MVIKotlin flows: store states become
 * view models, view events go back as intents, and store labels become navigation or one-shot UI
 * labels. Each state chooses a hint from the from/to direction and, depending on whether search
 * text is empty, renders recent stations or search results as progress, empty or data content.
 * Dialog and initial-text labels are re-emitted on labelSubject for the view. Back, logout and
 * result labels act directly through the router and features mediator.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.FromToType
import ru.renremex.gorodpay.trainticket.domain.searchstation.SearchStationStore
import ru.renremex.gorodpay.trainticket.presentation.searchstation.SearchStationView.Content
import ru.renremex.gorodpay.trainticket.presentation.searchstation.SearchStationView.Model
import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.ResetSearchStationRecentItem
import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.SearchedStationItem

class SearchStationBinder @Inject constructor(
    @FragmentRouter(clazz = SearchStationFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: SearchStationStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<SearchStationStore.Intent, SearchStationStore.State, SearchStationStore.Label, SearchStationStore.Intent, Model, SearchStationView>(
    store,
    dispatchers,
) {
    /**
     * Runs on the default dispatcher so list mapping stays off the collector's dispatcher. The
     * impression flag is true only with empty search text and no recent-stations load running; for
     * example, text "" with loading false gives true.
     */
    private val stateToModel: suspend (SearchStationStore.State) -> Model =
    { state ->
        withContext(dispatchers.default) {
            Model(
                hint = state.getHint(),
                content = state.toContentData(),
                isResentHeaderVisible = state.searchText.isEmpty() && !state.recentStationsState.loadingInProgress
            )
        }
    }

    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so only the latest
     * state's model is emitted.
     */
    override fun modelFlow(): Flow<Model> =
        store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<SearchStationStore.Label> =
        store.labels

    /**
     * The view's events already have the store's intent type, so no mapping is needed.
     */
    override fun intentFlow(view: SearchStationView): Flow<SearchStationStore.Intent> =
        view.events

    private fun SearchStationStore.State.getHint(): ResourceString {
        return when (this.type) {
            FromToType.FROM -> ResourceString.Res(R.string.search_station_from)
            FromToType.TO -> ResourceString.Res(R.string.search_station_to)
        }
    }

    /**
     * Empty search text shows recent stations. Any typed text, even one character, shows search
     * results instead.
     */
    private fun SearchStationStore.State.toContentData(): Content {
        return if (this.searchText.isEmpty()) {
            toContent(this.recentStationsState, this.type)
        } else {
            toContent(this.searchStationsState, this.type)
        }
    }

    private fun toContent(state: SearchStationStore.RecentSearchesState, type: FromToType): Content {
        // Progress covers loading and an empty list with no empty state. An empty state wins only
        // once loading has stopped. For example, empty stations, loading false and a null
        // emptyState give Progress. An emptyState with loading false gives Empty even when
        // stations exist.
        return if (state.stations.isEmpty() || state.loadingInProgress || state.emptyState != null) {
            if (state.emptyState != null && !state.loadingInProgress) {
                Content.Empty(state.emptyState)
            } else {
                Content.Progress
            }
        } else {
            Content.Data(
                buildList {
                    addAll(
                        state.stations
                            .map { station ->
                                SearchedStationItem(
                                    station = station,
                                    fromToType = type
                                )
                            }
                    )
                    // The reset entry always follows the recent stations and carries their
                    // recentResetState.
                    add(
                        ResetSearchStationRecentItem(
                            text = ResourceString.Res(R.string.search_station_recent_reset),
                            state = state.recentResetState
                        )
                    )
                }
            )
        }
    }

    /**
     * Uses the same selection rules as the recent-stations overload, but search results get no
     * reset entry.
     */
    private fun toContent(
        state: SearchStationStore.StationItemState,
        type: FromToType,
    ): Content {
        return if (state.stations.isEmpty() || state.loadingInProgress || state.emptyState != null) {
            if (state.emptyState != null && !state.loadingInProgress) {
                Content.Empty(state.emptyState)
            } else {
                Content.Progress
            }
        } else {
            Content.Data(
                buildList {
                    addAll(
                        state.stations
                            .map { station ->
                                SearchedStationItem(
                                    station = station,
                                    fromToType = type
                                )
                            }
                    )
                }
            )
        }
    }

    override fun handleLabel(label: SearchStationStore.Label) {
        when (label) {
            is SearchStationStore.Label.Back -> router.exit()
            is SearchStationStore.Label.Logout -> featuresMediator.logout(label.phone)
            is SearchStationStore.Label.ShowPopup -> showDialog(label.model)
            is SearchStationStore.Label.SetInitialSearchText -> labelSubject.onNext(
                SearchStationView.UiLabel.SetInitialSearchText(
                    label.text
                )
            )

            is SearchStationStore.Label.BackWithResult -> {
                // Leaves the screen first, then hands the chosen station to the global router
                // under a fixed result key that receivers must match exactly.
                router.exit()
                featuresMediator.sendResultToGlobalRouter(
                    "RESULT_TRAIN_STATION_FROM_TO",
                    label.searchStation
                )
            }
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A missing request code becomes -1. The popup fragment is built by the factory lambda
        // only when it is invoked, not when the label is sent.
        labelSubject.onNext(
            SearchStationView.UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = {
                    featuresMediator.getLceStatePopupScreen(model)
                }
            )
        )
    }

    private var resultListenerHandler: ResultListenerHandler? = null

    /**
     * Carries view-only labels derived in handleLabel, such as dialogs and the initial search
     * text, separate from the store's own label flow.
     */
    val labelSubject = UnicastSubject<SearchStationView.UiLabel>()


    /**
     * Disposes any registered result listener and drops the reference before the base class
     * finishes its cleanup.
     */
    override fun onCleared() {
        resultListenerHandler?.dispose()
        resultListenerHandler = null
        super.onCleared()
    }
}
