/*
 * Declares private constants for map padding, zoom, tap distance and gestures.
 * Shows a 2GIS map on which the user picks a point. It turns store models into view state, and it
 * turns taps, camera moves and button clicks into store intents. The map arrives asynchronously:
 * onMapReady stores it, wires the camera channels, the object holders and the tap observer, and
 * only then dispatches MapReady, so every method that reads `map` does nothing before that. One
 * MutableStateFlow, set by each render from showDisabledScreen, gates the camera and tap intents
 * and switches map gestures on or off while the view is STARTED. The location and compass buttons
 * are re-placed above the bottom sheet after every render and every coordinator layout change.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
import ru.renremex.gorodpay.features.map.databinding.FragmentChoosePointOnMapBinding
import ru.renremex.gorodpay.features.map.domain.dto.Region
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toCameraPosition
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisCameraPosition
import ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap.ChoosePointOnMapStore
import ru.renremex.gorodpay.features.map.presentation.view.markers.PicturedMapObject
import ru.renremex.gorodpay.features.map.presentation.view.markers.PicturedMapObjectsHolder
import ru.renremex.gorodpay.features.map.presentation.view.markers.Polyline

private const val MAP_BUTTONS_MARGIN = 16
private const val MIN_ZOOM = 3f
private const val CAMERA_PADDING_LEFT_DP = 0
private const val CAMERA_PADDING_TOP_DP = 220
private const val CAMERA_PADDING_RIGHT_DP = 96
private const val CAMERA_PADDING_BOTTOM_DP = 200
private const val TAP_SCREEN_DISTANCE = 3f
/**
 * EnumSet.allOf includes every constant that the Gesture enum defines.
 */
private val availableGestures = EnumSet.allOf(Gesture::class.java)

