/*
 * Connects the choose-point-on-map store to its view and to navigation. Store states become view
 * models through stateToModel in modelFlow. View events pass straight to the store as intents.
 * Store labels are handled in handleLabel, which either navigates through the fragment router and
 * the features mediator or forwards view-only effects through labelSubject for the view to
 * consume. The region-result listener handle is set when the region screen is opened and disposed
 * in onCleared.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.Region
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station
import ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap.ChoosePointOnMapObjectStackStrategy
import ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap.ChoosePointOnMapStore
import ru.renremex.gorodpay.features.map.presentation.chooseRegionScreen
import ru.renremex.gorodpay.features.map.presentation.metroStationDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.placeDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.routeDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.stationDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.view.markers.MapMarker
import ru.renremex.gorodpay.features.map.presentation.view.markers.MetroStationMapMarker
import ru.renremex.gorodpay.features.map.presentation.view.markers.PicturedMapObject
import ru.renremex.gorodpay.features.map.presentation.view.markers.getPicturedObjects
import ru.renremex.gorodpay.features.map.presentation.view.utils.getIcon
import ru.renremex.gorodpay.features.map.presentation.view.utils.getTitle
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject

/**
 * Intent appears both as the store intent type and as the view event type, so intentFlow forwards
 * view events with no mapping.
 */
