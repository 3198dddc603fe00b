/*
 * Holds file-level settings for the map view: a set that enables every map gesture, plus zoom,
 * tap-distance, margin and camera padding sizes.
 * Shows the main map screen's MVI model on a 2GIS map view and turns user actions into store
 * intents. Construction wires the click listeners and asks for the map asynchronously. onMapReady
 * then keeps the map, connects the camera channels, sets the camera padding, creates three marker
 * holders and a tap observer, and dispatches MapReady. Each render sets the shared
 * mapGesturesEnabled flow, which gates the camera and tap intents and drives a lifecycle-bound
 * collector that switches map gestures on or off. Marker drawing waits for the map, and button
 * margins are recomputed after every render and every coordinator layout change.
 */
package ru.renremex.gorodpay.features.map.presentation.main

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionManager
import com.dravotra.mvi.backpress.BindingBackView
import com.google.android.material.transition.MaterialFade
import java.util.EnumSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.dgis.sdk.DGis
import ru.dgis.sdk.coordinates.GeoRect
import ru.dgis.sdk.geometry.PolylineGeometry
import ru.dgis.sdk.geometry.point
import ru.dgis.sdk.map.CameraPosition
import ru.dgis.sdk.map.CameraZoomRestrictions
import ru.dgis.sdk.map.DgisMapObject
import ru.dgis.sdk.map.Gesture
import ru.dgis.sdk.map.Map
import ru.dgis.sdk.map.MapObjectManager
import ru.dgis.sdk.map.MapTheme
import ru.dgis.sdk.map.Marker
import ru.dgis.sdk.map.MyLocationMapObjectSource
import ru.dgis.sdk.map.Padding
import ru.dgis.sdk.map.ScreenDistance
import ru.dgis.sdk.map.ScreenPoint
import ru.dgis.sdk.map.SimpleMapObject
import ru.dgis.sdk.map.TouchEventsObserver
import ru.dgis.sdk.map.Zoom
import ru.dgis.sdk.map.zoomOutToFit
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.button.GbpButtonItem
import ru.renremex.gorodpay.coreui.view.navContainer
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentMainMapBinding
import ru.renremex.gorodpay.features.map.domain.dto.Region
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toCameraPosition
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisCameraPosition
import ru.renremex.gorodpay.features.map.domain.main.MainMapStore.Intent
import ru.renremex.gorodpay.features.map.presentation.view.markers.PicturedMapObject
import ru.renremex.gorodpay.features.map.presentation.view.markers.PicturedMapObjectsHolder
import ru.renremex.gorodpay.features.map.presentation.view.markers.Polyline
import ru.renremex.gorodpay.features.map.presentation.view.markers.RealtimeTransportMapObjectsHolder
import ru.renremex.gorodpay.features.map.presentation.view.markers.RealtimeTransportMarker

/**
 * EnumSet.allOf takes every Gesture constant, so none is left disabled.
 */
private val availableGestures = EnumSet.allOf(Gesture::class.java)

private const val MIN_ZOOM = 3f
private const val TAP_SCREEN_DISTANCE = 3f
private const val MAP_BUTTONS_MARGIN = 16
private const val MAP_REQUEST_PERMISSION_MARGIN = 30
private const val NAVIGATION_HEIGHT = 56
private const val CAMERA_PADDING_BOTTOM_DP = 200
private const val CAMERA_PADDING_LEFT_DP = 0
private const val CAMERA_PADDING_RIGHT_DP = 96
private const val CAMERA_PADDING_TOP_DP = 220

