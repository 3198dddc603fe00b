/*
 * Hosts a map screen for choosing a route point, with child screens shown inside a bottom sheet
 * and switched through the child Cicerone. User and lifecycle events reach the store as intents
 * through viewImpl.dispatch. Labels from the binder come back to show dialogs, check location
 * permission or move the camera. Start and stop attach and detach the map's lifecycle observer and
 * the sheet callback, while resume and pause bind and unbind the navigator. Bottom sheet movement
 * is passed on to child fragments that listen for it.
 * Declares one string constant whose value is identical to its own name.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap

import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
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
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentChoosePointOnMapBinding
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap.ChoosePointOnMapStore
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BottomSheetContainer
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ChildBottomSheetStateListener
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.ContainerRequestMapObjectListener
import ru.renremex.gorodpay.navigation.router
import com.dravotra.mvi.backpress.BaseBackFragment

@AndroidEntryPoint(BaseBackFragment::class)
class ChoosePointOnMapFragment : Hilt_ChoosePointOnMapFragment<ChoosePointOnMapView>(R.layout.fragment_choose_point_on_map),
	                                 BottomSheetContainer,
	                                 ContainerRequestMapObjectListener {
	
	private val binding: FragmentChoosePointOnMapBinding by viewBinding(FragmentChoosePointOnMapBinding::bind)
	
	@Inject
	internal lateinit var componentBuilder: ChoosePointOnMapComponentBuilder
	
	// The binder is taken from the feature component built for this fragment's router
	override val binder: ChoosePointOnMapBinder by ViewModelLazy(
		ChoosePointOnMapBinder::class,
		{ viewModelStore },
		{
			// The component is built only when binder is first read, so componentBuilder must
			// already be injected by then.
			ViewModelFactory(
				EntryPoints.get(
					componentBuilder
						.router(router())
						.build(),
					FeatureEntryPoint::class.java
				).binder
			)
		}
	)
	
	@Inject
	lateinit var permissionHelper: PermissionHelper
	
	/**
	 * Kept so that the next ShowDialog label can dismiss the dialog shown before it, which leaves
	 * at most one tracked dialog.
	 */
	private var currentDialog: DialogFragment? = null
	
	/**
	 * Lazy because requireActivity() throws until the fragment is attached. Child screens are
	 * swapped inside choose_point_on_map_fragment_container through childFragmentManager.
	 */
	private val navigator: AppNavigator by lazy {
		AppNavigator(
			requireActivity(),
			R.id.choose_point_on_map_fragment_container,
			childFragmentManager
		)
	}
	
	@Inject
	lateinit var childCicerone: ChoosePointOnMapChildCicerone
	
	override val viewImpl: ChoosePointOnMapViewImpl by viewFrom {
		ChoosePointOnMapViewImpl(
			this,
			::binding
		)
	}
	
	/**
	 * Non-null only between onStart and onStop, so callers reaching it through
	 * BottomSheetContainer get null outside that window.
	 */
	override var sheetBehavior: BottomSheetBehavior<View>? = null
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		observe(binder.labelSubject) { uiLabel ->
			when (uiLabel) {
				is ChoosePointOnMapView.UiLabel.ShowDialog -> {
					currentDialog?.dismiss()
					val dialog = uiLabel.dialogProvider.invoke()
					// The target fragment and request code let the dialog send its result back to
					// this fragment under the code carried by the label.
					dialog.setTargetFragment(this, uiLabel.requestCode)
					currentDialog = dialog
					currentDialog?.show(parentFragmentManager, null)
				}
				is ChoosePointOnMapView.UiLabel.CheckLocationPermissions -> {
					checkLocationPermission()
				}
				is ChoosePointOnMapView.UiLabel.MoveCameraToPosition -> {
					viewImpl.moveCameraToPosition(uiLabel.position)
				}
			}
		}
	}

	/**
	 * Runs in lifecycleScope, so the suspending check is cancelled together with the fragment's
	 * lifecycle. Fine and coarse location are asked for together under the ANY strategy.
	 */
	private fun checkLocationPermission() {
		lifecycleScope.launch {
			val permListGranted = permissionHelper.checkPermissions(
				permissions = arrayOf(
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION
				),
				fragment = this@ChoosePointOnMapFragment,
				grantingStrategy = GrantingMultiplePermissionsStrategy.ANY
			)
			
			// Only a Granted result turns on the map's location source. Any other result is
			// reported to the store as denied.
			if (permListGranted is PermissionResult.Granted) {
				viewImpl.addLocationSource()
				viewImpl.dispatch(ChoosePointOnMapStore.Intent.LocationPermissionGranted)
			} else {
				viewImpl.dispatch(ChoosePointOnMapStore.Intent.LocationPermissionDenied)
			}
		}
	}
	
	override fun onStart() {
		super.onStart()
		viewImpl.dispatch(ChoosePointOnMapStore.Intent.OnStarted)
		lifecycle.addObserver(binding.choosePointOnMapView)
		// The behavior is taken anew on each start, and its callback is removed in onStop so that
		// it does not outlive the started state.
		sheetBehavior = BottomSheetBehavior.from<View>(binding.choosePointOnMapBottomSheetContainer)
		sheetBehavior!!.addBottomSheetCallback(bottomSheetCallback)
	}
	
	override fun onPause() {
		super.onPause()
		// The navigator is removed on pause and set again on resume, so child navigation is
		// applied to this fragment only while it is resumed.
		childCicerone.value.getNavigatorHolder().removeNavigator()
	}
	
	override fun onResume() {
		super.onResume()
		childCicerone.value.getNavigatorHolder().setNavigator(navigator)
	}
	
	override fun onStop() {
		super.onStop()
		viewImpl.dispatch(ChoosePointOnMapStore.Intent.OnStopped)
		lifecycle.removeObserver(binding.choosePointOnMapView)
		sheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
		sheetBehavior = null
	}
	
	/**
	 * A back press from a child sheet is turned into closing the current map object in the store.
	 */
	override fun onChildBackPressed() {
		viewImpl.dispatch(ChoosePointOnMapStore.Intent.OnMapObjectClosed)
	}
	
	override fun onMapObjectRequested(id: String) {
		viewImpl.dispatch(ChoosePointOnMapStore.Intent.OnMapObjectRequested(MapObjectId(id)))
	}
	
	override fun onBuildRouteRequested() {
	}
	
	override fun onFavoriteMapObjectRequested(id: String, isFavorite: Boolean) {
	
	}
	
	/**
	 * The chosen route point goes to the store as the selected map object.
	 */
	override fun onChoosePointRequested(routePoint: RoutePoint) {
		viewImpl.dispatch(ChoosePointOnMapStore.Intent.OnMapObjectSelected(routePoint))
	}

	private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // On every state change the map button margins are recomputed and the controls are hidden.
        // Every child fragment that implements ChildBottomSheetStateListener gets the new state,
        // and the safe cast skips the others.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
	        viewImpl.updateMapButtonsMargin()
	        viewImpl.updateControlsVisibility(isVisible = true)
	        childFragmentManager.fragments.forEach {
		        (it as? ChildBottomSheetStateListener)?.onBottomSheetStateChanged(bottomSheet, newState)
	        }
        }

        // A slide only recomputes the margins and passes the offset to listening children. Control
        // visibility is left as it is.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
	        viewImpl.updateMapButtonsMargin()
	        childFragmentManager.fragments.forEach {
		        (it as? ChildBottomSheetStateListener)?.onBottomSheetSlide(bottomSheet, slideOffset)
	        }
        }
    }
}

const val RESULT_CHOOSE_POINT_ON_MAP = "RESULT_CHOOSE_POINT_ON_MAP"
