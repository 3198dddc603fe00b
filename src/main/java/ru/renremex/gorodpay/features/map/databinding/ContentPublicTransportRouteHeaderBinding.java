/*
 * Binds content_public_transport_route_header, whose root is a PublicTransportRouteHeaderItemView
 * holding a close ImageView and four TextViews for on-foot duration, total duration, transfer
 * count and a vertical divider. inflate creates the tree and can attach it. bind looks up each
 * child by id and either returns a binding with all five references set or throws. Callers then
 * read the public fields directly.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.items.PublicTransportRouteHeaderItemView;

public final class ContentPublicTransportRouteHeaderBinding implements ViewBinding {
  @NonNull
  private final PublicTransportRouteHeaderItemView rootView;

  /**
   * Public final fields are assigned once in the constructor and are non-null in any binding that
   * bind returns.
   */
  @NonNull
  public final ImageView mapContentPublicTransportDetailsClose;

  @NonNull
  public final TextView mapContentPublicTransportRouteOnFootDuration;

  @NonNull
  public final TextView mapContentPublicTransportRouteTotalDuration;

  @NonNull
  public final TextView mapContentPublicTransportRouteTransfersCount;

  /**
   * Typed as TextView although named a divider, so the layout element with this id must be a
   * TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView mapContentPublicTransportVerticalDivider;

  private ContentPublicTransportRouteHeaderBinding(
      @NonNull PublicTransportRouteHeaderItemView rootView,
      @NonNull ImageView mapContentPublicTransportDetailsClose,
      @NonNull TextView mapContentPublicTransportRouteOnFootDuration,
      @NonNull TextView mapContentPublicTransportRouteTotalDuration,
      @NonNull TextView mapContentPublicTransportRouteTransfersCount,
      @NonNull TextView mapContentPublicTransportVerticalDivider) {
    this.rootView = rootView;
    this.mapContentPublicTransportDetailsClose = mapContentPublicTransportDetailsClose;
    this.mapContentPublicTransportRouteOnFootDuration = mapContentPublicTransportRouteOnFootDuration;
    this.mapContentPublicTransportRouteTotalDuration = mapContentPublicTransportRouteTotalDuration;
    this.mapContentPublicTransportRouteTransfersCount = mapContentPublicTransportRouteTransfersCount;
    this.mapContentPublicTransportVerticalDivider = mapContentPublicTransportVerticalDivider;
  }

  @NonNull
  @Override
  public PublicTransportRouteHeaderItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPublicTransportRouteHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPublicTransportRouteHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent layout params apply, then adds the root by hand
    // when asked; attaching with a null parent fails.
    View root = inflater.inflate(R.layout.content_public_transport_route_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPublicTransportRouteHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if the close icon is
    // found but the on-foot duration is not, id still holds the on-foot duration id and the later
    // three are never searched.
    missingId: {
      id = R.id.map_content_public_transport_details_close;
      // Looks for the id among the views below rootView; a null result sends control out of the
      // block with id still set to this lookup.
      ImageView mapContentPublicTransportDetailsClose = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportDetailsClose == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_route_on_foot_duration;
      TextView mapContentPublicTransportRouteOnFootDuration = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportRouteOnFootDuration == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_route_total_duration;
      TextView mapContentPublicTransportRouteTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportRouteTotalDuration == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_route_transfers_count;
      TextView mapContentPublicTransportRouteTransfersCount = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportRouteTransfersCount == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_vertical_divider;
      TextView mapContentPublicTransportVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportVerticalDivider == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new ContentPublicTransportRouteHeaderBinding((PublicTransportRouteHeaderItemView) rootView,
          mapContentPublicTransportDetailsClose, mapContentPublicTransportRouteOnFootDuration,
          mapContentPublicTransportRouteTotalDuration, mapContentPublicTransportRouteTransfersCount,
          mapContentPublicTransportVerticalDivider);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
