/*
 * Gives typed, non-null references to the views of the add-favorite-on-map screen layout. Callers
 * get an instance through inflate, which builds the layout and passes its root to bind, or they
 * call bind on a root view that already exists. bind looks up every required child by id and
 * either returns a fully populated binding or throws. After that the object only holds references:
 * all fields are final and set once by the private constructor, and getRoot returns the root for
 * use as the fragment's view. Two included sub-layouts are exposed as their own binding objects,
 * not as raw views.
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

public final class FragmentAddFavoriteOnMapBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be of that type or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addFavoriteOnMapBottomSheetContainer;

  @NonNull
  public final CompassControl addFavoriteOnMapCompassControl;

  @NonNull
  public final ConstraintLayout addFavoriteOnMapControlsContainer;

  /**
   * A ConstraintLayout Group is not a parent view; setting its visibility changes the visibility
   * of every view it references, so the map controls can be shown or hidden in one call.
   */
  @NonNull
  public final Group addFavoriteOnMapControlsGroup;

  @NonNull
  public final CoordinatorLayout addFavoriteOnMapCoordinator;

  @NonNull
  public final EmptyErrorStateView addFavoriteOnMapErrorView;

  @NonNull
  public final FrameLayout addFavoriteOnMapFragmentContainer;

  @NonNull
  public final CircularProgressIndicator addFavoriteOnMapLoading;

  @NonNull
  public final MyLocationControl addFavoriteOnMapLocationControl;

  /**
   * Binding for an included sub-layout. bind builds it from the child view found under this id, so
   * callers reach the include's inner views through this object, not through the view itself.
   */
  @NonNull
  public final LayoutChooseRegionBinding addFavoriteOnMapRegion;

  /**
   * Built the same way as the region field: the search include is wrapped in its own binding
   * object.
   */
  @NonNull
  public final LayoutSearchMapButtonBinding addFavoriteOnMapSearch;

  @NonNull
  public final TrafficControl addFavoriteOnMapTrafficControl;

  @NonNull
  public final MapView addFavoriteOnMapView;

  @NonNull
  public final ZoomControl addFavoriteOnMapZoomControl;

  private FragmentAddFavoriteOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addFavoriteOnMapBottomSheetContainer,
      @NonNull CompassControl addFavoriteOnMapCompassControl,
      @NonNull ConstraintLayout addFavoriteOnMapControlsContainer,
      @NonNull Group addFavoriteOnMapControlsGroup,
      @NonNull CoordinatorLayout addFavoriteOnMapCoordinator,
      @NonNull EmptyErrorStateView addFavoriteOnMapErrorView,
      @NonNull FrameLayout addFavoriteOnMapFragmentContainer,
      @NonNull CircularProgressIndicator addFavoriteOnMapLoading,
      @NonNull MyLocationControl addFavoriteOnMapLocationControl,
      @NonNull LayoutChooseRegionBinding addFavoriteOnMapRegion,
      @NonNull LayoutSearchMapButtonBinding addFavoriteOnMapSearch,
      @NonNull TrafficControl addFavoriteOnMapTrafficControl, @NonNull MapView addFavoriteOnMapView,
      @NonNull ZoomControl addFavoriteOnMapZoomControl) {
    this.rootView = rootView;
    this.addFavoriteOnMapBottomSheetContainer = addFavoriteOnMapBottomSheetContainer;
    this.addFavoriteOnMapCompassControl = addFavoriteOnMapCompassControl;
    this.addFavoriteOnMapControlsContainer = addFavoriteOnMapControlsContainer;
    this.addFavoriteOnMapControlsGroup = addFavoriteOnMapControlsGroup;
    this.addFavoriteOnMapCoordinator = addFavoriteOnMapCoordinator;
    this.addFavoriteOnMapErrorView = addFavoriteOnMapErrorView;
    this.addFavoriteOnMapFragmentContainer = addFavoriteOnMapFragmentContainer;
    this.addFavoriteOnMapLoading = addFavoriteOnMapLoading;
    this.addFavoriteOnMapLocationControl = addFavoriteOnMapLocationControl;
    this.addFavoriteOnMapRegion = addFavoriteOnMapRegion;
    this.addFavoriteOnMapSearch = addFavoriteOnMapSearch;
    this.addFavoriteOnMapTrafficControl = addFavoriteOnMapTrafficControl;
    this.addFavoriteOnMapView = addFavoriteOnMapView;
    this.addFavoriteOnMapZoomControl = addFavoriteOnMapZoomControl;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for when there is no container: no parent layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static FragmentAddFavoriteOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFavoriteOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so root is the layout's own top
    // view and not the parent. bind therefore always gets the right root. If attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_favorite_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent. The
   * order only decides which id the error names when more than one view is missing. For example,
   * if the compass control and the zoom control are both missing, only the compass control's id is
   * reported, because it is checked second and the zoom control last.
   */
  @NonNull
  public static FragmentAddFavoriteOnMapBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.add_favorite_on_map_bottom_sheet_container;
      LinearLayout addFavoriteOnMapBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.add_favorite_on_map_compass_control;
      CompassControl addFavoriteOnMapCompassControl = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapCompassControl == null) {
        break missingId;
      }

      id = R.id.add_favorite_on_map_controls_container;
      ConstraintLayout addFavoriteOnMapControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapControlsContainer == null) {
        break missingId;
      }

      id = R.id.add_favorite_on_map_controls_group;
      Group addFavoriteOnMapControlsGroup = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapControlsGroup == null) {
        break missingId;
      }

      id = R.id.add_favorite_on_map_coordinator;
      CoordinatorLayout addFavoriteOnMapCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapCoordinator == null) {
        break missingId;
      }

      id = R.id.add_favorite_on_map_error_view;
      EmptyErrorStateView addFavoriteOnMapErrorView = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapErrorView == null) {
        break missingId;
      }

      id = R.id.add_favorite_on_map_fragment_container;
      FrameLayout addFavoriteOnMapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.add_favorite_on_map_loading;
      CircularProgressIndicator addFavoriteOnMapLoading = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapLoading == null) {
        break missingId;
      }

      id = R.id.add_favorite_on_map_location_control;
      MyLocationControl addFavoriteOnMapLocationControl = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapLocationControl == null) {
        break missingId;
      }

      id = R.id.add_favorite_on_map_region;
      // Fetched as a plain View because the field stores a nested binding, not this view. The null
      // check covers only the include's root, and the found view is then handed to
      // LayoutChooseRegionBinding.bind.
      View addFavoriteOnMapRegion = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapRegion == null) {
        break missingId;
      }
      LayoutChooseRegionBinding binding_addFavoriteOnMapRegion = LayoutChooseRegionBinding.bind(addFavoriteOnMapRegion);

      id = R.id.add_favorite_on_map_search;
      View addFavoriteOnMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapSearch == null) {
        break missingId;
      }
      // Same two steps as the region include: the found view is turned into a
      // LayoutSearchMapButtonBinding before the lookups continue.
      LayoutSearchMapButtonBinding binding_addFavoriteOnMapSearch = LayoutSearchMapButtonBinding.bind(addFavoriteOnMapSearch);

      id = R.id.add_favorite_on_map_traffic_control;
      TrafficControl addFavoriteOnMapTrafficControl = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapTrafficControl == null) {
        break missingId;
      }

      id = R.id.add_favorite_on_map_view;
      MapView addFavoriteOnMapView = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapView == null) {
        break missingId;
      }

      id = R.id.add_favorite_on_map_zoom_control;
      ZoomControl addFavoriteOnMapZoomControl = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteOnMapZoomControl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so the constructor never receives a null
      // argument.
      return new FragmentAddFavoriteOnMapBinding((ConstraintLayout) rootView,
          addFavoriteOnMapBottomSheetContainer, addFavoriteOnMapCompassControl,
          addFavoriteOnMapControlsContainer, addFavoriteOnMapControlsGroup,
          addFavoriteOnMapCoordinator, addFavoriteOnMapErrorView, addFavoriteOnMapFragmentContainer,
          addFavoriteOnMapLoading, addFavoriteOnMapLocationControl, binding_addFavoriteOnMapRegion,
          binding_addFavoriteOnMapSearch, addFavoriteOnMapTrafficControl, addFavoriteOnMapView,
          addFavoriteOnMapZoomControl);
    }
    // id still holds the last id that was tried, which is the missing one. getResourceName turns
    // that integer into its full resource name, so a missing zoom control is reported by the name
    // of add_favorite_on_map_zoom_control and not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
