/*
 * Connects the favorites store to its view and to navigation. Store states are mapped to view
 * models, view events become store intents, and store labels turn into router calls, feature
 * navigation or one-off UI labels. Opening the search screen first registers a global result
 * listener. Its callback sends the picked item back to the store as an add or edit intent. The
 * listener handles are kept so they can be disposed when the binder is cleared.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.main

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData
import ru.renremex.gorodpay.features.map.domain.dto.SearchType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesStore
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesStore.Intent as FavoritesIntent
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesStore.Label as FavoritesLabel
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesStore.State as FavoritesState
import ru.renremex.gorodpay.features.map.presentation.favorites.main.FavoritesView.Model
import ru.renremex.gorodpay.features.map.presentation.favorites.main.FavoritesView.UiLabel
import ru.renremex.gorodpay.features.map.presentation.routingScreen
import ru.renremex.gorodpay.features.map.presentation.searchScreen
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject

class FavoritesBinder @Inject constructor(
    @FragmentRouter(FavoritesFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: FavoritesStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<FavoritesIntent, FavoritesState, FavoritesLabel, FavoritesStore.Intent, Model, FavoritesView>(store, dispatchers) {

    /**
     * Handle for the result listener registered when opening search to add a favorite; kept so
     * onCleared can dispose it.
     */
    private var searchToAddResultListenerHandler: ResultListenerHandler? = null
    /**
     * Handle for the listener set when searching to edit an existing favorite; onCleared disposes
     * it as well.
     */
    private var searchToEditResultListenerHandler: ResultListenerHandler? = null

    /**
     * Carries one-off UI events to the view: the delete snackbar and the popup dialog, pushed by
     * showDeleteSuccessSnackBack and showDialog.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    // Maps store state to the view model on the default dispatcher
    private val stateToModel: suspend (FavoritesState) -> Model = { state ->
        withContext(dispatchers.default
        ) { Model(state.favoriteObjects, state.actionState, state.errorMessage) }
    }

    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so only the most recent
     * state reaches the view.
     */
    override fun modelFlow() = store.states.mapLatest(stateToModel)

    override fun labelFlow() = store.labels

    override fun intentFlow(view: FavoritesView) = view.events

    /**
     * The when is used as an expression, so every label case must be matched and a new store label
     * needs a branch here.
     */
    override fun handleLabel(label: FavoritesLabel) = when (label) {
        is FavoritesLabel.Back -> router.exit()
        is FavoritesLabel.ShowPopup -> showDialog(label.model)
        is FavoritesLabel.Logout -> featuresMediator.logout(label.phone)
        is FavoritesLabel.ShowDeleteSuccessSnackBar -> showDeleteSuccessSnackBack(label.objectIsPlace)
        is FavoritesLabel.OpenSearchScreenForAdd -> navigateToSearchScreenForAdd(label.type, label.isPlace, label.regionId)
        is FavoritesLabel.OpenSearchScreenForEdit -> navigateToSearchScreenForEdit(label.favoriteObject, label.regionId)
        is FavoritesLabel.OpenRouteScreen -> navigateToRoute(label.routePoints, label.regionId)
    }

    private fun showDeleteSuccessSnackBack(objectIsPlace: Boolean) = labelSubject.onNext(
        UiLabel.ShowDeleteSuccessSnackBar(objectIsPlace)
    )

    private fun navigateToSearchScreenForAdd(type: FavoriteType, isPlace: Boolean, regionId: String) {
        // Registered before navigating so the search screen's result under this key reaches the
        // store; the callback captures type so the add intent knows which kind of favorite it
        // fills.
        searchToAddResultListenerHandler = featuresMediator.setResultGlobalRouterListener("RESULT_SEARCH_ITEM_SELECTED") {
            // A search result and a map object pick go to different add intents; a result of any
            // other type is ignored.
            if (it is SearchResult) {
                store.accept(FavoritesIntent.OnAddSearchResult(it, type))
            } else if (it is MapObjectId) {
                store.accept(FavoritesIntent.OnAddMapResult(it, type))
            }
        }
        val strategy = SearchStrategyData.ForAddFavorite(type)
        // isPlace true searches places and false searches routes, both within the same regionId.
        val searchType = if (isPlace) SearchType.Place(regionId) else SearchType.Route(regionId)
        featuresMediator.navigateToScreen(searchScreen(searchType, strategy, null))
    }

    private fun navigateToSearchScreenForEdit(favoriteObject: FavoriteObject, regionId: String) {
        // Only SearchResult values are handled here, so a MapObjectId or anything else is dropped;
        // the captured favoriteObject.id tells the store which entry the result replaces.
        searchToEditResultListenerHandler = featuresMediator.setResultGlobalRouterListener("RESULT_SEARCH_ITEM_SELECTED") {
            (it as? SearchResult)?.let {
                store.accept(FavoritesIntent.OnEditSearchResult(it, favoriteObject.id))
            }
        }
        // The edit strategy carries the favorite's current name, and the search type is always a
        // place search whatever the favorite's kind.
        val strategy = SearchStrategyData.ForEditFavorite(favoriteObject.name)
        val searchType = SearchType.Place(regionId)
        featuresMediator.navigateToScreen(searchScreen(searchType, strategy, null))
    }

    private fun navigateToRoute(routePoints: RoutePoints, regionId: String) {
        featuresMediator.navigateToScreen(routingScreen(routePoints, regionId))
    }

    /**
     * A null requestCode becomes -1; the lambda builds the popup screen only when it is invoked,
     * not when the label is sent.
     */
    private fun showDialog(model: LceStatePopupScreenModel) = labelSubject.onNext(
        UiLabel.ShowDialog(model.requestCode ?: -1) { featuresMediator.getLceStatePopupScreen(model) }
    )

    /**
     * Both result listeners are disposed and nulled before super.onCleared, so no search result
     * can reach the store after the binder is gone.
     */
    override fun onCleared() {
        searchToAddResultListenerHandler?.dispose()
        searchToAddResultListenerHandler = null
        searchToEditResultListenerHandler?.dispose()
        searchToEditResultListenerHandler = null
        super.onCleared()
    }
}
