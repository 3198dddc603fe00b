/*
 * Binds the routing screen's layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_routing and hands it to bind, which looks up 23 child views by id and fails on
 * the first one that is absent. Callers can also skip inflate and pass an already inflated tree
 * straight to bind. The resulting object holds only final references, so each field points at the
 * same view for the binding's whole life, and getRoot returns the ConstraintLayout that was passed
 * in. All lookups happen once, at construction, and nothing here changes the views.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteChipItemView;

/**
 * Immutable holder of the screen's views; the constructor is private, so instances come only from
 * bind or from the inflate overloads that call it.
 */
public final class FragmentRoutingBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot; it is the very View given to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null: bind throws before construction if any of them is
   * absent, so callers never need a null check.
   */
  @NonNull
  public final FrameLayout routingButtonContainer;

  /**
   * The four RouteChipItemView fields (car, pedestrian, public transport, taxi) share one type and
   * differ only by the id they were found under, so swapping two ids in bind would silently swap
   * which chip each field refers to.
   */
  @NonNull
  public final RouteChipItemView routingCarChip;

  @NonNull
  public final GpbButton routingCreateRouteButton;

  /**
   * The favorites and recent lists each get the same set of views: a tab label, an underline view,
   * a loader, a RecyclerView and an empty state wrapped in a ScrollView; this class sets no
   * visibility on any of them.
   */
  @NonNull
  public final TextView routingFavoritesButton;

  @NonNull
  public final View routingFavoritesButtonLine;

  @NonNull
  public final EmptyErrorStateView routingFavoritesEmptyView;

  @NonNull
  public final ScrollView routingFavoritesEmptyViewContainer;

  @NonNull
  public final CircularProgressIndicator routingFavoritesLoader;

  @NonNull
  public final RecyclerView routingFavoritesRecyclerView;

  @NonNull
  public final RouteChipItemView routingPedestrianChip;

  @NonNull
  public final RouteChipItemView routingPublicTransportChip;

  @NonNull
  public final TextView routingRecentButton;

  @NonNull
  public final View routingRecentButtonLine;

  @NonNull
  public final EmptyErrorStateView routingRecentEmptyView;

  @NonNull
  public final ScrollView routingRecentEmptyViewContainer;

  @NonNull
  public final CircularProgressIndicator routingRecentLoader;

  @NonNull
  public final RecyclerView routingRecentRecyclerView;

  @NonNull
  public final RecyclerView routingRoutePointsRecycler;

  @NonNull
  public final RouteChipItemView routingTaxiChip;

  @NonNull
  public final ConstraintLayout routingToggleGroup;

  @NonNull
  public final MaterialToolbar routingToolbar;

  @NonNull
  public final TextView routingToolbarTitle;

  @NonNull
  public final HorizontalScrollView routingTypeLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so all 24 arguments are known to
   * be non-null here; the parameter order must match the argument order at the single call in
   * bind.
   */
  private FragmentRoutingBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull FrameLayout routingButtonContainer,
                                 @NonNull RouteChipItemView routingCarChip,
                                 @NonNull GpbButton routingCreateRouteButton,
                                 @NonNull TextView routingFavoritesButton,
                                 @NonNull View routingFavoritesButtonLine,
                                 @NonNull EmptyErrorStateView routingFavoritesEmptyView,
                                 @NonNull ScrollView routingFavoritesEmptyViewContainer,
                                 @NonNull CircularProgressIndicator routingFavoritesLoader,
                                 @NonNull RecyclerView routingFavoritesRecyclerView,
                                 @NonNull RouteChipItemView routingPedestrianChip,
                                 @NonNull RouteChipItemView routingPublicTransportChip,
                                 @NonNull TextView routingRecentButton,
                                 @NonNull View routingRecentButtonLine,
                                 @NonNull EmptyErrorStateView routingRecentEmptyView,
                                 @NonNull ScrollView routingRecentEmptyViewContainer,
                                 @NonNull CircularProgressIndicator routingRecentLoader,
                                 @NonNull RecyclerView routingRecentRecyclerView,
                                 @NonNull RecyclerView routingRoutePointsRecycler,
                                 @NonNull RouteChipItemView routingTaxiChip,
                                 @NonNull ConstraintLayout routingToggleGroup,
                                 @NonNull MaterialToolbar routingToolbar,
                                 @NonNull TextView routingToolbarTitle,
                                 @NonNull HorizontalScrollView routingTypeLayout) {
    this.rootView = rootView;
    this.routingButtonContainer = routingButtonContainer;
    this.routingCarChip = routingCarChip;
    this.routingCreateRouteButton = routingCreateRouteButton;
    this.routingFavoritesButton = routingFavoritesButton;
    this.routingFavoritesButtonLine = routingFavoritesButtonLine;
    this.routingFavoritesEmptyView = routingFavoritesEmptyView;
    this.routingFavoritesEmptyViewContainer = routingFavoritesEmptyViewContainer;
    this.routingFavoritesLoader = routingFavoritesLoader;
    this.routingFavoritesRecyclerView = routingFavoritesRecyclerView;
    this.routingPedestrianChip = routingPedestrianChip;
    this.routingPublicTransportChip = routingPublicTransportChip;
    this.routingRecentButton = routingRecentButton;
    this.routingRecentButtonLine = routingRecentButtonLine;
    this.routingRecentEmptyView = routingRecentEmptyView;
    this.routingRecentEmptyViewContainer = routingRecentEmptyViewContainer;
    this.routingRecentLoader = routingRecentLoader;
    this.routingRecentRecyclerView = routingRecentRecyclerView;
    this.routingRoutePointsRecycler = routingRoutePointsRecycler;
    this.routingTaxiChip = routingTaxiChip;
    this.routingToggleGroup = routingToggleGroup;
    this.routingToolbar = routingToolbar;
    this.routingToolbarTitle = routingToolbarTitle;
    this.routingTypeLayout = routingTypeLayout;
  }

  /**
   * Returns the root stored at construction, the same object bind received, typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout params
   * and the tree is left detached; use the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentRoutingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent, but the tree stays detached until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_routing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any View, typically one inflated from R.layout.fragment_routing; the root must itself
   * be a ConstraintLayout and contain all 23 ids below, or this throws.
   */
  @NonNull
  public static FragmentRoutingBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so every break leaves id naming the view
    // just found missing; that assignment before each break is also what lets the compiler accept
    // reading id after the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure: if both routing_car_chip and
      // routing_taxi_chip are absent, the error names routing_car_chip, since it is checked
      // second, long before routing_taxi_chip.
      id = R.id.routing_button_container;
      FrameLayout routingButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (routingButtonContainer == null) {
        break missingId;
      }

      id = R.id.routing_car_chip;
      RouteChipItemView routingCarChip = ViewBindings.findChildViewById(rootView, id);
      if (routingCarChip == null) {
        break missingId;
      }

      id = R.id.routing_create_route_button;
      GpbButton routingCreateRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (routingCreateRouteButton == null) {
        break missingId;
      }

      id = R.id.routing_favorites_button;
      TextView routingFavoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (routingFavoritesButton == null) {
        break missingId;
      }

      id = R.id.routing_favorites_button_line;
      View routingFavoritesButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (routingFavoritesButtonLine == null) {
        break missingId;
      }

      id = R.id.routing_favorites_empty_view;
      EmptyErrorStateView routingFavoritesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (routingFavoritesEmptyView == null) {
        break missingId;
      }

      id = R.id.routing_favorites_empty_view_container;
      ScrollView routingFavoritesEmptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (routingFavoritesEmptyViewContainer == null) {
        break missingId;
      }

      id = R.id.routing_favorites_loader;
      CircularProgressIndicator routingFavoritesLoader = ViewBindings.findChildViewById(rootView, id);
      if (routingFavoritesLoader == null) {
        break missingId;
      }

      id = R.id.routing_favorites_recycler_view;
      RecyclerView routingFavoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routingFavoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.routing_pedestrian_chip;
      RouteChipItemView routingPedestrianChip = ViewBindings.findChildViewById(rootView, id);
      if (routingPedestrianChip == null) {
        break missingId;
      }

      id = R.id.routing_public_transport_chip;
      RouteChipItemView routingPublicTransportChip = ViewBindings.findChildViewById(rootView, id);
      if (routingPublicTransportChip == null) {
        break missingId;
      }

      id = R.id.routing_recent_button;
      TextView routingRecentButton = ViewBindings.findChildViewById(rootView, id);
      if (routingRecentButton == null) {
        break missingId;
      }

      id = R.id.routing_recent_button_line;
      View routingRecentButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (routingRecentButtonLine == null) {
        break missingId;
      }

      id = R.id.routing_recent_empty_view;
      EmptyErrorStateView routingRecentEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (routingRecentEmptyView == null) {
        break missingId;
      }

      id = R.id.routing_recent_empty_view_container;
      ScrollView routingRecentEmptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (routingRecentEmptyViewContainer == null) {
        break missingId;
      }

      id = R.id.routing_recent_loader;
      CircularProgressIndicator routingRecentLoader = ViewBindings.findChildViewById(rootView, id);
      if (routingRecentLoader == null) {
        break missingId;
      }

      id = R.id.routing_recent_recycler_view;
      RecyclerView routingRecentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routingRecentRecyclerView == null) {
        break missingId;
      }

      id = R.id.routing_route_points_recycler;
      RecyclerView routingRoutePointsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (routingRoutePointsRecycler == null) {
        break missingId;
      }

      id = R.id.routing_taxi_chip;
      RouteChipItemView routingTaxiChip = ViewBindings.findChildViewById(rootView, id);
      if (routingTaxiChip == null) {
        break missingId;
      }

      id = R.id.routing_toggle_group;
      ConstraintLayout routingToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (routingToggleGroup == null) {
        break missingId;
      }

      id = R.id.routing_toolbar;
      MaterialToolbar routingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (routingToolbar == null) {
        break missingId;
      }

      id = R.id.routing_toolbar_title;
      TextView routingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (routingToolbarTitle == null) {
        break missingId;
      }

      // Last of the 23 checks; passing it means every required child exists.
      id = R.id.routing_type_layout;
      HorizontalScrollView routingTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (routingTypeLayout == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast throws ClassCastException if the root is
      // not a ConstraintLayout, even when every child was found.
      return new FragmentRoutingBinding((ConstraintLayout) rootView, routingButtonContainer,
          routingCarChip, routingCreateRouteButton, routingFavoritesButton,
          routingFavoritesButtonLine, routingFavoritesEmptyView, routingFavoritesEmptyViewContainer,
          routingFavoritesLoader, routingFavoritesRecyclerView, routingPedestrianChip,
          routingPublicTransportChip, routingRecentButton, routingRecentButtonLine,
          routingRecentEmptyView, routingRecentEmptyViewContainer, routingRecentLoader,
          routingRecentRecyclerView, routingRoutePointsRecycler, routingTaxiChip,
          routingToggleGroup, routingToolbar, routingToolbarTitle, routingTypeLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // names the view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to handle it; it propagates out
    // of both inflate overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
