/*
 * Hosts a routing map with a bottom sheet whose child fragments show route details and choices.
 * Child actions arrive through the ContainerRequestRoutingListener callbacks and are forwarded to
 * the store as intents via viewImpl.dispatch, while labels from the binder drive camera moves,
 * dialogs, permission checks and route drawing. Route lists arrive in one label and are cached in
 * availableRoutes, so a later ShowRoutesOnMap label can pick the selected route by id. Lifecycle
 * callbacks work in pairs: onStart/onStop attach and detach the map observer and sheet callback,
 * and onResume/onPause attach and detach the child navigator.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.dravotra.mvi.FragmentMVI
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.binding.viewBinding
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.dgis.sdk.routing.TrafficRoute
import ru.renremex.gorodpay.coreui.permissionhelper.GrantingMultiplePermissionsStrategy
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionResult
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentRoutingMapBinding
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.dto.id
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapScreenModel
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapStore
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto.TaxiRoute
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BottomSheetContainer
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ChildBottomSheetStateListener
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ContainerRequestRoutingListener
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(FragmentMVI::class)
class RoutingMapFragment :
    Hilt_RoutingMapFragment<RoutingMapBinder, RoutingMapView>(R.layout.fragment_routing_map),
    BottomSheetContainer,
    ContainerRequestRoutingListener {

    /**
     * Read only inside the binder factory lambda, so Hilt must have injected it before binder is
     * first accessed.
     */
    @Inject internal lateinit var componentBuilder: RoutingMapComponentBuilder

    /**
     * Non-null only between onStart and onStop, and reset to null in onStop.
     */
    override var sheetBehavior: BottomSheetBehavior<View>? = null

    @Inject lateinit var permissionHelper: PermissionHelper
    @Inject lateinit var childCicerone: RoutingMapChildCicerone

    /**
     * Keeps the last shown dialog so that a new ShowDialog label dismisses it before showing the
     * next one.
     */
    private var currentDialog: DialogFragment? = null

    /**
     * Lazy so that requireActivity is not called until the first onResume, when the fragment is
     * attached.
     */
    private val navigator = lazy {
        AppNavigator(
            requireActivity(),
            R.id.routing_map_details_container,
            childFragmentManager
        )
    }

    private val binding by viewBinding(FragmentRoutingMapBinding::bind)

    override val binder by ViewModelLazy(
        RoutingMapBinder::class,
        { viewModelStore },
        {
            // The component is built with the router and the screen arguments, and its entry point
            // supplies the binder that ViewModelFactory creates.
            componentBuilder
                .router(router())
                .model(getArgs<RoutingMapScreenModel>())
                .build()
                .let { EntryPoints.get(it, FeatureEntryPoint::class.java) }
                .let { ViewModelFactory(it.binder) }
        }
    )

    /**
     * Empty until the first UpdateMapRoutes label arrives, so a ShowRoutesOnMap label received
     * before that only clears the map.
     */
    private var availableRoutes = emptyMap<RouteType, List<TrafficRoute>>()

    /**
     * Keeps the map buttons clear of the sheet and passes every state change and slide to the
     * child fragments that implement ChildBottomSheetStateListener.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            viewImpl.updateMapButtonsMargin()
            viewImpl.updateControlsVisibility(true)
            childFragmentManager.fragments.forEach {
                (it as? ChildBottomSheetStateListener)?.onBottomSheetStateChanged(
                    bottomSheet,
                    newState
                )
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            viewImpl.updateMapButtonsMargin()
            childFragmentManager.fragments.forEach {
                (it as? ChildBottomSheetStateListener)?.onBottomSheetSlide(bottomSheet, slideOffset)
            }
        }
    }

    override val viewImpl by viewFrom { RoutingMapViewImpl(this, ::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each label is a one-off command handled on the UI side, not a state render.
        observe(binder.labelSubject) {
            when (it) {
                is RoutingMapView.UiLabel.MoveCameraToPosition -> {
                    viewImpl.moveCameraToPosition(it.position)
                }

                is RoutingMapView.UiLabel.ShowDialog -> {
                    currentDialog?.dismiss()
                    currentDialog = it.dialogProvider().apply {
                        // The target fragment and request code let the dialog send its result back
                        // to this fragment.
                        setTargetFragment(this@RoutingMapFragment, it.requestCode)
                        show(this@RoutingMapFragment.parentFragmentManager, null)
                    }
                }

                is RoutingMapView.UiLabel.CheckLocationPermissions -> {
                    checkLocationPermission()
                }

                is RoutingMapView.UiLabel.UpdateMapRoutes -> {
                    // Only caches the routes; nothing is drawn until a ShowRoutesOnMap label names
                    // a type and a route id.
                    availableRoutes = it.routes
                }

                is RoutingMapView.UiLabel.ShowRoutesOnMap -> {
                    showRoutesOnMap(
                        type = it.routeType,
                        selectedRouteId = it.selectedRouteId
                    )
                }

                is RoutingMapView.UiLabel.ShowPublicRoutesInfoSnackBar -> {
                    viewImpl.showPublicTransportInfoSnackBar()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The map view follows this fragment's lifecycle only from onStart to onStop, and is
        // removed again in onStop.
        lifecycle.addObserver(binding.routingMapView)
        sheetBehavior = BottomSheetBehavior.from<View>(binding.routingMapBottomSheetContainer)
        sheetBehavior!!.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onResume() {
        super.onResume()
        // The navigator is attached only while the fragment is resumed; Cicerone holds the
        // commands issued in between until a navigator is set again.
        childCicerone.value.getNavigatorHolder().setNavigator(navigator.value)
    }

    override fun onPause() {
        super.onPause()
        childCicerone.value.getNavigatorHolder().removeNavigator()
    }

    override fun onStop() {
        super.onStop()
        // Undoes each step of onStart, so a restart does not register the callback or the observer
        // twice.
        lifecycle.removeObserver(binding.routingMapView)
        sheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        sheetBehavior = null
    }

    private fun checkLocationPermission() {
        // The coroutine runs in lifecycleScope, so a pending permission request is cancelled when
        // the fragment is destroyed.
        lifecycleScope.launch {
            // Both fine and coarse location are requested with the ANY strategy. Any result other
            // than Granted counts as a denial.
            when (permissionHelper.checkPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                this@RoutingMapFragment,
                GrantingMultiplePermissionsStrategy.ANY
            )) {
                is PermissionResult.Granted -> {
                    // The location source is added before the store is told, so that any reaction
                    // to the grant finds it already on the map.
                    viewImpl.addLocationSource()
                    viewImpl.dispatch(RoutingMapStore.Intent.LocationPermissionGranted)
                }
                else -> {
                    viewImpl.dispatch(RoutingMapStore.Intent.LocationPermissionDenied)
                }
            }
        }
    }

    /**
     * For example, with CAR mapped to routes with ids 5 and 7 and selectedRouteId 7, both routes
     * are drawn and route 7 is highlighted. For PEDESTRIAN with id 7, only that route is drawn. If
     * no route has id 9, or the type has no entry, the map is cleared.
     */
    private fun showRoutesOnMap(type: RouteType, selectedRouteId: Long) {
        val routes = availableRoutes[type]
        val selectedRoute = routes?.find { it.id == selectedRouteId }
        if (selectedRoute == null) {
            viewImpl.clearRoutesOnMap()
        } else {
            // Taxi and car routes show all their alternatives, while pedestrian and public
            // transport routes show only the selected one. Any other type leaves the map
            // unchanged.
            when (type) {
                RouteType.TAXI -> viewImpl.showRoutesOnMap(routes, selectedRoute)
                RouteType.CAR -> viewImpl.showRoutesOnMap(routes, selectedRoute)
                RouteType.PEDESTRIAN -> viewImpl.showRoutesOnMap(listOf(selectedRoute), selectedRoute)
                RouteType.PUBLIC_TRANSPORT -> viewImpl.showRoutesOnMap(listOf(selectedRoute), selectedRoute)
                else -> {
                    /* no-op */
                }
            }
        }
    }

    /**
     * This and the following callbacks come from the child fragments and only turn their arguments
     * into store intents, leaving all decisions to the store.
     */
    override fun onRoutesTypeRequested(type: RouteType) {
        viewImpl.dispatch(RoutingMapStore.Intent.OnRouteTypeTabClicked(type))
    }

    override fun onRouteRequested(type: RouteType, routeId: Long) {
        viewImpl.dispatch(RoutingMapStore.Intent.OnRouteSelected(type, routeId))
    }

    override fun onRouteDetailsRequested() {
        viewImpl.dispatch(RoutingMapStore.Intent.OnRouteDetailsRequest)
    }

    override fun onChangePointsOrderRequested() {
        viewImpl.dispatch(RoutingMapStore.Intent.OnChangePointsOrderRequest)
    }

    override fun onChangePointsRequested(points: RoutePoints) {
        viewImpl.dispatch(RoutingMapStore.Intent.OnChangePointsRequest(points))
    }

    override fun onTaxiRouteUpdated(taxiRoute: TaxiRoute) {
        viewImpl.dispatch(RoutingMapStore.Intent.OnTaxiRouteUpdated(taxiRoute))
    }

    /**
     * A back press reported by a child fragment causes no action in this container.
     */
    override fun onChildBackPressed() {
        /* no-op */
    }
}
