/*
 * Binds the routing-details panel: a constraint-layout root holding four route chips, a horizontal
 * scroll view, a content layout with a RecyclerView and button, and an error layout with its own
 * text and button. Both inflate overloads end in bind, which looks up all eleven children in the
 * alphabetical order of their id names and builds the binding only after every one is found. The
 * first absent child stops the search and is named in a NullPointerException, so a binding always
 * has every field set. Callers then drive the panel through these fields, and none of the views is
 * created or changed here.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteChipItemView;

public final class LayoutRoutingMapDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GpbButton routingMapDetailsButton;

  /**
   * The car, pedestrian, public transport and taxi chips share one item view type and differ only
   * by id.
   */
  @NonNull
  public final RouteChipItemView routingMapDetailsCarChip;

  /**
   * The content and error layouts are both required, so a layout file must keep both even if only
   * one is shown at a time.
   */
  @NonNull
  public final LinearLayout routingMapDetailsContentLayout;

  @NonNull
  public final GpbButton routingMapDetailsErrorButton;

  @NonNull
  public final LinearLayout routingMapDetailsErrorLayout;

  @NonNull
  public final TextView routingMapDetailsErrorText;

  @NonNull
  public final RouteChipItemView routingMapDetailsPedestrianChip;

  @NonNull
  public final RouteChipItemView routingMapDetailsPublicTransportChip;

  /**
   * Only the view is bound; the adapter and layout manager are left to callers.
   */
  @NonNull
  public final RecyclerView routingMapDetailsRecyclerView;

  @NonNull
  public final RouteChipItemView routingMapDetailsTaxiChip;

  @NonNull
  public final HorizontalScrollView routingMapDetailsType;

  private LayoutRoutingMapDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GpbButton routingMapDetailsButton, @NonNull RouteChipItemView routingMapDetailsCarChip,
      @NonNull LinearLayout routingMapDetailsContentLayout,
      @NonNull GpbButton routingMapDetailsErrorButton,
      @NonNull LinearLayout routingMapDetailsErrorLayout,
      @NonNull TextView routingMapDetailsErrorText,
      @NonNull RouteChipItemView routingMapDetailsPedestrianChip,
      @NonNull RouteChipItemView routingMapDetailsPublicTransportChip,
      @NonNull RecyclerView routingMapDetailsRecyclerView,
      @NonNull RouteChipItemView routingMapDetailsTaxiChip,
      @NonNull HorizontalScrollView routingMapDetailsType) {
    this.rootView = rootView;
    this.routingMapDetailsButton = routingMapDetailsButton;
    this.routingMapDetailsCarChip = routingMapDetailsCarChip;
    this.routingMapDetailsContentLayout = routingMapDetailsContentLayout;
    this.routingMapDetailsErrorButton = routingMapDetailsErrorButton;
    this.routingMapDetailsErrorLayout = routingMapDetailsErrorLayout;
    this.routingMapDetailsErrorText = routingMapDetailsErrorText;
    this.routingMapDetailsPedestrianChip = routingMapDetailsPedestrianChip;
    this.routingMapDetailsPublicTransportChip = routingMapDetailsPublicTransportChip;
    this.routingMapDetailsRecyclerView = routingMapDetailsRecyclerView;
    this.routingMapDetailsTaxiChip = routingMapDetailsTaxiChip;
    this.routingMapDetailsType = routingMapDetailsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoutingMapDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoutingMapDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params while the add is deferred; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_routing_map_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoutingMapDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Because the order is alphabetical, the search goes button, car chip, content layout, error
    // button, error layout, error text, pedestrian chip, public transport chip, recycler view,
    // taxi chip, type. A layout missing both the error text and the taxi chip reports only the
    // error text, the sixth lookup.
    missingId: {
      id = R.id.routing_map_details_button;
      GpbButton routingMapDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsButton == null) {
        break missingId;
      }

      // Chips are found at separate points in the sequence, not together, so a missing chip can be
      // reported after unrelated views have passed.
      id = R.id.routing_map_details_car_chip;
      RouteChipItemView routingMapDetailsCarChip = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsCarChip == null) {
        break missingId;
      }

      id = R.id.routing_map_details_content_layout;
      LinearLayout routingMapDetailsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsContentLayout == null) {
        break missingId;
      }

      id = R.id.routing_map_details_error_button;
      GpbButton routingMapDetailsErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsErrorButton == null) {
        break missingId;
      }

      id = R.id.routing_map_details_error_layout;
      LinearLayout routingMapDetailsErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsErrorLayout == null) {
        break missingId;
      }

      id = R.id.routing_map_details_error_text;
      TextView routingMapDetailsErrorText = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsErrorText == null) {
        break missingId;
      }

      id = R.id.routing_map_details_pedestrian_chip;
      RouteChipItemView routingMapDetailsPedestrianChip = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsPedestrianChip == null) {
        break missingId;
      }

      id = R.id.routing_map_details_public_transport_chip;
      RouteChipItemView routingMapDetailsPublicTransportChip = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsPublicTransportChip == null) {
        break missingId;
      }

      // The found view must be a RecyclerView, or the assignment fails with ClassCastException
      // instead of the missing-view message.
      id = R.id.routing_map_details_recycler_view;
      RecyclerView routingMapDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.routing_map_details_taxi_chip;
      RouteChipItemView routingMapDetailsTaxiChip = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsTaxiChip == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all eleven children were present.
      id = R.id.routing_map_details_type;
      HorizontalScrollView routingMapDetailsType = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutRoutingMapDetailsBinding((ConstraintLayout) rootView,
          routingMapDetailsButton, routingMapDetailsCarChip, routingMapDetailsContentLayout,
          routingMapDetailsErrorButton, routingMapDetailsErrorLayout, routingMapDetailsErrorText,
          routingMapDetailsPedestrianChip, routingMapDetailsPublicTransportChip,
          routingMapDetailsRecyclerView, routingMapDetailsTaxiChip, routingMapDetailsType);
    }
    // The id left from the failed step is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
