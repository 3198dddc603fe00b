/*
 * Fixed map settings: camera padding in dp, tap tolerance, enabled gestures, minimum zoom and
 * button margin.
 * Shows a map screen for picking a place to add to favorites: it turns map events into store
 * intents and draws the store's model back onto the map and the controls around it. The map
 * arrives asynchronously. Until onMapReady has run, map and both object holders are null, and
 * every map-related call here quietly does nothing. onMapReady wires the camera channels, padding,
 * object holders and tap handling, then dispatches MapReady. The mapGesturesEnabled flow is set
 * from render and is shared state: it gates every outgoing camera and tap intent, and while the
 * view lifecycle is started it switches the map's gestures on or off. The bottom sheet's size and
 * visibility set the margins and transparency of the location and compass buttons.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionManager
import com.dravotra.mvi.backpress.BindingBackView
import com.google.android.material.transition.MaterialFade
import java.util.EnumSet
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.dgis.sdk.DGis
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
import ru.renremex.gorodpay.features.map.databinding.FragmentAddFavoriteOnMapBinding
import ru.renremex.gorodpay.features.map.domain.dto.Region
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toCameraPosition
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisCameraPosition
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore.Intent.CameraPositionUpdated
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore.Intent.MapReady
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore.Intent.OnBackPressed
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore.Intent.OnChooseRegionClicked
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore.Intent.OnMapObjectTapped
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore.Intent.OnRefresh
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore.Intent.OnVisibleRectUpdated
import ru.renremex.gorodpay.features.map.presentation.view.markers.PicturedMapObject
import ru.renremex.gorodpay.features.map.presentation.view.markers.PicturedMapObjectsHolder
import ru.renremex.gorodpay.features.map.presentation.view.markers.Polyline

private const val CAMERA_PADDING_TOP_DP = 220
private const val CAMERA_PADDING_BOTTOM_DP = 200

private const val CAMERA_PADDING_LEFT_DP = 0
private const val CAMERA_PADDING_RIGHT_DP = 96

private const val TAP_SCREEN_DISTANCE = 3f

/**
 * Enables every Gesture value.
 */
private val availableGestures = EnumSet.allOf(Gesture::class.java)

private const val MIN_ZOOM = 3f

private const val MAP_BUTTONS_MARGIN = 16

/**
 * The same binding factory goes both to the base class and to viewBinding, which this class uses
 * outside render.
 */
