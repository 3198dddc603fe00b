/*
 * Connects the add-favorite map store to its view. Each store state is turned into a view model,
 * view events go back to the store as intents, and store labels become navigation, logout, result
 * delivery or one-shot UI labels. modelFlow maps states through stateToModel with mapLatest, so a
 * newer state cancels a conversion that has not finished. Labels the view must act on itself, such
 * as permission checks, camera moves and dialogs, are pushed to labelSubject instead of being
 * handled here. The region result listener is registered when the chooser opens and is disposed in
 * onCleared.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.github.terrakok.cicerone.ResultListenerHandler
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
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
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapObjectStackStrategy
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore
import ru.renremex.gorodpay.features.map.presentation.placeDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.stationDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.metroStationDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.routeDetailsScreen
import ru.renremex.gorodpay.features.map.presentation.chooseRegionScreen
import ru.renremex.gorodpay.features.map.presentation.view.markers.MapMarker
import ru.renremex.gorodpay.features.map.presentation.view.markers.MetroStationMapMarker
import ru.renremex.gorodpay.features.map.presentation.view.markers.getPicturedObjects
import ru.renremex.gorodpay.features.map.presentation.view.utils.getIcon
import ru.renremex.gorodpay.features.map.presentation.view.utils.getTitle
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class AddFavoriteOnMapBinder @Inject constructor(
    @FragmentRouter(clazz = AddFavoriteOnMapFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: AddFavoriteOnMapStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<AddFavoriteOnMapStore.Intent, AddFavoriteOnMapStore.State, AddFavoriteOnMapStore.Label,
        AddFavoriteOnMapStore.Intent, AddFavoriteOnMapView.Model, AddFavoriteOnMapView>(store, dispatchers) {

    /**
     * Holds the listener for the region-chooser result. It is disposed and reset to null in
     * onCleared.
     */
    private var chooseRegionListenerHandler: ResultListenerHandler? = null

    /**
     * A unicast subject that carries UI-only labels from handleLabel and showDialog to the view
     * side.
     */
    val labelSubject = UnicastSubject<AddFavoriteOnMapView.UiLabel>()

    /**
     * Turns one store state into the view model. The bottom sheet shows only when permission is
     * granted and either loading is in progress or at least one map object is open. For example,
     * with permission granted, an empty stack and no loading, the sheet is hidden. Only the last
     * opened object is drawn. Places and stations get one marker with the favorite-type icon at
     * the highest priority. Metro stations get a marker in their line colour, and routes get the
     * markers from getPicturedObjects.
     */
    private val stateToModel: suspend (state: AddFavoriteOnMapStore.State) -> AddFavoriteOnMapView.Model = { state ->

        val bottomSheetVisible =
            (state.loadingState.toIsInProgress() || state.openedMapObjects.isNotEmpty()) && state.isPermissionGranted

        val picturedMapObject = state.favoriteType.getIcon()

        val picturedObjects = when (val picturedObject = state.openedMapObjects.lastOrNull()) {
            is Place -> setOf(
                MapMarker(
                    picturedObject.point,
                    picturedMapObject,
                    zIndex = Int.MAX_VALUE
                )
            )
            is Station -> setOf(
                MapMarker(
                    picturedObject.point,
                    picturedMapObject,
                    zIndex = Int.MAX_VALUE
                )
            )
            is MetroStation -> setOf(
                MetroStationMapMarker(picturedObject.point, picturedObject.color)
            )
            is Route -> picturedObject.getPicturedObjects()
            // When no object is open, the set of drawn objects is empty.
            null -> setOf()
        }

        withContext(dispatchers.default) {
            // The model is built on the default dispatcher. The search hint falls back to the
            // resource string and the secondary text colour until a search result exists.
            AddFavoriteOnMapView.Model(
                searchText = state.searchResult?.getTitle() ?: ResourceString.Res(R.string.main_map_search_hint),
                searchViewTextColor = if (state.searchResult == null) R.color.gpb_text_secondary else R.color.gpb_text_primary,
                region = state.region,
                detailsMapObjects = picturedObjects,
                favoriteMapObjects = mapFavoriteMarkers(state.favoriteObjects, state.currentMapObjectFavoriteType),
                loadingState = state.loadingState,
                bottomSheetVisible = bottomSheetVisible,
                cameraPosition = state.cameraPosition,
                showDisabledScreen = !state.isPermissionGranted,
                errorState = state.errorState
            )
        }
    }

    override fun modelFlow(): Flow<AddFavoriteOnMapView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<AddFavoriteOnMapStore.Label> = store.labels

    override fun intentFlow(view: AddFavoriteOnMapView): Flow<AddFavoriteOnMapStore.Intent> = view.events

    /**
     * Builds markers for saved favorites. It skips favorites without a point and those whose type
     * equals the current object's type. For example, favorites of type A with a point, B without a
     * point and C with a point, with current type C, give one marker for A. The filter guarantees
     * the point assertion holds. Each marker keeps its objectId, and toSet drops equal markers.
     */
    fun mapFavoriteMarkers(
        favoriteObjects: List<FavoriteObject>,
        currentMapObjectFavoriteType: FavoriteType?
    ): Set<MapMarker> {
        return favoriteObjects.filter { it.point != null && it.favoriteType != currentMapObjectFavoriteType }.map {
            MapMarker(
                it.point!!,
                it.favoriteType.getIcon(),
                userData = it.objectId,
                zIndex = Int.MAX_VALUE
            )
        }.toSet()
    }

    /**
     * Every label either navigates, logs out or is forwarded as a UI label. Only MapObjectSelected
     * both closes this screen and delivers a result.
     */
    override fun handleLabel(label: AddFavoriteOnMapStore.Label) {
        when (label) {
            is AddFavoriteOnMapStore.Label.Back -> router.exit()
            is AddFavoriteOnMapStore.Label.Logout -> featuresMediator.logout(label.phone)
            is AddFavoriteOnMapStore.Label.ShowPopup -> showDialog(label.model)
            is AddFavoriteOnMapStore.Label.CheckLocationPermissions -> labelSubject.onNext(
                AddFavoriteOnMapView.UiLabel.CheckLocationPermissions
            )
            is AddFavoriteOnMapStore.Label.MoveCameraToPosition -> labelSubject.onNext(
                AddFavoriteOnMapView.UiLabel.MoveCameraToPosition(label.position)
            )
            is AddFavoriteOnMapStore.Label.ShowMapObjectDetails -> openMapObjectDetails(label)
            is AddFavoriteOnMapStore.Label.OpenChooseRegionScreen -> navigateToChooseRegionScreen()
            is AddFavoriteOnMapStore.Label.MapObjectSelected -> {
                // Leaves this screen first, then sends the chosen object id to the global router
                // under the "RESULT_ADD_FAVORITE_ON_MAP" key.
                router.exit()
                featuresMediator.sendResultToGlobalRouter("RESULT_ADD_FAVORITE_ON_MAP", label.id)
            }
        }
    }

    /**
     * Chooses a details screen by the object's concrete type, always flagged as opened from this
     * add-favorite flow.
     */
    private fun openMapObjectDetails(label: AddFavoriteOnMapStore.Label.ShowMapObjectDetails) {
        val screen = when (val mapObject = label.mapObject) {
            is Place -> placeDetailsScreen(mapObject, label.isFavorite, isFromAddFavoriteOnMap = true)
            is Station -> stationDetailsScreen(mapObject, label.isFavorite, isFromAddFavoriteOnMap = true)
            is MetroStation -> metroStationDetailsScreen(mapObject, label.isFavorite, isFromAddFavoriteOnMap = true)
            is Route -> routeDetailsScreen(mapObject, label.isFavorite, isFromAddFavoriteOnMap = true)
        }
        // FORWARD stacks the screen on the child router, and NEW_ROOT replaces that router's chain
        // with it. Any other strategy opens nothing.
        when (label.strategy) {
            // This router name must match the one given to the child Cicerone in
            // AddFavoriteOnMapDIModule.
            AddFavoriteOnMapObjectStackStrategy.FORWARD -> router.navigateTo("AddFavoriteOnMapFragmentChildRouter", screen)
            AddFavoriteOnMapObjectStackStrategy.NEW_ROOT -> router.newChain("AddFavoriteOnMapFragmentChildRouter", screen)
            else -> Unit
        }
    }

    private fun navigateToChooseRegionScreen() {
        // The listener is registered before the chooser opens, so it is in place when the chooser
        // sends its result.
        chooseRegionListenerHandler = featuresMediator.setResultGlobalRouterListener("RESULT_REGION_SELECTED") {
            // Results that are not a Region are ignored. A Region is passed to the store as
            // OnChooseRegionResult.
            val region = (it as? Region) ?: return@setResultGlobalRouterListener
            store.accept(AddFavoriteOnMapStore.Intent.OnChooseRegionResult(region))
        }
        featuresMediator.navigateToScreen(chooseRegionScreen())
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // The request code defaults to -1 when the model has none. The popup screen is only
        // created when the lambda is invoked.
        labelSubject.onNext(
            AddFavoriteOnMapView.UiLabel.ShowDialog(
                model.requestCode ?: -1
            ) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }

    /**
     * Disposes the region listener so it stops feeding intents to the store after this binder is
     * cleared. The base class is then cleared last.
     */
    override fun onCleared() {
        chooseRegionListenerHandler?.dispose()
        chooseRegionListenerHandler = null
        super.onCleared()
    }
}