class MainMapViewImpl(
    private val fragment: Fragment,
    binding: () -> FragmentMainMapBinding,
) : MainMapView,
    BindingBackView<FragmentMainMapBinding, MainMapView.Model, Intent>(
        binding = binding
    ) {

    /** Нажатие на кнопку "Назад" */
    override val onBackPressedEvent: Intent.OnBackPressed = Intent.OnBackPressed

    /**
     * Resolved on first access, which is the initMap call in init, so the binding provider must
     * already return a binding while this object is being constructed.
     */
    private val viewBinding by unsafeLazy { binding() }

    /**
     * Starts false, so camera updates and taps are ignored until the first render sets it to the
     * inverse of showDisabledScreen.
     */
    private val mapGesturesEnabled = MutableStateFlow(false)

    // region Константы
    /** Отступ карты для кадрирования объектов */
    private val cameraPaddingTopPx = CAMERA_PADDING_TOP_DP.dp2px()
    private val cameraPaddingRightPx = CAMERA_PADDING_RIGHT_DP.dp2px()
    private val cameraPaddingLeftPx = CAMERA_PADDING_LEFT_DP.dp2px()
    private val cameraPaddingBottomPx = CAMERA_PADDING_BOTTOM_DP.dp2px()
    // endregion

    private var map: Map? = null
    /**
     * Tap tolerance passed to getRenderedObjects, so objects drawn within this screen distance of
     * the touch point count as tapped.
     */
    private val tapScreenDistance = ScreenDistance(TAP_SCREEN_DISTANCE)
    /**
     * Created eagerly but attached to the map only through addLocationSource.
     */
    private val locationMapSource = MyLocationMapObjectSource(DGis.context())
    /**
     * All three holders stay null until onMapReady, and each gets its own MapObjectManager over
     * the same map.
     */
    private var realtimeTransportMapObjectsHolder: RealtimeTransportMapObjectsHolder? = null
    private var detailsMapObjectsHolder: PicturedMapObjectsHolder? = null
    private var favoritesMapObjectsHolder: PicturedMapObjectsHolder? = null
    /**
     * Subscriptions returned by connect on the camera's visible-rect and position channels.
     */
    private var visibleRectConnection: AutoCloseable? = null
    private var positionConnection: AutoCloseable? = null

    init {
        initMap()

        // Поиск
        with(viewBinding.mainMapSearch) {
            root.setThrottleClickListener { dispatch(Intent.OnSearchClicked) }
        }
        with(viewBinding.mainMapRegion) {
            root.setThrottleClickListener {
                dispatch(Intent.OnChooseRegionClicked)
            }
        }

        viewBinding.mainMapFavoriteButton.setThrottleClickListener {
            dispatch(Intent.OnFavoriteClicked)
        }

        viewBinding.mainMapBuildRouteButton.setThrottleClickListener {
            dispatch(Intent.OnBuildRouteClicked(true))
        }

        viewBinding.mainMapErrorView.setAction {
            dispatch(Intent.OnRefresh)
        }

        // Margins depend on measured heights and the bottom sheet's top, which are only known
        // after layout, so they are recomputed after every coordinator layout pass: posted, as a
        // margin set during the pass is lost on views that pass has already measured; skipped
        // once the view has gone (another screen opened meanwhile).
        viewBinding.mainMapCoordinator.addOnLayoutChangeListener { coordinator, _, _, _, _, _, _, _, _ ->
            coordinator.post { if (coordinator.isAttachedToWindow) updateMapButtonsMargin() }
        }

        // The permission button's title comes from a string resource, resolved with the button's
        // own context.
        viewBinding.mainMapRequestPermissionsButton.fill(
            GbpButtonItem(
                text = viewBinding.mainMapRequestPermissionsButton.context.getString(R.string.main_map_disabled_button)
            )
        )

        viewBinding.mainMapRequestPermissionsButton.setClickListener {
            dispatch(Intent.OnRequestLocationPermission)
        }
    }

    /**
     * getMapAsync calls onMapReady later, so nothing that needs the map may run here.
     */
    private fun initMap() {
        viewBinding.mainMapView.getMapAsync(::onMapReady)
        viewBinding.mainMapView.theme = MapTheme.defaultTheme
    }

    private fun onMapReady(map: Map) {
        this.map = map
        // Users can zoom in freely, but cannot zoom out below level 3.
        map.camera.zoomRestrictions =
            CameraZoomRestrictions(minZoom = Zoom(MIN_ZOOM)) // Ограничили уровень масштабирования снизу
        // Visible-rect and position changes reach the store only while gestures are enabled, so
        // camera changes behind the disabled screen are not reported.
        visibleRectConnection = map.camera.visibleRectChannel.connect { rect ->
            if (mapGesturesEnabled.value) {
                dispatch(Intent.OnVisibleRectUpdated(rect))
            }
        }
        positionConnection = map.camera.positionChannel.connect { position ->
            if (mapGesturesEnabled.value) {
                dispatch(Intent.CameraPositionUpdated(position.toCameraPosition()))
            }
        }
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                visibleRectConnection?.close()
                visibleRectConnection = null
                positionConnection?.close()
                positionConnection = null
            }
        })
        // Insets the camera's working area by 0dp left, 220dp top, 96dp right and 200dp bottom, so
        // centring and fitting keep objects inside that inner region.
        map.camera.padding = Padding(
            left = cameraPaddingLeftPx,
            top = cameraPaddingTopPx,
            right = cameraPaddingRightPx,
            bottom = cameraPaddingBottomPx
        )

        realtimeTransportMapObjectsHolder =
            RealtimeTransportMapObjectsHolder(MapObjectManager(map), context)
        detailsMapObjectsHolder =
            PicturedMapObjectsHolder(MapObjectManager(map), context)
        favoritesMapObjectsHolder =
            PicturedMapObjectsHolder(MapObjectManager(map), context)

        // On a tap, the observer collects the rendered objects near the point and picks one id,
        // preferring this app's MapObjectId over a 2GIS object id.
        viewBinding.mainMapView.touchEventsObserver = object : TouchEventsObserver {
            override fun onTap(point: ScreenPoint) {
                if (!mapGesturesEnabled.value) return
                map.getRenderedObjects(
                    point,
                    tapScreenDistance
                ).onResult { renderedObjects ->
                    val mapObjectId =
                        renderedObjects.firstOrNull { it.item.item.userData is MapObjectId }?.item?.item?.userData as? MapObjectId
                    val dgisObjectId =
                        (renderedObjects.firstOrNull { it.item.item is DgisMapObject }?.item?.item as? DgisMapObject)?.id?.objectId
                    // An empty MapObjectId is treated as absent. For example, if a tap hits a
                    // marker with MapObjectId("") and a DgisMapObject with id 42, the intent
                    // carries MapObjectId("42"). If neither kind is hit, no intent is sent.
                    val objectId = if (mapObjectId != null && mapObjectId.value.isNotEmpty()) {
                        mapObjectId
                    } else if (dgisObjectId != null) {
                        MapObjectId(dgisObjectId.toString())
                    } else {
                        null
                    }
                    if (objectId != null) {
                        dispatch(Intent.OnMapObjectTapped(id = objectId))
                    }
                }
            }
        }

        // Сообщаем о готовности карты
        dispatch(Intent.MapReady)

        // Обработчик жестов карты
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view lifecycle reaches STARTED, and collectLatest
            // applies every flag change to the gesture manager. If the gesture manager is null,
            // nothing changes.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mapGesturesEnabled.collectLatest {
                    viewBinding.mainMapView.gestureManager?.let { gestureManager ->
                        if (mapGesturesEnabled.value) {
                            availableGestures.forEach(
                                gestureManager::enableGesture
                            )
                        } else {
                            availableGestures.forEach(
                                gestureManager::disableGesture
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts a fade on the controls container before toggling the group, so the visibility change
     * is animated.
     */
    fun updateControlsVisibility(isVisible: Boolean) {
        TransitionManager.beginDelayedTransition(
            viewBinding.mainMapControlsContainer,
            MaterialFade()
        )
        viewBinding.mainMapControlsGroup.isVisible = isVisible
    }

    /**
     * Adds the location source only if the map does not already hold it. Before the map is ready,
     * this does nothing.
     */
    fun addLocationSource() {
        map?.sources?.let { sources ->
            if (!sources.contains(locationMapSource)) {
                map?.addSource(locationMapSource)
            }
        }
    }

    /**
     * Converts the domain position and assigns it straight to the camera, unlike
     * moveCameraToMapObject, which uses camera.move. Before the map is ready, this does nothing.
     */
    fun moveCameraToPosition(position: ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition) {
        map?.camera?.position = position.toDGisCameraPosition()
    }

    /**
     * Let overflow be coordinator.height minus (sheet.height plus sheet.top). A visible sheet that
     * extends past the bottom gives the on-screen part of the sheet plus 16dp; for example, a
     * coordinator 2000px high and a sheet at top 1500 with height 800 give 800 − 300 = 500 plus
     * 16dp. A visible sheet that fits gives its full height plus 16dp. A hidden sheet gives 56dp
     * plus 16dp.
     */
    fun updateMapButtonsMargin() {
        val itemsVisibilityOffset =
            when {
                viewBinding.mainMapBottomSheetContainer.visibility == View.VISIBLE && (viewBinding.mainMapCoordinator.height - (viewBinding.mainMapBottomSheetContainer.height + viewBinding.mainMapBottomSheetContainer.top)) < 0 -> {
                    viewBinding.mainMapBottomSheetContainer.height + (viewBinding.mainMapCoordinator.height - (viewBinding.mainMapBottomSheetContainer.height + viewBinding.mainMapBottomSheetContainer.top)) + context.dp2px(MAP_BUTTONS_MARGIN)
                }

                viewBinding.mainMapBottomSheetContainer.visibility == View.VISIBLE && (viewBinding.mainMapCoordinator.height - (viewBinding.mainMapBottomSheetContainer.height + viewBinding.mainMapBottomSheetContainer.top)) >= 0 -> {
                    viewBinding.mainMapBottomSheetContainer.height + context.dp2px(MAP_BUTTONS_MARGIN)
                }

                else -> {
                    context.dp2px(NAVIGATION_HEIGHT) + context.dp2px(MAP_BUTTONS_MARGIN)
                }
            }
        setMapButtonMargin(
            viewBinding.mainMapLocationControl,
            itemsVisibilityOffset
        )
        setMapButtonMargin(
            viewBinding.mainMapCompassControl,
            itemsVisibilityOffset
        )
        // The favourite, route and permission buttons use fixed offsets (72dp, 72dp and 86dp) that
        // do not depend on the bottom sheet.
        setMapButtonMargin(
            viewBinding.mainMapFavoriteButton,
            context.dp2px(MAP_BUTTONS_MARGIN) + context.dp2px(NAVIGATION_HEIGHT)
        )
        setMapButtonMargin(
            viewBinding.mainMapBuildRouteButton,
            context.dp2px(MAP_BUTTONS_MARGIN) + context.dp2px(NAVIGATION_HEIGHT)
        )
        setMapButtonMargin(
            viewBinding.mainMapRequestPermissionsButton,
            context.dp2px(MAP_REQUEST_PERMISSION_MARGIN) + context.dp2px(NAVIGATION_HEIGHT)
        )
        // Скрываем кнопки местоположения и масштаба, если им не хватает места
        val alpha = if (viewBinding.mainMapLocationControl.top > viewBinding.mainMapZoomControl.bottom) 1f else 0f
        // Alpha 0 hides both controls but keeps their layout space, so the overlap check stays
        // stable across passes.
        viewBinding.mainMapLocationControl.alpha = alpha
        viewBinding.mainMapZoomControl.alpha = alpha
    }

    /**
     * Writes the margin only when it differs. Reassigning layoutParams requests a new layout, and
     * this runs inside the coordinator's layout listener, so writing equal values would keep
     * triggering it. The view must use ConstraintLayout.LayoutParams, or the cast throws.
     */
    private fun setMapButtonMargin(view: View, margin: Int) {
        if (((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) != margin) {
            (view.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = margin
            view.layoutParams = view.layoutParams
        }
    }

    /**
     * The gesture flag is set first, so intent gating and the gesture collector follow this model
     * before any markers are redrawn.
     */
    override fun render(binding: FragmentMainMapBinding, model: MainMapView.Model) = with(binding) {
        mapGesturesEnabled.value = !model.showDisabledScreen
        mainMapErrorViewContainer.isVisible = model.errorState != null

        model.errorState?.apply(mainMapErrorView::setState)

        renderSearchButton(model.searchText, model.searchViewTextColor)

        renderRegionButton(model.region)

        // While the disabled screen is shown, marker sets are not updated and the previously drawn
        // markers stay as they were.
        if (!model.showDisabledScreen) {
            pictureDetailsMapObjects(model.detailsMapObjects)
            pictureRealtimeTransportMapObjects(model.realtimeTransportMapObjects)
            pictureFavoritesMapObjects(model.favoriteMapObjects)
        }

        // While loading is in progress, the spinner replaces the fragment container.
        model.loadingState.toIsInProgress().let { isInProgress ->
            mainMapLoading.isVisible = isInProgress
            mainMapFragmentContainer.isVisible = !isInProgress
        }

        mainMapControlsContainer.isVisible = !model.showDisabledScreen

        // INVISIBLE rather than GONE keeps the disabled container's layout space reserved.
        mainMapDisabledContainer.visibility = if (model.showDisabledScreen) View.VISIBLE else View.INVISIBLE
        mainMapBottomSheetContainer.isVisible = model.bottomSheetVisible

        // With the sheet hidden, the controls are forced visible and any fade still pending from
        // updateControlsVisibility is ended, so it cannot leave them hidden.
        if (!model.bottomSheetVisible) {
            viewBinding.mainMapControlsGroup.isVisible = true
            TransitionManager.endTransitions(viewBinding.mainMapControlsContainer)
        }

        // The navigation bar is hidden while the bottom sheet is visible.
        fragment.navContainer?.isNavBarVisible = !model.bottomSheetVisible
        // Margins are recomputed here because this render may have changed the visibility of the
        // sheet and the controls.
        updateMapButtonsMargin()
    }

    /**
     * Рендер кнопки поиска
     */
    private fun renderSearchButton(searchText: ResourceString, color: Int) {
        with(viewBinding.mainMapSearch.searchViewText) {
            // The ResourceString is resolved with the text view's context, and the color argument
            // is treated as a color resource id.
            text = searchText.getString(context)
            setTextColor(ContextCompat.getColor(context, color))
        }
    }

    /**
     * Рендер названия региона
     */
    private fun renderRegionButton(region: Region?) = with(viewBinding.mainMapRegion) {
        // With no region, the whole region button is hidden.
        root.isVisible = region != null
        chooseRegionName.text = region?.name
    }

    /**
     * Отрисовка маркеров детальной информации на карте с перемещением камеры к ним
     */
    private fun pictureDetailsMapObjects(picturedObjects: Set<PicturedMapObject>) {
        // A missing zoom means the map is not ready yet, so drawing is skipped. The holder's
        // update result tells whether anything changed.
        val zoom = cameraZoom ?: return

        val updated = detailsMapObjectsHolder?.update(picturedObjects, zoom) ?: return
        // The camera moves only when the set changed and is not empty. It fits the first Polyline
        // if there is one; otherwise it goes to the first object in the set's iteration order.
        if (updated && picturedObjects.isNotEmpty()) {
            moveCameraToMapObject(
                picturedObjects.firstOrNull { it is Polyline }
                    ?.toDGisSimpleMapObject(context, zoom) ?: picturedObjects.first().toDGisSimpleMapObject(context, zoom)
            )
        }
    }

    /**
     * Null until onMapReady has stored the map, so the drawing methods use it as a readiness
     * check.
     */
    private val cameraZoom: Float?
        get() = map?.camera?.position?.zoom?.value

    private val cameraVisibleRect: GeoRect?
        get() = map?.camera?.visibleRect

    /**
     * Камера перемещается так, чтобы был виден указанный объект на карте.
     *
     * @param mapObject Указанный объект на карте
     */
    private fun moveCameraToMapObject(mapObject: SimpleMapObject) {
        // A marker is centred at the current zoom. A polyline gets the position from zoomOutToFit
        // for the current camera and the line's points. Any other object type leaves the camera
        // where it is.
        val camera = map?.camera ?: return
        val position = when (mapObject) {
            is Marker -> CameraPosition(
                point = mapObject.position.point,
                zoom = camera.position.zoom
            )

            is ru.dgis.sdk.map.Polyline -> zoomOutToFit(
                camera,
                PolylineGeometry(mapObject.points)
            )

            else -> null
        } ?: return

        // Uses camera.move, so the change goes through the camera's move API rather than a direct
        // position assignment.
        camera.move(position)
    }

    /**
     * Отрисовка маркеров реального времени на карте
     */
    private fun pictureRealtimeTransportMapObjects(mapObjects: Set<RealtimeTransportMarker>) {
        // Realtime markers also need the visible rect. The holder receives the fragment's
        // lifecycleScope, not the view lifecycle scope used for gestures.
        val zoom = cameraZoom ?: return
        val visibleRect = cameraVisibleRect ?: return

        realtimeTransportMapObjectsHolder?.update(mapObjects, zoom, visibleRect, fragment.lifecycleScope)
    }

    /**
     * Отрисовка любимых маркеров на карте
     */
    private fun pictureFavoritesMapObjects(favoriteMapObjects: Set<PicturedMapObject>) {
        // Favourites are redrawn at the current zoom without moving the camera.
        val zoom = cameraZoom ?: return

        favoritesMapObjectsHolder?.update(favoriteMapObjects, zoom)
    }
}
