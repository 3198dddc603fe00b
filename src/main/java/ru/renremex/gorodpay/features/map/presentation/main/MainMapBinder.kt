/*
 * Connects the main map store to its screen: store states become view models, store labels become
 * navigation calls or one-shot UI labels, and view events go back to the store as intents. Opening
 * the favorites, search or region screens first registers a global result listener whose callback
 * turns the returned value into a store intent. The listener handles are kept in fields and
 * disposed in onCleared. Models are rebuilt with mapLatest, so a mapping still running when a
 * newer state arrives is cancelled and only the latest state reaches the view.
 */
package ru.renremex.gorodpay.features.map.presentation.main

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

import timber.log.Timber

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.permissionhelper.GoToSettingsDialogModel
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.Region
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData
import ru.renremex.gorodpay.features.map.domain.dto.SearchType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station
import ru.renremex.gorodpay.features.map.domain.main.MainMapStore
import ru.renremex.gorodpay.features.map.domain.main.MainMapStore.Label
import ru.renremex.gorodpay.features.map.domain.main.MainMapStore.State
import ru.renremex.gorodpay.features.map.domain.main.MapObjectStackStrategy
import ru.renremex.gorodpay.features.map.presentation.chooseRegionScreen
import ru.renremex.gorodpay.features.map.presentation.favoritesScreen
import ru.renremex.gorodpay.features.map.presentation.main.MainMapView.Model
import ru.renremex.gorodpay.features.map.presentation.metroStationDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.placeDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.routeDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.routingScreen
import ru.renremex.gorodpay.features.map.presentation.searchScreen
import ru.renremex.gorodpay.features.map.presentation.stationDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.view.markers.MapMarker
import ru.renremex.gorodpay.features.map.presentation.view.markers.MetroStationMapMarker
import ru.renremex.gorodpay.features.map.presentation.view.markers.PicturedMapObject
import ru.renremex.gorodpay.features.map.presentation.view.markers.RealtimeTransportMarker
import ru.renremex.gorodpay.features.map.presentation.view.markers.getPicturedObjects
import ru.renremex.gorodpay.features.map.presentation.view.utils.getIcon
import ru.renremex.gorodpay.features.map.presentation.view.utils.getTitle
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class MainMapBinder @Inject constructor(
    @FragmentRouter(clazz = MainMapFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: MainMapStore,
    dispatchers: DispatchersProvider
) : BaseBinder<MainMapStore.Intent, State, Label, MainMapStore.Intent, Model, MainMapView>(store, dispatchers) {

    /**
     * Handles for the global result listeners registered before navigating, one per result key;
     * onCleared disposes whichever ones are set.
     */
    private var searchResultListenerHandler: ResultListenerHandler? = null
    private var favoriteResultListenerHandler: ResultListenerHandler? = null
    private var chooseRegionListenerHandler: ResultListenerHandler? = null

    /**
     * Channel for one-shot UI commands (permission dialog, camera move, popup) that handleLabel
     * sends to the view, separate from the persistent Model.
     */
    val labelSubject = UnicastSubject<MainMapView.UiLabel>()

    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: MainMapView) = view.events

    /**
     * Each label maps to exactly one action; a label that matches no branch is ignored because the
     * when has no else.
     */
    override fun handleLabel(label: Label) {
        when {
            label == Label.Back -> router.exit()
            label is Label.Logout -> featuresMediator.logout(label.phone)
            label is Label.ShowPopup -> showDialog(label.model)
            label is Label.CheckLocationPermissions -> {
                val model = GoToSettingsDialogModel(
                    title = ResourceString.Res(R.string.location_permission_denied_dialog_title),
                    message = ResourceString.Raw(""),
                    positiveButtonText = ResourceString.Res(R.string.main_map_go_to_settings)
                )
                // The permission case is not handled here: the view receives the settings-dialog
                // model and decides whether to show it.
                labelSubject.onNext(MainMapView.UiLabel.CheckLocationPermissions(model))
            }

            label is Label.MoveCameraToPosition -> labelSubject.onNext(MainMapView.UiLabel.MoveCameraToPosition(label.position))

            label is Label.OpenFavoritesScreen -> navigateToFavoriteScreen(label.regionId)

            label is Label.OpenRoutingScreen -> {
                navigateToRoutingScreen(label.routePoints, label.regionId)
            }

            label is Label.OpenSearchScreen -> navigateToSearchScreen(label.searchType, label.searchResult)

            label is Label.ShowMapObjectDetails -> {
                openMapObjectDetails(label)
            }

            label == Label.OpenChooseRegionScreen -> navigateToChooseRegionScreen()
        }
    }

    /**
     * Builds the details screen that matches the map object's concrete type, then puts it on the
     * child router named "MainMapFragmentChildRouter" according to the label's stack strategy.
     */
    private fun openMapObjectDetails(label: Label.ShowMapObjectDetails) {
        val screen = when (val mapObject = label.mapObject) {
            is Place -> placeDetailsScreen(mapObject, label.isFavorite)
            is Station -> stationDetailsScreen(mapObject, label.isFavorite)
            is MetroStation -> metroStationDetailsScreen(mapObject, label.isFavorite)
            is Route -> routeDetailsScreen(mapObject, label.isFavorite)
        }
        // Only FORWARD and NEW_ROOT navigate; any other strategy builds the screen but does not
        // show it.
        when (label.strategy) {
            // FORWARD pushes the details onto the existing child stack, so back returns to the
            // previous object, while NEW_ROOT replaces the whole chain with this screen.
            MapObjectStackStrategy.FORWARD -> router.navigateTo("MainMapFragmentChildRouter", screen)
            MapObjectStackStrategy.NEW_ROOT -> router.newChain("MainMapFragmentChildRouter", screen)
            else -> {}
        }
    }

    private fun navigateToRoutingScreen(routePoints: RoutePoints, regionId: String?) {
        featuresMediator.navigateToScreen(routingScreen(routePoints, regionId))
    }

    private fun navigateToFavoriteScreen(regionId: String) {
        // The listener is registered before navigating so a selection made on the favorites screen
        // can be delivered. A result that is not a MapObjectId is dropped without sending an
        // intent.
        favoriteResultListenerHandler = featuresMediator.setResultGlobalRouterListener("RESULT_FAVORITE_ITEM_SELECTED") {
            val mapObjectId = it as? MapObjectId
            if (mapObjectId != null) {
                store.accept(MainMapStore.Intent.OnFavoriteMapObjectChosen(mapObjectId))
            }
        }
        featuresMediator.navigateToScreen(favoritesScreen(regionId))
    }

    private fun navigateToSearchScreen(searchType: SearchType, searchResult: SearchResult?) {
        // Unlike the favorites and region callbacks, this always sends an intent: a result that is
        // not a SearchResult is passed as null.
        searchResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_SEARCH_ITEM_SELECTED") { data ->
                store.accept(MainMapStore.Intent.OnSearchResult(data as? SearchResult))
            }
        val screen = searchScreen(searchType, SearchStrategyData.Default, searchResult)
        featuresMediator.navigateToScreen(screen)
    }

    private fun navigateToChooseRegionScreen() {
        // Only a Region result reaches the store; any other value is ignored.
        chooseRegionListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_REGION_SELECTED") { region ->
                (region as? Region)?.let {
                    store.accept(MainMapStore.Intent.OnChooseRegionResult(it))
                }
            }
        featuresMediator.navigateToScreen(chooseRegionScreen())
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A missing requestCode becomes -1. The popup screen is passed as a lambda, so
        // featuresMediator builds it only when the view invokes it.
        labelSubject.onNext(
            MainMapView.UiLabel.ShowDialog(model.requestCode ?: -1) { featuresMediator.getLceStatePopupScreen(model) }
        )
    }

    /**
     * The opened object is the last entry of openedMapObjects, treated as the top of a stack. A
     * Place or Station gets a single marker at Int.MAX_VALUE z-index, so it draws above the
     * others, using the favorite-type icon when one is set and the default pin otherwise. A
     * MetroStation gets a coloured marker and a Route supplies its own pictured objects. With
     * nothing opened the set is empty, and the bottom sheet can then show only while loading is in
     * progress.
     */
    private val stateToModel: suspend (State) -> Model = { state ->
        // The bottom sheet needs location permission and either a running load or an opened object
        val bottomSheetVisible =
            (state.loadingState.toIsInProgress() || state.openedMapObjects.isNotEmpty()) &&
                    state.isPermissionGranted

        val openedMapObject = state.openedMapObjects.lastOrNull()
        Timber.d("Current MapObject ${openedMapObject?.javaClass?.canonicalName}")
        Timber.d("currentMapObjectFavoriteType ${state.currentMapObjectFavoriteType}")
        val picturedObjects: Set<PicturedMapObject> = when (openedMapObject) {
            is Place -> setOf(
                MapMarker(
                    point = openedMapObject.point,
                    imageRes = state.currentMapObjectFavoriteType?.getIcon() ?: R.drawable.ic_map_point_place,
                    zIndex = Int.MAX_VALUE
                )
            )

            is Station -> setOf(
                MapMarker(
                    point = openedMapObject.point,
                    imageRes = state.currentMapObjectFavoriteType?.getIcon() ?: R.drawable.ic_map_point_station,
                    zIndex = Int.MAX_VALUE
                )
            )

            is MetroStation ->
                setOf(MetroStationMapMarker(point = openedMapObject.point, color = openedMapObject.color))

            is Route -> openedMapObject.getPicturedObjects()

            else -> emptySet()
        }
        withContext(dispatchers.default) {
            // The rest of the model is assembled on the default dispatcher. With no search result,
            // the search bar shows the hint string; otherwise it shows the result's own title.
            val searchResult = state.searchResult
            val searchResultTitle = if (searchResult == null) {
                ResourceString.Res(R.string.main_map_search_hint)
            } else {
                searchResult.getTitle()
            }

            // The tint follows the title: the secondary colour for the hint and the primary colour
            // for a real result.
            val searchResultColor = if (searchResult == null) R.color.gpb_text_secondary else R.color.gpb_text_primary
            Model(
                searchText = searchResultTitle,
                searchViewTextColor = searchResultColor,
                region = state.region,
                detailsMapObjects = picturedObjects,
                realtimeTransportMapObjects = mapRealtimeTransport(state),
                favoriteMapObjects = mapFavoriteMarkers(
                    state.favoriteObjects,
                    state.currentMapObjectFavoriteType
                ),
                loadingState = state.loadingState,
                bottomSheetVisible = bottomSheetVisible,
                cameraPosition = state.cameraPosition,
                showDisabledScreen = !state.isPermissionGranted,
                errorState = state.errorState
            )
        }
    }

    /**
     * Drops favorites that have no point and favorites whose type equals the opened object's
     * favorite type, because the opened object's marker already shows that type's icon. For
     * example, with the current type equal to a "home" favorite's type, that favorite is not drawn
     * twice. The point!! cannot throw because the filter already removed null points.
     */
    fun mapFavoriteMarkers(
        favoriteObjects: List<FavoriteObject>,
        currentMapObjectFavoriteType: FavoriteType?
    ): Set<MapMarker> = favoriteObjects
        .filter { it.point != null && it.favoriteType != currentMapObjectFavoriteType }
        .map { MapMarker(it.point!!, it.favoriteType.getIcon(), it.objectId, Int.MAX_VALUE) }
        .toSet()

    /**
     * Detailed (titled) vehicle markers are forced at every zoom only when the top opened object is a Route with a
     * non-null realtimeRouteId; otherwise the zoom decides. Each marker keeps its
     * position in the source list as zIndex. The HashSet is presized to the list size.
     */
    fun mapRealtimeTransport(state: State): Set<RealtimeTransportMarker> {
        val realtimeRouteId = (state.openedMapObjects.lastOrNull() as? Route)?.realtimeRouteId
        return state.realtimeTransport
            .mapIndexedTo(HashSet(state.realtimeTransport.size)) { index, realtimeTransport ->
                RealtimeTransportMarker(
                    realtimeTransport = realtimeTransport,
                    onlyDetailedMarker = realtimeRouteId != null,
                    zIndex = index
                )
            }
    }

    /**
     * Disposes every listener registered by the navigate methods, so no callback calls the store
     * after the binder is cleared. Each field is set to null after disposal so a handle is never
     * disposed twice. The base cleanup runs last.
     */
    override fun onCleared() {
        searchResultListenerHandler?.dispose()
        searchResultListenerHandler = null
        favoriteResultListenerHandler?.dispose()
        favoriteResultListenerHandler = null
        chooseRegionListenerHandler?.dispose()
        chooseRegionListenerHandler = null
        super.onCleared()
    }
}
