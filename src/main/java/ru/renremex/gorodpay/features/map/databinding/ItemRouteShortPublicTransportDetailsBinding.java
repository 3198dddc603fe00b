/*
 * Wraps the route-details item layout so callers reach its distance text, duration text and
 * transfer list through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, which checks each required child in turn and only then builds the instance, so every
 * public field is non-null once an object exists. The transfer list is held as a nested binding
 * made by ItemShortPublicTransportTransferListBinding.bind on that child.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteShortPublicTransportDetailsItemView;

public final class ItemRouteShortPublicTransportDetailsBinding implements ViewBinding {
  @NonNull
  private final RouteShortPublicTransportDetailsItemView rootView;

  @NonNull
  public final TextView mapRouteShortPublicTransportDetailsDistance;

  @NonNull
  public final TextView mapRouteShortPublicTransportDetailsDuration;

  /**
   * Holds a nested binding rather than a view; its root is the transfer-list child found by bind.
   */
  @NonNull
  public final ItemShortPublicTransportTransferListBinding mapRouteShortPublicTransportDetailsTransfers;

  private ItemRouteShortPublicTransportDetailsBinding(
      @NonNull RouteShortPublicTransportDetailsItemView rootView,
      @NonNull TextView mapRouteShortPublicTransportDetailsDistance,
      @NonNull TextView mapRouteShortPublicTransportDetailsDuration,
      @NonNull ItemShortPublicTransportTransferListBinding mapRouteShortPublicTransportDetailsTransfers) {
    this.rootView = rootView;
    this.mapRouteShortPublicTransportDetailsDistance = mapRouteShortPublicTransportDetailsDistance;
    this.mapRouteShortPublicTransportDetailsDuration = mapRouteShortPublicTransportDetailsDuration;
    this.mapRouteShortPublicTransportDetailsTransfers = mapRouteShortPublicTransportDetailsTransfers;
  }

  @Override
  @NonNull
  public RouteShortPublicTransportDetailsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteShortPublicTransportDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteShortPublicTransportDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false lets the parent supply layout params
    // without adding the view yet, so a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_route_short_public_transport_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteShortPublicTransportDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view; if
    // distance is found but duration is not, the message names the duration id and transfers is
    // never searched.
    missingId: {
      id = R.id.map_route_short_public_transport_details_distance;
      TextView mapRouteShortPublicTransportDetailsDistance = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteShortPublicTransportDetailsDistance == null) {
        break missingId;
      }

      id = R.id.map_route_short_public_transport_details_duration;
      TextView mapRouteShortPublicTransportDetailsDuration = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteShortPublicTransportDetailsDuration == null) {
        break missingId;
      }

      id = R.id.map_route_short_public_transport_details_transfers;
      View mapRouteShortPublicTransportDetailsTransfers = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteShortPublicTransportDetailsTransfers == null) {
        break missingId;
      }
      // The nested bind casts this child to the transfer-list view type, so a child of any other
      // type ends in ClassCastException here.
      ItemShortPublicTransportTransferListBinding binding_mapRouteShortPublicTransportDetailsTransfers = ItemShortPublicTransportTransferListBinding.bind(mapRouteShortPublicTransportDetailsTransfers);

      // The root itself must be the route-details item view, or this cast throws.
      return new ItemRouteShortPublicTransportDetailsBinding((RouteShortPublicTransportDetailsItemView) rootView, mapRouteShortPublicTransportDetailsDistance, mapRouteShortPublicTransportDetailsDuration, binding_mapRouteShortPublicTransportDetailsTransfers);
    }
    // Turns the numeric id into its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
