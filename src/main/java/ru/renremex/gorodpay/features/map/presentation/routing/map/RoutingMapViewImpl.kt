/*
 * Shows a 2GIS map with alternative routes and keeps the map's buttons clear of a bottom sheet,
 * acting as the MVI view for RoutingMapStore. The map loads asynchronously: until onMapReady
 * stores it, every method that reaches the map does nothing. Once the map is ready, the view sends
 * MapReady and forwards camera changes. render drives the mapGesturesEnabled flag, which decides
 * whether those camera changes reach the store. Button margins are recomputed after every
 * coordinator layout and every render, and the route camera fit also accounts for the bottom sheet
 * height.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.dravotra.mvi.backpress.BindingBackView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.MaterialFade
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dgis.sdk.DGis
import ru.dgis.sdk.map.CameraZoomRestrictions
import ru.dgis.sdk.map.Map
import ru.dgis.sdk.map.MapTheme
import ru.dgis.sdk.map.MyLocationMapObjectSource
import ru.dgis.sdk.map.Padding
import ru.dgis.sdk.map.RouteMapObject
import ru.dgis.sdk.map.RouteMapObjectSource
import ru.dgis.sdk.map.RouteVisualizationType
import ru.dgis.sdk.map.Zoom
import ru.dgis.sdk.map.calcPosition
import ru.dgis.sdk.map.toMapGeometry
import ru.dgis.sdk.routing.RouteIndex
import ru.dgis.sdk.routing.TrafficRoute
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.showSnackBar
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentRoutingMapBinding
import ru.renremex.gorodpay.features.map.domain.dto.id
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toCameraPosition
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisCameraPosition
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore

/**
 * Given in dp and converted to pixels with dp2px at each use, as are the two route paddings below.
 */
private const val MAP_BUTTONS_MARGIN = 16
/**
 * Passed to the camera zoom restrictions, so the user cannot zoom out past this level.
 */
private const val MIN_ZOOM = 3F
private const val ROUTE_PADDING = 24
private const val END_ROUTE_PADDING = 76

