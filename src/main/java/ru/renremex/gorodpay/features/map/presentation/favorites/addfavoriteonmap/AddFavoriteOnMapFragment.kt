/*
 * Runs the screen for adding a favorite by picking it on a map, with a bottom sheet whose inner
 * screens are shown through a child Cicerone navigator. The MVI binder is built lazily from an
 * injected component builder, given the router and the screen arguments. The fragment turns
 * lifecycle events, permission results and container callbacks into store intents. It reacts to UI
 * labels by showing a dialog, checking location permission or moving the camera. The child
 * navigator is attached only between onResume and onPause, while the sheet callback and the map's
 * lifecycle observer live only between onStart and onStop.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.coreui.permissionhelper.GrantingMultiplePermissionsStrategy
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionResult
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentAddFavoriteOnMapBinding
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapScreenModel
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BottomSheetContainer
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ChildBottomSheetStateListener
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ContainerRequestMapObjectListener
import ru.renremex.gorodpay.navigation.router
import com.dravotra.mvi.backpress.BaseBackFragment
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId

const val RESULT_ADD_FAVORITE_ON_MAP = "RESULT_ADD_FAVORITE_ON_MAP"

@AndroidEntryPoint(BaseBackFragment::class)
internal class AddFavoriteOnMapFragment : Hilt_AddFavoriteOnMapFragment<AddFavoriteOnMapView>(R.layout.fragment_add_favorite_on_map), BottomSheetContainer,
    ContainerRequestMapObjectListener {

    /**
     * Lazy because requireActivity only works once the fragment is attached; child screens are
     * placed into the sheet container through childFragmentManager.
     */
    private val navigator by lazy { AppNavigator(requireActivity(), R.id.add_favorite_on_map_fragment_container, childFragmentManager) }

    @Inject
    internal lateinit var componentBuilder: AddFavoriteOnMapComponentBuilder

    @Inject
    lateinit var childCicerone: AddFavoriteChildCicerone

    @Inject
    lateinit var permissionHelper: PermissionHelper

    private var currentDialog: DialogFragment? = null

    private val binding by viewBinding(FragmentAddFavoriteOnMapBinding::bind)

    /**
     * Scoped to this fragment's viewModelStore, so the binder outlives configuration changes, and
     * the factory lambda runs only on first access, after Hilt has injected componentBuilder and
     * the arguments are set.
     */
    override val binder by ViewModelLazy(
        AddFavoriteOnMapBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs<AddFavoriteOnMapScreenModel>())
                        .build(),
                    FeatureEntryPoint::class.java,
                ).binder,
            )
        },
    )

    /**
     * Non-null only while the fragment is started; it is set in onStart and cleared in onStop.
     */
    override var sheetBehavior: BottomSheetBehavior<View>? = null
    override val viewImpl by viewFrom { AddFavoriteOnMapViewImpl(this, ::binding) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) {
            when (it) {
                is AddFavoriteOnMapView.UiLabel.ShowDialog -> {
                    // Dismissing the previous dialog first keeps at most one dialog open, and
                    // currentDialog always holds the latest one.
                    currentDialog?.dismiss()
                    currentDialog = it.dialogProvider.invoke()
                    // The target fragment and requestCode let the dialog send its result back to
                    // this fragment.
                    currentDialog?.setTargetFragment(this, it.requestCode)
                    currentDialog?.show(parentFragmentManager, null)
                }

                is AddFavoriteOnMapView.UiLabel.CheckLocationPermissions -> {
                    checkLocationPermission()
                }

                is AddFavoriteOnMapView.UiLabel.MoveCameraToPosition -> {
                    viewImpl.moveCameraToPosition(it.position)
                }
            }
        }
    }

    private fun checkLocationPermission() {
        // Runs in lifecycleScope, so a pending permission request is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            // With the ANY strategy the result counts as granted when either fine or coarse
            // location is allowed.
            val permission = permissionHelper.checkPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                this@AddFavoriteOnMapFragment,
                GrantingMultiplePermissionsStrategy.ANY,
            )

            if (permission is PermissionResult.Granted) {
                // The location source is added to the map before the store learns of the grant.
                viewImpl.addLocationSource()
                viewImpl.dispatch(AddFavoriteOnMapStore.Intent.LocationPermissionGranted)
            } else {
                viewImpl.dispatch(AddFavoriteOnMapStore.Intent.LocationPermissionDenied)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewImpl.dispatch(AddFavoriteOnMapStore.Intent.OnStarted)
        // The map view follows the fragment lifecycle only while started, and each onStop removes
        // it, so restarts never register it twice.
        lifecycle.addObserver(binding.addFavoriteOnMapView)
        // A fresh behavior is taken on every start and given the callback, which onStop removes,
        // so callbacks do not pile up across restarts.
        sheetBehavior = BottomSheetBehavior.from<View>(binding.addFavoriteOnMapBottomSheetContainer).apply { addBottomSheetCallback(bottomSheetCallback) }
    }

    override fun onPause() {
        super.onPause()
        // Without a navigator, the child holder does not apply router commands while the fragment
        // is paused; they run once onResume sets the navigator again.
        childCicerone.value.getNavigatorHolder().removeNavigator()
    }

    override fun onResume() {
        super.onResume()
        childCicerone.value.getNavigatorHolder().setNavigator(navigator)
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(AddFavoriteOnMapStore.Intent.OnStopped)
        lifecycle.removeObserver(binding.addFavoriteOnMapView)
        sheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        sheetBehavior = null
    }

    override fun onChildBackPressed() {
        // Back from a child screen is reported to the store as closing the current map object.
        viewImpl.dispatch(AddFavoriteOnMapStore.Intent.OnMapObjectClosed)
    }

    override fun onChoosePointRequested(routePoint: RoutePoint) {
    }

    override fun onMapObjectRequested(id: String) {
        viewImpl.dispatch(AddFavoriteOnMapStore.Intent.OnMapObjectRequested(MapObjectId(id)))
    }

    override fun onFavoriteMapObjectRequested(id: String, isFavorite: Boolean) {
        viewImpl.dispatch(AddFavoriteOnMapStore.Intent.OnMapObjectSelected(MapObjectId(id)))
    }

    override fun onBuildRouteRequested() {
    }

    // Keeps map controls in sync with the sheet and forwards sheet events to child screens
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            viewImpl.updateMapButtonsMargin()
            // Every state change, not only collapse or expand, asks the view to hide the controls
            // and recompute button margins.
            viewImpl.updateControlsVisibility(isVisible = true)
            // Only child fragments that implement ChildBottomSheetStateListener receive the event;
            // the others are skipped by the safe cast.
            childFragmentManager.fragments.forEach {
                (it as? ChildBottomSheetStateListener)?.onBottomSheetStateChanged(bottomSheet, newState)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Margins are recomputed on every slide frame so the map buttons track the sheet edge
            // as it moves.
            viewImpl.updateMapButtonsMargin()
            childFragmentManager.fragments.forEach {
                (it as? ChildBottomSheetStateListener)?.onBottomSheetSlide(bottomSheet, slideOffset)
            }
        }
    }
}
