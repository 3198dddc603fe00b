/*
 * Hosts the main map screen: an MVI fragment whose binder comes from a Hilt entry point on a
 * component built with the app router, and whose store labels become UI actions such as showing
 * dialogs, checking location permissions and moving the camera. Child screens open in a nested
 * container through a child Cicerone navigator that is attached only between onResume and onPause.
 * The bottom sheet behavior is looked up in onStart and released in onStop, and its callback
 * passes state and slide events on to child fragments that listen for them. Lifecycle steps,
 * permission results and child requests all reach the store as intents dispatched through
 * viewImpl.
 */
package ru.renremex.gorodpay.features.map.presentation.main

import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.coreui.permissionhelper.GoToSettingsDialogModel
import ru.renremex.gorodpay.coreui.permissionhelper.GrantingMultiplePermissionsStrategy
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionResult
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentMainMapBinding
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.main.MainMapStore
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BottomSheetContainer
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ChildBottomSheetStateListener
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ContainerRequestMapObjectListener
import ru.renremex.gorodpay.features.map.presentation.main.MainMapView.UiLabel.CheckLocationPermissions
import ru.renremex.gorodpay.features.map.presentation.main.MainMapView.UiLabel.MoveCameraToPosition
import ru.renremex.gorodpay.features.map.presentation.main.MainMapView.UiLabel.ShowDialog
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.router
import com.dravotra.mvi.backpress.BaseBackFragment