class ChoosePointOnMapBinder @Inject constructor(
    @FragmentRouter(ChoosePointOnMapFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: ChoosePointOnMapStore,
    dispatchers: DispatchersProvider,

) : BaseBinder<
        ChoosePointOnMapStore.Intent,
        ChoosePointOnMapStore.State,
        ChoosePointOnMapStore.Label,
        ChoosePointOnMapStore.Intent,
        ChoosePointOnMapView.Model,
        ChoosePointOnMapView
        >(store, dispatchers) {
    // Holds the global-result subscription for the region screen until onCleared disposes it.
    private var chooseRegionListenerHandler: ResultListenerHandler? = null

    // Carries effects that only the view can perform, such as permission checks, camera moves and
    // dialogs; handleLabel pushes into it.
    val labelSubject = UnicastSubject<ChoosePointOnMapView.UiLabel>()

    // isLoading needs the location permission: while loading or with opened objects it is true
    // only if permission is granted, so a denied permission gives false and raises the permission
    // popup instead. The last opened object becomes the highlighted marker at zIndex
    // Int.MAX_VALUE. Place and Station use the favourite-type icon when one is set and their
    // default drawable otherwise. A route expands into its own pictured objects, and no opened
    // object gives an empty set.
    private val stateToModel: suspend (ChoosePointOnMapStore.State) -> ChoosePointOnMapView.Model = { state ->
        val isLoading = (state.loadingState.toIsInProgress() || state.openedMapObjects.isNotEmpty()) && state.isPermissionGranted
        val loadingPicturedObject = state.openedMapObjects.lastOrNull()
        val picturedMapObjects: Set<PicturedMapObject> = when(loadingPicturedObject) {
            is Place -> setOf(
                MapMarker(loadingPicturedObject.point, state.currentMapObjectFavoriteType?.getIcon() ?: R.drawable.ic_map_point_place, zIndex = Int.MAX_VALUE)
            )

            is Station -> setOf(MapMarker(loadingPicturedObject.point, state.currentMapObjectFavoriteType?.getIcon() ?: R.drawable.ic_map_point_station, zIndex = Int.MAX_VALUE))
            is MetroStation -> setOf(MetroStationMapMarker(loadingPicturedObject.point, loadingPicturedObject.color))
            is Route -> loadingPicturedObject.getPicturedObjects()
            else -> emptySet()
        }
        withContext(dispatchers.default) {
            // With no selected search result, the hint falls back to the default search hint in
            // the secondary text colour. A selected result shows its title in the primary colour.
            val selectedSearchResult = state.searchResult
            ChoosePointOnMapView.Model(
                searchText = selectedSearchResult?.getTitle() ?: ResourceString.Res(R.string.main_map_search_hint),
                searchViewTextColor = if (selectedSearchResult == null) R.color.gpb_text_secondary else R.color.gpb_text_primary,
                region = state.region,
                detailsMapObjects = picturedMapObjects,
                favoriteMapObjects = mapFavoriteMarkers(state.favoriteObjects, state.currentMapObjectFavoriteType),
                loadingState = state.loadingState,
                bottomSheetVisible = isLoading,
                cameraPosition = state.cameraPosition,
                showDisabledScreen = !state.isPermissionGranted,
                errorState = state.errorState
            )
        }
    }

    // mapLatest cancels a conversion still running when a newer state arrives, so a stale model is
    // never emitted after a fresh one.
    override fun modelFlow(): Flow<ChoosePointOnMapView.Model> =
        store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<ChoosePointOnMapStore.Label> =
        store.labels

    override fun intentFlow(view: ChoosePointOnMapView): Flow<ChoosePointOnMapStore.Intent> =
        view.events

    // Favourites without a point are skipped, which is what the !! below depends on. Every
    // favourite whose type equals the opened object's favourite type is also dropped, not just
    // one. Example: if the current type is X, all favourites of type X are left out. The set
    // removes equal markers.
    internal fun mapFavoriteMarkers(favoriteObjects: List<FavoriteObject>, currentMapObjectFavoriteType: FavoriteType?): Set<MapMarker> =
        favoriteObjects
            .filter { it.point != null && it.favoriteType != currentMapObjectFavoriteType }
            .map { MapMarker(point = it.point!!, imageRes = it.favoriteType.getIcon(), userData = it.objectId, zIndex = Int.MAX_VALUE) }
            .toSet()

    // Navigation labels go through router or featuresMediator, while view-only labels are
    // forwarded to labelSubject.
    override fun handleLabel(label: ChoosePointOnMapStore.Label) {
        when(label) {
            is ChoosePointOnMapStore.Label.Back -> router.exit()
            is ChoosePointOnMapStore.Label.Logout -> featuresMediator.logout(label.phone)
            is ChoosePointOnMapStore.Label.ShowPopup -> showDialog(label.model)
            is ChoosePointOnMapStore.Label.CheckLocationPermissions -> labelSubject.onNext(ChoosePointOnMapView.UiLabel.CheckLocationPermissions)
            is ChoosePointOnMapStore.Label.MoveCameraToPosition -> labelSubject.onNext(ChoosePointOnMapView.UiLabel.MoveCameraToPosition(label.position))
            is ChoosePointOnMapStore.Label.ShowMapObjectDetails -> openMapObjectDetails(label)
            is ChoosePointOnMapStore.Label.OpenChooseRegionScreen -> navigateToChooseRegionScreen()
            is ChoosePointOnMapStore.Label.MapObjectSelected -> {
                // This screen is closed first, and then the chosen route point is sent as a global
                // result under the key that the receiving screen listens on.
                router.exit()
                featuresMediator.sendResultToGlobalRouter("RESULT_CHOOSE_POINT_ON_MAP", label.routePoint)
            }
        }
    }

    private fun openMapObjectDetails(label: ChoosePointOnMapStore.Label.ShowMapObjectDetails) {
        // Every details screen is opened in choose-point mode.
        val screen = when(label.mapObject) {
            is Place -> placeDetailsScreen(label.mapObject, label.isFavorite, isFromChoosePointOnMap = true)
            is Station -> stationDetailsScreen(label.mapObject, label.isFavorite, isFromChoosePointOnMap = true)
            is MetroStation -> metroStationDetailsScreen(label.mapObject, label.isFavorite, isFromChoosePointOnMap = true)
            is Route -> routeDetailsScreen(label.mapObject, label.isFavorite, isFromChoosePointOnMap = true)
        }
        // FORWARD pushes onto the child stack named by CHOOSE_POINT_ON_MAP_CHILD_TAG, and NEW_ROOT
        // replaces that stack with the screen. Any other strategy builds the screen but does not
        // navigate.
        when(label.strategy) {
            ChoosePointOnMapObjectStackStrategy.FORWARD -> router.navigateTo(CHOOSE_POINT_ON_MAP_CHILD_TAG, screen)
            ChoosePointOnMapObjectStackStrategy.NEW_ROOT -> router.newChain(CHOOSE_POINT_ON_MAP_CHILD_TAG, screen)
            else -> Unit
        }
    }

    private fun navigateToChooseRegionScreen() {
        // The listener is registered before navigating so the region screen's result reaches the
        // store as OnChooseRegionResult. Results that are not a Region are ignored.
        chooseRegionListenerHandler = featuresMediator.setResultGlobalRouterListener("RESULT_REGION_SELECTED") { result ->
            (result as? Region)?.let { region ->
                store.accept(ChoosePointOnMapStore.Intent.OnChooseRegionResult(region))
            }
        }
        featuresMediator.navigateToScreen(chooseRegionScreen())
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A null requestCode becomes -1. The popup screen is created lazily by the lambda, only
        // when the view asks for it.
        labelSubject.onNext(ChoosePointOnMapView.UiLabel.ShowDialog(model.requestCode ?: -1) { featuresMediator.getLceStatePopupScreen(model) })
    }

    // Disposing the handle stops later region results from reaching the store after the binder is
    // cleared. The base cleanup runs last.
    override fun onCleared() {
        chooseRegionListenerHandler?.dispose()
        chooseRegionListenerHandler = null
        super.onCleared()
    }
}
