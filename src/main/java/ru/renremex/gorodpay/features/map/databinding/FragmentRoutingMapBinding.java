/*
 * Binds the routing map screen's layout to typed references, including the map SDK's MapView and
 * its compass, zoom, location and traffic controls alongside the loader and the containers for the
 * bottom sheet and details. inflate builds the tree from R.layout.fragment_routing_map and passes
 * it to bind, which checks 11 child ids in order and throws naming the first one absent. The
 * binding only holds references; it does not configure the map or its controls, so that setup has
 * to happen on these fields after binding.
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
import ru.renremex.gorodpay.features.map.R;

public final class FragmentRoutingMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout routingMapBottomSheetContainer;

  @NonNull
  public final CompassControl routingMapCompassControl;

  @NonNull
  public final ConstraintLayout routingMapControlsContainer;

  /**
   * A ConstraintLayout Group holds no children of its own; it references other views by id so
   * their visibility can be changed together, and bind finds it like any other child.
   */
  @NonNull
  public final Group routingMapControlsGroup;

  /**
   * The coordinator, bottom sheet container and details container are found by id as separate
   * fields; bind does not check that one sits inside another, only that each exists somewhere
   * under the root.
   */
  @NonNull
  public final CoordinatorLayout routingMapCoordinator;

  @NonNull
  public final FrameLayout routingMapDetailsContainer;

  @NonNull
  public final CircularProgressIndicator routingMapLoading;

  @NonNull
  public final MyLocationControl routingMapLocationControl;

  @NonNull
  public final TrafficControl routingMapTrafficControl;

  /**
   * Like the other fields, never null after construction; the map controls are separate views
   * found by their own ids, not children reached through this field.
   */
  @NonNull
  public final MapView routingMapView;

  @NonNull
  public final ZoomControl routingMapZoomControl;

  /**
   * Private; the single call in bind supplies all 12 views in this order, every one already
   * checked non-null.
   */
  private FragmentRoutingMapBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull LinearLayout routingMapBottomSheetContainer,
                                    @NonNull CompassControl routingMapCompassControl,
                                    @NonNull ConstraintLayout routingMapControlsContainer,
                                    @NonNull Group routingMapControlsGroup,
                                    @NonNull CoordinatorLayout routingMapCoordinator,
                                    @NonNull FrameLayout routingMapDetailsContainer,
                                    @NonNull CircularProgressIndicator routingMapLoading,
                                    @NonNull MyLocationControl routingMapLocationControl,
                                    @NonNull TrafficControl routingMapTrafficControl,
                                    @NonNull MapView routingMapView,
                                    @NonNull ZoomControl routingMapZoomControl) {
    this.rootView = rootView;
    this.routingMapBottomSheetContainer = routingMapBottomSheetContainer;
    this.routingMapCompassControl = routingMapCompassControl;
    this.routingMapControlsContainer = routingMapControlsContainer;
    this.routingMapControlsGroup = routingMapControlsGroup;
    this.routingMapCoordinator = routingMapCoordinator;
    this.routingMapDetailsContainer = routingMapDetailsContainer;
    this.routingMapLoading = routingMapLoading;
    this.routingMapLocationControl = routingMapLocationControl;
    this.routingMapTrafficControl = routingMapTrafficControl;
    this.routingMapView = routingMapView;
    this.routingMapZoomControl = routingMapZoomControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the tree is attached by addView and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_routing_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingMapBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // First of 11 lookups; with the bottom sheet container and the zoom control both missing,
      // the message names routing_map_bottom_sheet_container, since the first failure ends the
      // block.
      id = R.id.routing_map_bottom_sheet_container;
      LinearLayout routingMapBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (routingMapBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.routing_map_compass_control;
      CompassControl routingMapCompassControl = ViewBindings.findChildViewById(rootView, id);
      if (routingMapCompassControl == null) {
        break missingId;
      }

      id = R.id.routing_map_controls_container;
      ConstraintLayout routingMapControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (routingMapControlsContainer == null) {
        break missingId;
      }

      id = R.id.routing_map_controls_group;
      Group routingMapControlsGroup = ViewBindings.findChildViewById(rootView, id);
      if (routingMapControlsGroup == null) {
        break missingId;
      }

      id = R.id.routing_map_coordinator;
      CoordinatorLayout routingMapCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (routingMapCoordinator == null) {
        break missingId;
      }

      id = R.id.routing_map_details_container;
      FrameLayout routingMapDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsContainer == null) {
        break missingId;
      }

      id = R.id.routing_map_loading;
      CircularProgressIndicator routingMapLoading = ViewBindings.findChildViewById(rootView, id);
      if (routingMapLoading == null) {
        break missingId;
      }

      id = R.id.routing_map_location_control;
      MyLocationControl routingMapLocationControl = ViewBindings.findChildViewById(rootView, id);
      if (routingMapLocationControl == null) {
        break missingId;
      }

      id = R.id.routing_map_traffic_control;
      TrafficControl routingMapTrafficControl = ViewBindings.findChildViewById(rootView, id);
      if (routingMapTrafficControl == null) {
        break missingId;
      }

      // routing_map_view is checked tenth, so a layout lacking the map still passes the earlier
      // control lookups before failing here.
      id = R.id.routing_map_view;
      MapView routingMapView = ViewBindings.findChildViewById(rootView, id);
      if (routingMapView == null) {
        break missingId;
      }

      id = R.id.routing_map_zoom_control;
      ZoomControl routingMapZoomControl = ViewBindings.findChildViewById(rootView, id);
      if (routingMapZoomControl == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed and throws
      // ClassCastException for a root of another type.
      return new FragmentRoutingMapBinding((ConstraintLayout) rootView,
          routingMapBottomSheetContainer, routingMapCompassControl, routingMapControlsContainer,
          routingMapControlsGroup, routingMapCoordinator, routingMapDetailsContainer,
          routingMapLoading, routingMapLocationControl, routingMapTrafficControl, routingMapView,
          routingMapZoomControl);
    }
    // id still holds the failing lookup's id; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