class ChoosePointOnMapViewImpl(
    private val fragment: ChoosePointOnMapFragment,
    binding: () -> FragmentChoosePointOnMapBinding,
) :
    BindingBackView<FragmentChoosePointOnMapBinding, ChoosePointOnMapView.Model,
            ChoosePointOnMapStore.Intent>(binding),
    ChoosePointOnMapView {

    /**
     * Clicking the search bar dispatches this same intent, so both leave the screen the same way.
     */
    override val onBackPressedEvent = ChoosePointOnMapStore.Intent.OnBackPressed

    private val viewBinding by unsafeLazy(binding)
    /**
     * These pixel insets are applied to the camera in onMapReady, so both camera moves and
     * zoomOutToFit fit content inside the area left free by them.
     */
    private val cameraPaddingTopPx = 220.dp2px()
    private val cameraPaddingRightPx = 96.dp2px()
    private val cameraPaddingLeftPx = 0.dp2px()
    private val cameraPaddingBottomPx = 200.dp2px()
    /**
     * This is read live from the camera and is null until the map is ready; while it is null, both
     * picture methods draw nothing.
     */
    private val zoom: Float?
        get() = map?.camera?.position?.zoom?.value

    private val tapScreenDistance = ScreenDistance(3.0f)

    private var map: Map? = null
    /**
     * These hold the subscriptions returned by connect; while they exist, every camera change
     * reaches the listeners in onMapReady.
     */
    private var positionConnection: AutoCloseable? = null
    private var visibleRectConnection: AutoCloseable? = null
    /**
     * Each holder gets its own MapObjectManager, so updating the details objects never clears the
     * favorites and vice versa.
     */
    private var detailsMapObjectsHolder: PicturedMapObjectsHolder? = null
    private var favoritesMapObjectsHolder: PicturedMapObjectsHolder? = null
    private val locationMapSource = MyLocationMapObjectSource(DGis.context())

    /**
     * This starts false, so taps and camera changes are ignored and gestures stay off until a
     * render with showDisabledScreen false.
     */
    private val mapGesturesEnabled = MutableStateFlow(false)

    init {
        initMap()
        with(viewBinding) {
            choosePointOnMapSearch.root.setThrottleClickListener {
                dispatch(ChoosePointOnMapStore.Intent.OnBackPressed)
            }

            choosePointOnMapRegion.root.setThrottleClickListener {
                dispatch(ChoosePointOnMapStore.Intent.OnChooseRegionClicked)
            }

            choosePointOnMapErrorView.setAction {
                dispatch(ChoosePointOnMapStore.Intent.OnRefresh)
            }

            // Render alone would miss a bottom sheet that moves without a new model, so margins
            // are also recomputed on every layout pass of the coordinator.
            choosePointOnMapCoordinator.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateMapButtonsMargin()
            }
        }
    }

    /**
     * This fades the controls group in or out. Render ends any pending fade and forces the group
     * visible once the bottom sheet is hidden.
     */
    fun updateControlsVisibility(isVisible: Boolean) {
        with(viewBinding) {
            TransitionManager.beginDelayedTransition(
                choosePointOnMapControlsContainer,
                MaterialFade()
            )

            choosePointOnMapControlsGroup.isVisible = isVisible
        }
    }

    fun addLocationSource() {
        map?.let {
            // If the map is not ready or its source list is null, the comparison is not false and
            // nothing is added; the check also stops the source from being added twice.
            if (it.sources?.contains(locationMapSource) == false) {
                it.addSource(locationMapSource)
            }
        }
    }

    /**
     * Before onMapReady has stored the map, this call does nothing.
     */
    fun moveCameraToPosition(position: ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition) {
        map?.camera?.position = position.toDGisCameraPosition()
    }

    /**
     * The margin is the visible part of the sheet plus 16dp. Example: coordinator 1000, sheet top
     * 700 and height 400 give a sheet bottom of 1100 and a topMargin of -100, so the margin is 300
     * + 16dp. Sheet top 600 and height 300 give a topMargin of 100, so the margin is 300 + 16dp. A
     * hidden sheet gives 16dp.
     */
    fun updateMapButtonsMargin() {
        val bottomSheetVisible = viewBinding.choosePointOnMapBottomSheetContainer.isVisible
        val bottomSheetTopMargin =
            viewBinding.choosePointOnMapBottomSheetContainer.top + viewBinding.choosePointOnMapBottomSheetContainer.height
        val topMargin = viewBinding.choosePointOnMapCoordinator.height - bottomSheetTopMargin
        val margin = when {
            bottomSheetVisible && (topMargin < 0) -> viewBinding.choosePointOnMapBottomSheetContainer.height + topMargin
            bottomSheetVisible && (topMargin >= 0) -> viewBinding.choosePointOnMapBottomSheetContainer.height
            else -> 0
        } + context.dp2px(16)

        viewBinding.choosePointOnMapLocationControl.setMapButtonMargin(margin)
        viewBinding.choosePointOnMapCompassControl.setMapButtonMargin(margin)

        // Buttons are hidden while they overlap the zoom control
        val isVisible = viewBinding.choosePointOnMapLocationControl.top <=
                viewBinding.choosePointOnMapZoomControl.bottom
        // Alpha is used instead of visibility, so the buttons keep their layout position and the
        // next layout pass can reveal them again.
        val alpha = if (isVisible) 0f else 1f
        viewBinding.choosePointOnMapLocationControl.alpha = alpha
        viewBinding.choosePointOnMapCompassControl.alpha = alpha
    }

    private fun initMap() {
        // onMapReady runs later, once the map exists; the theme is applied at once to the view.
        viewBinding.choosePointOnMapView.getMapAsync(::onMapReady)
        viewBinding.choosePointOnMapView.setTheme(MapTheme.defaultTheme)
    }

    private fun onMapReady(map: Map) {
        this.map = map
        // This ties the map view to the fragment's view lifecycle, not the fragment's own
        // lifecycle.
        fragment.viewLifecycleOwner.lifecycle.addObserver(viewBinding.choosePointOnMapView)
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                visibleRectConnection?.close()
                visibleRectConnection = null
                positionConnection?.close()
                positionConnection = null
            }
        })

        // This sets the minimum zoom to 3, which limits how far the user can zoom out.
        map.camera.setZoomRestrictions(
            CameraZoomRestrictions(
                Zoom(3.0f)
            )
        )

        // Both channels fire on every camera change, including programmatic moves, but their
        // values are forwarded only while gestures are enabled.
        visibleRectConnection = map.camera.visibleRectChannel.connect {
            if (mapGesturesEnabled.value) {
                dispatch(ChoosePointOnMapStore.Intent.OnVisibleRectUpdated(it))
            }
        }

        positionConnection = map.camera.positionChannel.connect {
            if (mapGesturesEnabled.value) {
                dispatch(ChoosePointOnMapStore.Intent.CameraPositionUpdated(it.toCameraPosition()))
            }
        }

        map.camera.setPadding(
            Padding(
                cameraPaddingLeftPx,
                cameraPaddingTopPx,
                cameraPaddingRightPx,
                cameraPaddingBottomPx,
            )
        )

        detailsMapObjectsHolder = PicturedMapObjectsHolder(MapObjectManager(map), context)
        favoritesMapObjectsHolder = PicturedMapObjectsHolder(MapObjectManager(map), context)

        // The tap handler looks up rendered objects within tapScreenDistance of the point and
        // turns the best match into one intent. Taps are ignored while the screen is disabled.
        viewBinding.choosePointOnMapView.setTouchEventsObserver(object : TouchEventsObserver {
            override fun onTap(point: ScreenPoint) {
                if (!mapGesturesEnabled.value) return

                map.getRenderedObjects(point, tapScreenDistance).onResult { renderedObjects ->
                    val mapObjectId = renderedObjects.firstOrNull {
                        it.item.item.userData is MapObjectId
                    }?.item?.item?.userData?.let {
                        it as? MapObjectId
                    }

                    // This lookup runs on its own: the first 2GIS directory object gives an id,
                    // which is turned into text to fit MapObjectId.
                    val dGisObjectId = renderedObjects.firstOrNull {
                        it.item.item is DgisMapObject
                    }?.item?.item?.let {
                        it as? DgisMapObject
                    }?.id?.objectId

                    // An empty app object id falls back to the 2GIS object id
                    val resultObjectId = if (mapObjectId != null && mapObjectId != MapObjectId("")) {
                        mapObjectId
                    } else if (dGisObjectId != null) {
                        MapObjectId(dGisObjectId.toString())
                    } else {
                        null
                    }

                    resultObjectId?.let {
                        // The second argument is always null for taps. If neither lookup found an
                        // id, nothing is dispatched.
                        ChoosePointOnMapStore.Intent.OnMapObjectTapped(it)
                    }?.let {
                        dispatch(it)
                    }
                }
            }
        })

        // This is sent only after the holders, the padding and the listeners exist, so the store's
        // next model can already be drawn on a ready map.
        dispatch(ChoosePointOnMapStore.Intent.MapReady)

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest on a StateFlow gets the current value at once, so each return to
            // STARTED re-applies the current gesture state to the map view.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mapGesturesEnabled.collectLatest {
                    with(viewBinding.choosePointOnMapView.gestureManager) {
                        if (mapGesturesEnabled.value) {
                            availableGestures.forEach {
                                this?.enableGesture(it)
                            }
                        } else {
                            availableGestures.forEach {
                                this?.disableGesture(it)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun render(
        binding: FragmentChoosePointOnMapBinding,
        model: ChoosePointOnMapView.Model
    ) {
        // This is set before anything is drawn, so the tap and camera gating follows the new model
        // right away.
        mapGesturesEnabled.value = !model.showDisabledScreen

        binding.choosePointOnMapErrorView.isVisible = model.errorState != null
        model.errorState?.let {
            binding.choosePointOnMapErrorView.setState(it)
        }

        renderSearchButton(model.searchText, model.searchViewTextColor)

        renderRegionButton(model.region)

        // While the screen is disabled, map objects are not redrawn and the objects drawn earlier
        // stay on the map.
        if (!model.showDisabledScreen) {
            pictureDetailsMapObjects(model.detailsMapObjects)
            pictureFavoritesMapObjects(model.favoriteMapObjects)
        }

        // The loading indicator and the map coordinator are never shown together.
        val isLoading = model.loadingState.toIsInProgress()
        binding.choosePointOnMapLoading.isVisible = isLoading
        binding.choosePointOnMapCoordinator.isVisible = !isLoading

        binding.choosePointOnMapControlsContainer.isVisible = !model.showDisabledScreen
        binding.choosePointOnMapBottomSheetContainer.isVisible = model.bottomSheetVisible
        // Ending the transition stops a fade still running from updateControlsVisibility from
        // hiding the group again after it was forced visible.
        if (!model.bottomSheetVisible) {
            viewBinding.choosePointOnMapControlsGroup.isVisible = true
            TransitionManager.endTransitions(viewBinding.choosePointOnMapControlsContainer)
        }

        // This is called last, after the sheet's visibility has been updated.
        updateMapButtonsMargin()
    }

    /**
     * color is a color resource id, resolved through ContextCompat against the view's context.
     */
    private fun renderSearchButton(searchText: ResourceString, color: Int) {
        with(viewBinding.choosePointOnMapSearch.searchViewText) {
            text = searchText.getString(context)
            setTextColor(ContextCompat.getColor(context, color))
        }
    }

    private fun renderRegionButton(region: Region?) {
        with(viewBinding.choosePointOnMapRegion) {
            root.isVisible = region != null
            // A null region hides the button and clears its text.
            chooseRegionName.text = region?.name
        }
    }

    /**
     * The camera moves only when the holder's update returns true, and it moves to a polyline if
     * the set has one, otherwise to the first object.
     */
    private fun pictureDetailsMapObjects(picturedObjects: Set<PicturedMapObject>) {
        zoom?.let { zoom ->
            if (detailsMapObjectsHolder?.update(picturedObjects, zoom) == true) {
                // This check keeps first() from throwing NoSuchElementException on an empty set.
                if (picturedObjects.isEmpty()) return
                val mapObject =
                    picturedObjects.firstOrNull { it is Polyline } ?: picturedObjects.first()
                with(mapObject) {
                    val dGisMapObject = toDGisSimpleMapObject(context, zoom)
                    moveCameraToMapObject(dGisMapObject)
                }
            }
        }
    }

    /**
     * Favorites are only drawn; they never move the camera.
     */
    private fun pictureFavoritesMapObjects(favoritesObjects: Set<PicturedMapObject>) {
        zoom?.let { zoom ->
            favoritesMapObjectsHolder?.update(favoritesObjects, zoom)
        }
    }

    /**
     * For a marker, the camera centers on its point at the current zoom. For a polyline,
     * zoomOutToFit computes a position that fits all its points within the camera padding. Other
     * object types leave the camera where it is.
     */
    private fun moveCameraToMapObject(mapObject: SimpleMapObject) {
        map?.camera?.let { camera ->
            val cameraPosition = when (mapObject) {
                is Marker -> {
                    CameraPosition(
                        mapObject.position.point,
                        camera.position.zoom
                    )
                }
                is ru.dgis.sdk.map.Polyline -> {
                    zoomOutToFit(
                        camera, PolylineGeometry(mapObject.points)
                    )
                }
                else -> null
            }
            cameraPosition?.let { cameraPosition ->
                map?.camera?.move(cameraPosition)
            }
        }
    }

    /**
     * This is called from a layout change listener. Setting layoutParams asks for a new layout, so
     * the early return on an unchanged margin is what stops an endless relayout loop.
     */
    private fun View.setMapButtonMargin(margin: Int) {
        val layoutMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        if (layoutMargin == margin) return

        // The view's params must be ConstraintLayout.LayoutParams, or this cast throws.
        val layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomMargin = margin
        }
        this.layoutParams = layoutParams
    }
}
