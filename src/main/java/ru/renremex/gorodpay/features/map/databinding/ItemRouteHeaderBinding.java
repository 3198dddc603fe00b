/*
 * Binds the item_route_header layout, rooted in a RouteHeaderItemView, to a close icon and two
 * text views for total distance and total duration. The inflate overloads inflate the tree and
 * pass it to bind. bind finds each child by id, in the order close, distance, duration, and
 * returns a binding holding all three. A missing child ends in a NullPointerException that names
 * its id.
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
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteHeaderItemView;

public final class ItemRouteHeaderBinding implements ViewBinding {
  @NonNull
  private final RouteHeaderItemView rootView;

  @NonNull
  public final ImageView mapRouteHeaderClose;

  /**
   * This view and the duration view below are typed as plain TextView, so any TextView subclass in
   * the layout matches.
   */
  @NonNull
  public final TextView mapRouteHeaderTotalDistance;

  @NonNull
  public final TextView mapRouteHeaderTotalDuration;

  private ItemRouteHeaderBinding(@NonNull RouteHeaderItemView rootView,
      @NonNull ImageView mapRouteHeaderClose, @NonNull TextView mapRouteHeaderTotalDistance,
      @NonNull TextView mapRouteHeaderTotalDuration) {
    this.rootView = rootView;
    this.mapRouteHeaderClose = mapRouteHeaderClose;
    this.mapRouteHeaderTotalDistance = mapRouteHeaderTotalDistance;
    this.mapRouteHeaderTotalDuration = mapRouteHeaderTotalDuration;
  }

  @Override
  @NonNull
  public RouteHeaderItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns an unattached header, inflated without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split out from inflation, and the parent is only consulted for layout params.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_route_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All three lookups share this single exit. id always holds the value last assigned before the
    // failing check.
    missingId: {
      id = R.id.map_route_header_close;
      ImageView mapRouteHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteHeaderClose == null) {
        break missingId;
      }

      id = R.id.map_route_header_total_distance;
      TextView mapRouteHeaderTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteHeaderTotalDistance == null) {
        break missingId;
      }

      id = R.id.map_route_header_total_duration;
      TextView mapRouteHeaderTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteHeaderTotalDuration == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RouteHeaderItemView throws
      // ClassCastException after the lookups succeed.
      return new ItemRouteHeaderBinding((RouteHeaderItemView) rootView, mapRouteHeaderClose,
          mapRouteHeaderTotalDistance, mapRouteHeaderTotalDuration);
    }
    // Only the first missing id is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