class RoutingMapViewImpl(
    private val fragment: RoutingMapFragment,
    binding: () -> FragmentRoutingMapBinding
) : BindingBackView<FragmentRoutingMapBinding, RoutingMapView.Model, RoutingMapStore.Intent>(binding),
    RoutingMapView {

    private val viewBinding by unsafeLazy(binding)

    override val onBackPressedEvent: RoutingMapStore.Intent.OnBackPressed =
        RoutingMapStore.Intent.OnBackPressed

    /**
     * Starts false, so camera events before the first render are never dispatched; render copies
     * model.isEnabled into it.
     */
    private val mapGesturesEnabled = MutableStateFlow(false)

    private var visibleRectConnection: AutoCloseable? = null
    private var positionConnection: AutoCloseable? = null

    private var map: Map? = null
    private val locationMapSource = MyLocationMapObjectSource(context = DGis.context())
    private val routeMapObjectSource = RouteMapObjectSource(
        context = DGis.context(),
        type = RouteVisualizationType.NORMAL
    )

    /**
     * Null until onMapReady has run, because map is null before then.
     */
    private val zoom: Float?
        get() = map?.camera?.position?.zoom?.value

    init {
        initMap()
        viewBinding.routingMapView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                map?.let(::connectCameraChannels)
            }

            override fun onViewDetachedFromWindow(v: View) {
                closeCameraChannels()
            }
        })
        // Fires on every coordinator relayout, for example when the bottom sheet moves, so the
        // button margins follow the sheet.
        viewBinding.routingMapCoordinator.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateMapButtonsMargin()
        }
    }

    private fun initMap() {
        viewBinding.routingMapView.getMapAsync(::onMapReady)
        viewBinding.routingMapView.setTheme(MapTheme.defaultTheme)
    }

    /**
     * Order matters here: MapReady goes out last, after the route source is added and the camera
     * channels are connected. Anything the store does in response therefore draws into a source
     * that is already on the map.
     */
    private fun onMapReady(map: Map) {
        this.map = map
        map.camera.zoomRestrictions = CameraZoomRestrictions(Zoom(MIN_ZOOM))

        connectCameraChannels(map)

        map.addSource(routeMapObjectSource)

        dispatch(RoutingMapStore.Intent.MapReady)
    }

    private fun closeCameraChannels() {
        visibleRectConnection?.close()
        visibleRectConnection = null
        positionConnection?.close()
        positionConnection = null
    }

    private fun connectCameraChannels(map: Map) {
        closeCameraChannels()
        // Both channels emit on every camera change, but the store only sees them while gestures
        // are enabled by the model.
        visibleRectConnection = map.camera.visibleRectChannel.connect {
            if (mapGesturesEnabled.value) dispatch(RoutingMapStore.Intent.OnVisibleRectUpdated(it))
        }

        positionConnection = map.camera.positionChannel.connect {
            if (mapGesturesEnabled.value) {
                dispatch(
                    RoutingMapStore.Intent.CameraPositionUpdated(
                        position = it.toCameraPosition()
                    )
                )
            }
        }
    }

    /**
     * Starting the delayed transition before changing visibility makes the show or hide play as a
     * fade instead of an instant jump.
     */
    fun updateControlsVisibility(isVisible: Boolean) {
        TransitionManager.beginDelayedTransition(
            viewBinding.routingMapControlsContainer,
            MaterialFade()
        )
        viewBinding.routingMapControlsGroup.isVisible = isVisible
    }

    /**
     * Guards against adding the location source twice. If the map is not ready, nothing happens.
     * If sources is null, the comparison with false fails and nothing is added either.
     */
    fun addLocationSource() {
        map?.let { map ->
            if (map.sources?.contains(locationMapSource) == false) {
                map.addSource(locationMapSource)
            }
        }
    }

    /**
     * Does nothing before the map is ready.
     */
    fun moveCameraToPosition(position: CameraPosition) {
        map?.camera?.position = position.toDGisCameraPosition()
    }

    /**
     * Replaces every drawn route with the given list. Only the route whose id equals the active
     * one is marked selected, and all of them get the active id as their RouteIndex. The camera
     * then frames the active route.
     */
    fun showRoutesOnMap(
        routes: List<TrafficRoute>,
        activeRoute: TrafficRoute
    ) {
        val routeMapObjects = routes.map { route ->
            RouteMapObject(
                route = route,
                isSelected = route.id == activeRoute.id,
                routeIndex = RouteIndex(activeRoute.id)
            )
        }

        routeMapObjectSource.replaceAllObjects(objects = routeMapObjects)

        moveCameraToRoute(activeRoute)
    }

    fun clearRoutesOnMap() {
        routeMapObjectSource.clear()
    }

    fun showPublicTransportInfoSnackBar() {
        viewBinding.root.showSnackBar(
            title = R.string.routing_public_info_snack_bar_text,
            icon = R.drawable.ic_info_20_filled,
            background = R.drawable.background_primary_black_rounded_10,
            textColor = R.color.gpb_text_static_white,
            iconColor = R.color.gpb_text_static_white,
            bottomMargin = 46,
            maxLines = 3
        )
    }

    /**
     * Sets the bottom margin of the location and compass buttons so they sit just above the
     * visible part of the sheet. Example: coordinator 800 px, sheet top 500, height 400 gives end
     * 900 and unoccupied -100. The visible sheet is then 400 + (-100) = 300, so the margin is 300
     * plus 16 dp. With the sheet hidden, the margin is just 16 dp.
     */
    fun updateMapButtonsMargin() {
        val viewBinding = viewBinding

        val bottomSheetCalculatedEndY =
            viewBinding.routingMapBottomSheetContainer.height + viewBinding.routingMapBottomSheetContainer.top
        val height = viewBinding.routingMapCoordinator.height
        val unoccupiedAreaOnTheRight = height - bottomSheetCalculatedEndY
        val bottomSheetHeightIfShowing =
            if (viewBinding.routingMapBottomSheetContainer.isVisible && unoccupiedAreaOnTheRight < 0) {
                viewBinding.routingMapBottomSheetContainer.height + unoccupiedAreaOnTheRight
            } else if (viewBinding.routingMapBottomSheetContainer.isVisible && unoccupiedAreaOnTheRight >= 0) {
                viewBinding.routingMapBottomSheetContainer.height
            } else {
                0
            }
        val margin = if (viewBinding.routingMapBottomSheetContainer.isVisible) {
            bottomSheetHeightIfShowing + context.dp2px(MAP_BUTTONS_MARGIN)
        } else {
            context.dp2px(MAP_BUTTONS_MARGIN)
        }
        viewBinding.routingMapLocationControl.setMapButtonMargin(margin)
        viewBinding.routingMapCompassControl.setMapButtonMargin(margin)

        // Hide the map buttons once they reach the zoom control
        val alpha =
            if (viewBinding.routingMapLocationControl.top <= viewBinding.routingMapZoomControl.bottom) {
                0f
            } else {
                1f
            }

        viewBinding.routingMapLocationControl.alpha = alpha
        viewBinding.routingMapCompassControl.alpha = alpha
    }

    /**
     * The bottom sheet's visibility is set before updateMapButtonsMargin runs, so the margin
     * reflects the new state.
     */
    override fun render(binding: FragmentRoutingMapBinding, model: RoutingMapView.Model) {
        mapGesturesEnabled.value = model.isEnabled

        val isLoading = model.loadingState.toIsInProgress()

        binding.routingMapLoading.isVisible = isLoading
        binding.routingMapDetailsContainer.isVisible = !isLoading

        binding.routingMapBottomSheetContainer.isVisible = model.bottomSheetVisible
        binding.routingMapControlsContainer.isVisible = model.isEnabled

        // With the sheet hidden, the controls are forced visible and any running fade is ended, so
        // they appear at once and never stay half faded.
        if (!model.bottomSheetVisible) {
            viewBinding.routingMapControlsGroup.isVisible = true
            TransitionManager.endTransitions(viewBinding.routingMapControlsContainer)
        }

        updateMapButtonsMargin()
    }

    /**
     * Fits the active route's geometry into the camera with padding. The bottom padding adds the
     * sheet height so the route is framed above the sheet. Example at density 2: 24 dp becomes 48
     * px, and with a 600 px sheet the bottom padding is 648 px.
     */
    private fun moveCameraToRoute(activeRoute: TrafficRoute) {
        map?.camera?.let { camera ->
            camera.position = calcPosition(
                camera = camera,
                geometry = toMapGeometry(activeRoute.route.geometry),
                padding = Padding(
                    left = context.dp2px(ROUTE_PADDING),
                    top = context.dp2px(ROUTE_PADDING),
                    right = context.dp2px(END_ROUTE_PADDING),
                    bottom = bottomSheetHeight + context.dp2px(ROUTE_PADDING)
                )
            )
        }
    }

    /**
     * Returns 0 when the fragment has no sheet behavior. When collapsed with a non-negative peek
     * height, it returns the peek height; otherwise it returns the container's laid-out height.
     */
    private val bottomSheetHeight: Int
        get() {
            val behavior = fragment.sheetBehavior ?: return 0
            var height = viewBinding.routingMapBottomSheetContainer.height

            when (behavior.state) {
                BottomSheetBehavior.STATE_DRAGGING,
                BottomSheetBehavior.STATE_SETTLING -> height = height - behavior.peekHeight + behavior.peekHeight
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    if (behavior.peekHeight >= 0) {
                        height = behavior.peekHeight
                    }
                }
            }

            return height
        }

    /**
     * The early return on an unchanged margin matters because assigning layoutParams requests a
     * layout. That layout would fire the coordinator listener and call this again in a loop. The
     * view must have ConstraintLayout params, or the cast throws.
     */
    private fun View.setMapButtonMargin(margin: Int) {
        if (((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) == margin) return

        val params = layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = margin
        layoutParams = params
    }
}