@AndroidEntryPoint(BaseBackFragment::class)
class MainMapFragment : Hilt_MainMapFragment<MainMapView>(R.layout.fragment_main_map),
    BottomSheetContainer,
    ContainerRequestMapObjectListener {

    private val binding by viewBinding(FragmentMainMapBinding::bind)

    /**
     * The factory lambda runs only when no MainMapBinder exists yet in this fragment's
     * viewModelStore, so a retained binder is reused and the component is not rebuilt.
     */
    override val binder: MainMapBinder by ViewModelLazy(
        MainMapBinder::class,
        { viewModelStore },
        {
            val binder = EntryPoints.get(
                componentBuilder.router(router()).build(),
                FeatureEntryPoint::class.java
            ).binder
            ViewModelFactory(binder)
        }
    )

    override val viewImpl: MainMapViewImpl by viewFrom {
        MainMapViewImpl(this, ::binding)
    }

    @Inject
    lateinit var childCicerone: Cicerone<AppRouter>

    @Inject
    internal lateinit var componentBuilder: MainMapComponentBuilder

    private var currentDialog: DialogFragment? = null

    @Inject
    lateinit var permissionHelper: PermissionHelper

    override var sheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Built lazily because requireActivity needs the fragment to be attached; child screens
     * replace each other inside main_map_fragment_container through childFragmentManager.
     */
    private val navigator: AppNavigator by lazy {
        AppNavigator(
            requireActivity(),
            R.id.main_map_fragment_container,
            childFragmentManager
        )
    }

    /**
     * Map button margins are recomputed on every state change and every slide frame, so the
     * buttons follow the sheet while it moves.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            viewImpl.updateMapButtonsMargin()
            viewImpl.updateControlsVisibility(true)
            // Only child fragments that implement ChildBottomSheetStateListener receive the event;
            // any other fragment is skipped by the safe cast.
            childFragmentManager.fragments.forEach {
                (it as? ChildBottomSheetStateListener)?.onBottomSheetStateChanged(
                    bottomSheet, newState
                )
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            viewImpl.updateMapButtonsMargin()

            childFragmentManager.fragments.forEach {
                (it as? ChildBottomSheetStateListener)?.onBottomSheetSlide(
                    bottomSheet, slideOffset
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) { label ->
            when (label) {
                is ShowDialog -> {
                    // Dismisses any dialog that is already open before the new one replaces it, so
                    // at most one dialog from this screen is tracked at a time.
                    currentDialog?.dismiss()
                    currentDialog = label.dialogProvider().apply {
                        // The target fragment and request code let the dialog return its result to
                        // this fragment.
                        setTargetFragment(this@MainMapFragment, label.requestCode)
                    }
                    currentDialog?.show(parentFragmentManager, null)
                }

                is CheckLocationPermissions -> {
                    checkLocationPermission(label.goToSettingsDialogModel)
                }

                is MoveCameraToPosition -> {
                    viewImpl.moveCameraToPosition(label.position)
                }
            }
        }
    }

    private fun checkLocationPermission(goToSettingsDialogModel: GoToSettingsDialogModel) {
        // Runs in lifecycleScope, so a permission check still waiting when the fragment is
        // destroyed is cancelled.
        lifecycleScope.launch {
            val permissions = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
            // Asks for both fine and coarse location with the ANY strategy and passes the settings
            // dialog model on to the helper.
            val permissionResult = permissionHelper.checkPermissions(
                permissions = permissions,
                fragment = this@MainMapFragment,
                grantingStrategy = GrantingMultiplePermissionsStrategy.ANY,
                goToSettingsDialogModel = goToSettingsDialogModel
            )
            when (permissionResult) {
                is PermissionResult.Granted -> {
                    // The location source is added to the map before the store hears about the
                    // grant.
                    viewImpl.addLocationSource()
                    viewImpl.dispatch(MainMapStore.Intent.LocationPermissionGranted)
                }

                is PermissionResult.Denied -> {
                    // Denied and DeniedPermanently send the same intent, so the store does not
                    // tell the two apart.
                    viewImpl.dispatch(MainMapStore.Intent.LocationPermissionDenied)
                }

                is PermissionResult.DeniedPermanently -> {
                    viewImpl.dispatch(MainMapStore.Intent.LocationPermissionDenied)
                }

                is PermissionResult.SettingsOpened -> {
                    viewImpl.dispatch(MainMapStore.Intent.OnOpenLocationSettingsClicked)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewImpl.dispatch(MainMapStore.Intent.OnStarted)

        // The map view follows the fragment lifecycle only from start to stop; onStop removes the
        // observer again, so it is never added twice.
        lifecycle.addObserver(binding.mainMapView)

        // The callback is added on every start and removed on every stop, which keeps exactly one
        // registration while the fragment is visible.
        sheetBehavior = BottomSheetBehavior.from<View>(binding.mainMapBottomSheetContainer)
        sheetBehavior!!.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onResume() {
        super.onResume()
        // Cicerone keeps router commands that arrive while no navigator is set and replays them
        // once this navigator is attached.
        childCicerone.getNavigatorHolder().setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        viewImpl.dispatch(MainMapStore.Intent.OnPaused)
        // The navigator is detached on pause, so child navigation never runs while the fragment is
        // not resumed.
        childCicerone.getNavigatorHolder().removeNavigator()
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(MainMapStore.Intent.OnStopped)
        lifecycle.removeObserver(binding.mainMapView)

        sheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        // Cleared so that the behavior for the current view is looked up again on the next start.
        sheetBehavior = null
    }

    override fun onChildBackPressed() {
        viewImpl.dispatch(MainMapStore.Intent.OnMapObjectClosed)
    }

    override fun onMapObjectRequested(id: String) {
        viewImpl.dispatch(MainMapStore.Intent.OnMapObjectRequested(MapObjectId(id)))
    }

    override fun onFavoriteMapObjectRequested(id: String, isFavorite: Boolean) {
        viewImpl.dispatch(MainMapStore.Intent.OnFavoriteMapObjectClicked(MapObjectId(id), isFavorite))
    }

    override fun onBuildRouteRequested() {
        // Always sends false when the route request comes from a child sheet.
        viewImpl.dispatch(MainMapStore.Intent.OnBuildRouteClicked(false))
    }

    override fun onChoosePointRequested(routePoint: RoutePoint) {
        // Not implemented in main map screen
    }
}