@Suppress("TooManyFunctions", "LargeClass")
class AddFavoriteOnMapViewImpl(private val fragment: Fragment,
                                        binding: () -> FragmentAddFavoriteOnMapBinding) :
    BindingBackView<FragmentAddFavoriteOnMapBinding, AddFavoriteOnMapView.Model,
            AddFavoriteOnMapStore.Intent>(binding), AddFavoriteOnMapView {

    /**
     * The search button's click dispatches this same intent, so it behaves like back.
     */
    override val onBackPressedEvent = AddFavoriteOnMapStore.Intent.OnBackPressed

    /**
     * The init block uses this at once, so the binding must already be available when the view is
     * constructed.
     */
    private val viewBinding by unsafeLazy(binding)

    /**
     * This is null until the map is ready, and the picture methods skip their holder updates while
     * it is null.
     */
    private val zoom: Float?
        get() = map?.camera?.position?.zoom?.value

    private var map: Map? = null
    /**
     * These hold the subscription handles returned by connect in onMapReady; closing them ends the
     * subscriptions.
     */
    private var visibleRectConnection: AutoCloseable? = null
    private var positionConnection: AutoCloseable? = null

    /**
     * It starts false, so no camera or tap intents are sent until render receives a model with
     * showDisabledScreen false.
     */
    private val mapGesturesEnabled = MutableStateFlow(false)

    /**
     * Each holder has its own MapObjectManager, so details objects and favorites are updated
     * independently; both are created in onMapReady.
     */
    private var favoritesMapObjectsHolder: PicturedMapObjectsHolder? = null
    private var detailsMapObjectsHolder: PicturedMapObjectsHolder? = null

    /**
     * These are the camera insets in pixels, applied as map padding in onMapReady.
     */
    private val cameraPaddingTopPx = CAMERA_PADDING_TOP_DP.dp2px()
    private val cameraPaddingRightPx = CAMERA_PADDING_RIGHT_DP.dp2px()
    private val cameraPaddingLeftPx = CAMERA_PADDING_LEFT_DP.dp2px()
    private val cameraPaddingBottomPx = CAMERA_PADDING_BOTTOM_DP.dp2px()

    /**
     * This is the tap tolerance for getRenderedObjects: objects within this screen distance of the
     * touch count as hit.
     */
    private val tapScreenDistance = ScreenDistance(TAP_SCREEN_DISTANCE)
    /**
     * It is created eagerly but reaches the map only through addLocationSource.
     */
    private val locationMapSource = MyLocationMapObjectSource(DGis.context())

    init {
        // This only requests the map; onMapReady runs later, once the map is available.
        initMap()

        with(viewBinding) {
            addFavoriteOnMapSearch.root.setThrottleClickListener { dispatch(OnBackPressed) }
            addFavoriteOnMapRegion.root.setThrottleClickListener { dispatch(OnChooseRegionClicked) }
            addFavoriteOnMapErrorView.setAction { dispatch(OnRefresh) }

            // Any relayout of the coordinator, for example when the bottom sheet resizes,
            // recomputes the map button margins.
            addFavoriteOnMapCoordinator.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateMapButtonsMargin() }
        }
    }

    /**
     * Fades the controls group in or out. When the sheet is hidden, render forces the group
     * visible and ends any running fade.
     */
    fun updateControlsVisibility(isVisible: Boolean) {
        TransitionManager.beginDelayedTransition(viewBinding.addFavoriteOnMapControlsContainer, MaterialFade())
        viewBinding.addFavoriteOnMapControlsGroup.isVisible = isVisible
    }

    private fun initMap() {
        viewBinding.addFavoriteOnMapView.getMapAsync(::onMapReady)
        viewBinding.addFavoriteOnMapView.setTheme(MapTheme.getDefaultTheme())
    }

    internal fun onMapReady(map: Map) {
        this.map = map
        map.camera.zoomRestrictions = CameraZoomRestrictions(Zoom(MIN_ZOOM))

        // Camera changes are forwarded only while gestures are enabled, so camera changes made
        // while the screen is disabled produce no intents.
        visibleRectConnection = map.camera.visibleRectChannel.connect { rect ->
            if (mapGesturesEnabled.value) {
                dispatch(OnVisibleRectUpdated(rect))
            }
        }

        positionConnection = map.camera.positionChannel.connect { position ->
            if (mapGesturesEnabled.value) {
                dispatch(CameraPositionUpdated(position.toCameraPosition()))
            }
        }

        // The arguments are given in left, top, right, bottom order.
        map.camera.padding =
            Padding(
                cameraPaddingLeftPx,
                cameraPaddingTopPx,
                cameraPaddingRightPx,
                cameraPaddingBottomPx,
            )

        // The picture methods reach these holders through safe calls, so before this point they
        // simply skip.
        detailsMapObjectsHolder =
            PicturedMapObjectsHolder(MapObjectManager(map = map), context)
        favoritesMapObjectsHolder =
            PicturedMapObjectsHolder(MapObjectManager(map = map), context)

        viewBinding.addFavoriteOnMapView.setTouchEventsObserver(object : TouchEventsObserver {
            override fun onTap(point: ScreenPoint) {
                if (!mapGesturesEnabled.value) return

                // The hit test answers asynchronously. From the result, the first object whose
                // userData is a MapObjectId and, separately, the first DgisMapObject's id are both
                // taken.
                map.getRenderedObjects(point, tapScreenDistance).onResult { renderedObjects ->
                    var objectId = renderedObjects
                        .firstOrNull { it.item.item.userData is MapObjectId }
                        ?.item?.item?.userData
                        ?.let { it as? MapObjectId }

                    val objectId2 = renderedObjects
                        .firstOrNull { it.item.item is DgisMapObject }
                        ?.item?.item
                        ?.let { it as? DgisMapObject }?.id?.objectId

                    // Without an own id, fall back to the id of the 2GIS object
                    if (objectId?.value.isNullOrEmpty()) {
                        // For example, an empty MapObjectId over a 2GIS object yields MapObjectId
                        // of that object's id text. With neither present, objectId stays null and
                        // nothing is dispatched.
                        objectId = objectId2?.let { MapObjectId(it.toString()) }
                    }

                    if (objectId != null) {
                        // The tap point is sent as null, so only the id identifies the tapped
                        // object.
                        dispatch(
                            OnMapObjectTapped(
                                id = objectId,
                            )
                        )
                    }
                }
            }
        })

        // This is sent after all the map wiring, so when the store reacts, the camera
        // subscriptions, padding and holders already exist.
        dispatch(MapReady)

        // The camera subscriptions live as long as the view; they are closed when it is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            try {
                awaitCancellation()
            } finally {
                visibleRectConnection?.close()
                visibleRectConnection = null
                positionConnection?.close()
                positionConnection = null
            }
        }

        // Collection runs only while the view lifecycle is at least STARTED and restarts on each
        // start, reapplying the current gesture state. collectLatest drops unfinished work when a
        // newer value arrives. If gestureManager is null, nothing changes.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mapGesturesEnabled.collectLatest {
                    viewBinding.addFavoriteOnMapView.gestureManager?.let { manager ->
                        if (mapGesturesEnabled.value) {
                            availableGestures.forEach {
                                manager.enableGesture(it)
                            }
                        } else {
                            availableGestures.forEach {
                                manager.disableGesture(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The source is added at most once. Without a map, the comparison is against null, not false,
     * so nothing is added.
     */
    fun addLocationSource() {
        if (map?.sources?.contains(locationMapSource) == false) {
            map?.addSource(locationMapSource)
        }
    }

    /**
     * The parameter is the app's own camera type, written out in full because the SDK's
     * CameraPosition is imported; it is converted and assigned straight to the camera.
     */
    fun moveCameraToPosition(position: ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition) {
        map?.camera?.position = position.toDGisCameraPosition()
    }

    fun updateMapButtonsMargin() {
        // This is the bottom edge of the sheet in coordinator coordinates. A negative space means
        // the sheet extends below the coordinator.
        val viewStateBottomSheetTop = viewBinding.addFavoriteOnMapBottomSheetContainer.height +
                viewBinding.addFavoriteOnMapBottomSheetContainer.top
        val viewStateSpace = viewBinding.addFavoriteOnMapCoordinator.height - viewStateBottomSheetTop
        // Example: coordinator height 1000, sheet top 700 and height 400 give a bottom of 1100 and
        // a space of -100, so the margin is the 300 visible pixels. With sheet top 500, the space
        // is 100, so the margin is the full 400.
        val bottomMargin = when {
            viewBinding.addFavoriteOnMapBottomSheetContainer.visibility == View.VISIBLE &&
                    viewStateSpace < 0 -> viewBinding.addFavoriteOnMapBottomSheetContainer.height + viewStateSpace

            viewBinding.addFavoriteOnMapBottomSheetContainer.visibility == View.VISIBLE &&
                    viewStateSpace >= 0 -> viewBinding.addFavoriteOnMapBottomSheetContainer.height

            else -> 0
        }

        // A 16dp gap is always added above the sheet, or above the screen bottom when the sheet is
        // hidden.
        val margin = if (viewBinding.addFavoriteOnMapBottomSheetContainer.visibility == View.VISIBLE) {
            bottomMargin + context.dp2px(MAP_BUTTONS_MARGIN)
        } else {
            context.dp2px(MAP_BUTTONS_MARGIN)
        }

        viewBinding.addFavoriteOnMapLocationControl.setMapButtonMargin(margin)
        viewBinding.addFavoriteOnMapCompassControl.setMapButtonMargin(margin)

        // The location and compass buttons go fully transparent once the location button reaches
        // the zoom control; for example, a top of 300 against a zoom bottom of 320 gives alpha 0.
        val alpha = when {
            viewBinding.addFavoriteOnMapLocationControl.top <= viewBinding.addFavoriteOnMapZoomControl.bottom -> 0f
            else -> 1f
        }

        viewBinding.addFavoriteOnMapLocationControl.alpha = alpha
        viewBinding.addFavoriteOnMapCompassControl.alpha = alpha
    }

    override fun render(binding: FragmentAddFavoriteOnMapBinding, model: AddFavoriteOnMapView.Model) {
        // This is set first, so camera events caused by the marker updates below are gated by the
        // new state.
        mapGesturesEnabled.value = !model.showDisabledScreen

        binding.addFavoriteOnMapErrorView.isVisible = model.errorState != null
        model.errorState?.let {
            binding.addFavoriteOnMapErrorView.setState(it)
        }

        renderSearchButton(model.searchText, model.searchViewTextColor)
        renderRegionButton(model.region)
        // While the screen is disabled, the objects already on the map are left as they were.
        if (!model.showDisabledScreen) {
            pictureDetailsMapObjects(model.detailsMapObjects)
            pictureFavoritesMapObjects(model.favoriteMapObjects)
        }

        // While loading, the spinner replaces the fragment container.
        val isLoading = model.loadingState.toIsInProgress()

        binding.addFavoriteOnMapLoading.isVisible = isLoading
        binding.addFavoriteOnMapFragmentContainer.isVisible = !isLoading
        binding.addFavoriteOnMapControlsContainer.isVisible = !model.showDisabledScreen
        binding.addFavoriteOnMapBottomSheetContainer.isVisible = model.bottomSheetVisible

        // With the sheet hidden, the controls are forced visible and any fade still running
        // finishes at once.
        if (!model.bottomSheetVisible) {
            viewBinding.addFavoriteOnMapControlsGroup.isVisible = true
            TransitionManager.endTransitions(viewBinding.addFavoriteOnMapControlsContainer)
        }

        // The visibility changes above affect the sheet, so margins are recomputed here as well as
        // in the layout listener.
        updateMapButtonsMargin()
    }

    private fun renderSearchButton(
        searchText: ResourceString,
        color: Int,
    ) {
        viewBinding.addFavoriteOnMapSearch.searchViewText.apply {
            text = searchText.getString(context)
            setTextColor(ContextCompat.getColor(context, color))
        }
    }

    private fun renderRegionButton(region: Region?) {
        with(viewBinding.addFavoriteOnMapRegion) {
            root.isVisible = region != null

            chooseRegionName.text = region?.name
        }
    }

    private fun pictureDetailsMapObjects(
        picturedObjects: Set<PicturedMapObject>,
    ) {
        zoom?.let {
            // The camera moves only when the holder reports a change by returning true and the set
            // is non-empty. A Polyline is preferred; otherwise the set's first element in
            // iteration order is used.
            if (detailsMapObjectsHolder?.update(picturedObjects, it) == true &&
                picturedObjects.isNotEmpty()
            ) {
                moveCameraToMapObject(
                    (picturedObjects.firstOrNull { obj ->
                        obj is Polyline
                    } ?: picturedObjects.first()).toDGisSimpleMapObject(context, it)
                )
            }
        }
    }

    /**
     * A Marker is centred at the current zoom. For a polyline, zoomOutToFit computes a position
     * that frames all its points. Any other type leaves the camera where it is.
     */
    private fun moveCameraToMapObject(mapObject: SimpleMapObject) {
        val camera = map?.camera ?: return
        when (mapObject) {
            is Marker -> {
                CameraPosition(
                    point = mapObject.position.point,
                    zoom = camera.position.zoom,
                )
            }
            is ru.dgis.sdk.map.Polyline -> {
                zoomOutToFit(camera, PolylineGeometry(mapObject.points))
            }
            else -> null
        }?.let {
            map?.camera?.move(it)
        }
    }

    private fun pictureFavoritesMapObjects(favoritesMapObjects: Set<PicturedMapObject>) {
        // Favorites never move the camera; before the map exists, zoom is null and the update is
        // skipped.
        zoom?.let {
            favoritesMapObjectsHolder?.update(favoritesMapObjects, it)
        }
    }

    /**
     * The view's params must be ConstraintLayout.LayoutParams for updateLayoutParams to cast them.
     * Returning early on an unchanged margin avoids setting layout params, which requests another
     * layout. That layout would reach the coordinator's layout listener and call
     * updateMapButtonsMargin again.
     */
    private fun View.setMapButtonMargin(margin: Int) {
        val buttonMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        if (buttonMargin == margin) {
            return
        }

        updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = margin
        }
    }

}
