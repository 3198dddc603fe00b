/*
 * Gives typed, non-null references to the views of the choose-point-on-map screen layout: the map,
 * its controls, loading and error views, a bottom sheet container and two included sub-layouts.
 * inflate creates the layout and forwards its root to bind. bind resolves every required child by
 * id in a fixed order and either builds the binding or throws, naming the first view it could not
 * find. Instances are read-only holders whose final fields are set once by the private
 * constructor, and getRoot supplies the root as the fragment's view.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.dgis.sdk.map.CompassControl;
import ru.dgis.sdk.map.MapView;
import ru.dgis.sdk.map.MyLocationControl;
import ru.dgis.sdk.map.ZoomControl;
import ru.dgis.sdk.traffic.TrafficControl;
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.features.map.R;

public final class FragmentChoosePointOnMapBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to ConstraintLayout, so the layout's root element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout choosePointOnMapBottomSheetContainer;

  @NonNull
  public final CompassControl choosePointOnMapCompassControl;

  @NonNull
  public final ConstraintLayout choosePointOnMapControlsContainer;

  /**
   * A ConstraintLayout Group only references other views; changing its visibility shows or hides
   * all of them together, which lets the map controls be toggled in one step.
   */
  @NonNull
  public final Group choosePointOnMapControlsGroup;

  @NonNull
  public final CoordinatorLayout choosePointOnMapCoordinator;

  @NonNull
  public final EmptyErrorStateView choosePointOnMapErrorView;

  @NonNull
  public final FrameLayout choosePointOnMapFragmentContainer;

  @NonNull
  public final CircularProgressIndicator choosePointOnMapLoading;

  @NonNull
  public final MyLocationControl choosePointOnMapLocationControl;

  /**
   * Nested binding for the region include, built by bind from the view found under this id, so the
   * include's inner views are reached through it.
   */
  @NonNull
  public final LayoutChooseRegionBinding choosePointOnMapRegion;

  /**
   * Nested binding for the search button include, created the same way as the region binding.
   */
  @NonNull
  public final LayoutSearchMapButtonBinding choosePointOnMapSearch;

  @NonNull
  public final TrafficControl choosePointOnMapTrafficControl;

  @NonNull
  public final MapView choosePointOnMapView;

  @NonNull
  public final ZoomControl choosePointOnMapZoomControl;

  private FragmentChoosePointOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout choosePointOnMapBottomSheetContainer,
      @NonNull CompassControl choosePointOnMapCompassControl,
      @NonNull ConstraintLayout choosePointOnMapControlsContainer,
      @NonNull Group choosePointOnMapControlsGroup,
      @NonNull CoordinatorLayout choosePointOnMapCoordinator,
      @NonNull EmptyErrorStateView choosePointOnMapErrorView,
      @NonNull FrameLayout choosePointOnMapFragmentContainer,
      @NonNull CircularProgressIndicator choosePointOnMapLoading,
      @NonNull MyLocationControl choosePointOnMapLocationControl,
      @NonNull LayoutChooseRegionBinding choosePointOnMapRegion,
      @NonNull LayoutSearchMapButtonBinding choosePointOnMapSearch,
      @NonNull TrafficControl choosePointOnMapTrafficControl, @NonNull MapView choosePointOnMapView,
      @NonNull ZoomControl choosePointOnMapZoomControl) {
    this.rootView = rootView;
    this.choosePointOnMapBottomSheetContainer = choosePointOnMapBottomSheetContainer;
    this.choosePointOnMapCompassControl = choosePointOnMapCompassControl;
    this.choosePointOnMapControlsContainer = choosePointOnMapControlsContainer;
    this.choosePointOnMapControlsGroup = choosePointOnMapControlsGroup;
    this.choosePointOnMapCoordinator = choosePointOnMapCoordinator;
    this.choosePointOnMapErrorView = choosePointOnMapErrorView;
    this.choosePointOnMapFragmentContainer = choosePointOnMapFragmentContainer;
    this.choosePointOnMapLoading = choosePointOnMapLoading;
    this.choosePointOnMapLocationControl = choosePointOnMapLocationControl;
    this.choosePointOnMapRegion = choosePointOnMapRegion;
    this.choosePointOnMapSearch = choosePointOnMapSearch;
    this.choosePointOnMapTrafficControl = choosePointOnMapTrafficControl;
    this.choosePointOnMapView = choosePointOnMapView;
    this.choosePointOnMapZoomControl = choosePointOnMapZoomControl;
  }

  /**
   * Returns the root exactly as given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no container layout params are applied.
   */
  @NonNull
  public static FragmentChoosePointOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePointOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own top view; attaching is done by addView
    // afterwards. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_point_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children one by one and leaves the labeled block at the first null result. Only that
   * first missing id is reported. For example, if the loading indicator and the traffic control
   * are both missing, the error names the loading indicator, because it is checked earlier.
   */
  @NonNull
  public static FragmentChoosePointOnMapBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.choose_point_on_map_bottom_sheet_container;
      LinearLayout choosePointOnMapBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.choose_point_on_map_compass_control;
      CompassControl choosePointOnMapCompassControl = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapCompassControl == null) {
        break missingId;
      }

      id = R.id.choose_point_on_map_controls_container;
      ConstraintLayout choosePointOnMapControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapControlsContainer == null) {
        break missingId;
      }

      id = R.id.choose_point_on_map_controls_group;
      Group choosePointOnMapControlsGroup = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapControlsGroup == null) {
        break missingId;
      }

      id = R.id.choose_point_on_map_coordinator;
      CoordinatorLayout choosePointOnMapCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapCoordinator == null) {
        break missingId;
      }

      id = R.id.choose_point_on_map_error_view;
      EmptyErrorStateView choosePointOnMapErrorView = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapErrorView == null) {
        break missingId;
      }

      id = R.id.choose_point_on_map_fragment_container;
      FrameLayout choosePointOnMapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.choose_point_on_map_loading;
      CircularProgressIndicator choosePointOnMapLoading = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapLoading == null) {
        break missingId;
      }

      id = R.id.choose_point_on_map_location_control;
      MyLocationControl choosePointOnMapLocationControl = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapLocationControl == null) {
        break missingId;
      }

      id = R.id.choose_point_on_map_region;
      // Looked up as a plain View because the field holds a binding. Only the include's root is
      // null-checked here, and the view is then passed to LayoutChooseRegionBinding.bind.
      View choosePointOnMapRegion = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapRegion == null) {
        break missingId;
      }
      LayoutChooseRegionBinding binding_choosePointOnMapRegion = LayoutChooseRegionBinding.bind(choosePointOnMapRegion);

      id = R.id.choose_point_on_map_search;
      View choosePointOnMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapSearch == null) {
        break missingId;
      }
      // Likewise converts the search include's view into its nested binding before the remaining
      // lookups run.
      LayoutSearchMapButtonBinding binding_choosePointOnMapSearch = LayoutSearchMapButtonBinding.bind(choosePointOnMapSearch);

      id = R.id.choose_point_on_map_traffic_control;
      TrafficControl choosePointOnMapTrafficControl = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapTrafficControl == null) {
        break missingId;
      }

      id = R.id.choose_point_on_map_view;
      MapView choosePointOnMapView = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapView == null) {
        break missingId;
      }

      id = R.id.choose_point_on_map_zoom_control;
      ZoomControl choosePointOnMapZoomControl = ViewBindings.findChildViewById(rootView, id);
      if (choosePointOnMapZoomControl == null) {
        break missingId;
      }

      // Runs only after all fourteen children were found, so the constructor never gets a null
      // argument.
      return new FragmentChoosePointOnMapBinding((ConstraintLayout) rootView,
          choosePointOnMapBottomSheetContainer, choosePointOnMapCompassControl,
          choosePointOnMapControlsContainer, choosePointOnMapControlsGroup,
          choosePointOnMapCoordinator, choosePointOnMapErrorView, choosePointOnMapFragmentContainer,
          choosePointOnMapLoading, choosePointOnMapLocationControl, binding_choosePointOnMapRegion,
          binding_choosePointOnMapSearch, choosePointOnMapTrafficControl, choosePointOnMapView,
          choosePointOnMapZoomControl);
    }
    // id keeps the value of the failed lookup, because each step assigns it before searching.
    // getResourceName maps it to the full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails immediately during binding, not when a field is
    // later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
