/*
 * Binds the item_route_short_details layout, rooted in a RouteShortDetailsItemView, to its
 * distance and duration text views. Either inflate overload builds the tree and passes it to bind.
 * bind finds both children by id and then constructs the binding. If a child is missing, bind
 * throws a NullPointerException naming that id instead of returning partial fields.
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
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteShortDetailsItemView;

public final class ItemRouteShortDetailsBinding implements ViewBinding {
  @NonNull
  private final RouteShortDetailsItemView rootView;

  /**
   * Found below the root through ViewBindings.findChildViewById. It is non-null whenever the
   * binding exists.
   */
  @NonNull
  public final TextView mapRouteShortDetailsDistance;

  @NonNull
  public final TextView mapRouteShortDetailsDuration;

  private ItemRouteShortDetailsBinding(@NonNull RouteShortDetailsItemView rootView,
      @NonNull TextView mapRouteShortDetailsDistance,
      @NonNull TextView mapRouteShortDetailsDuration) {
    this.rootView = rootView;
    this.mapRouteShortDetailsDistance = mapRouteShortDetailsDistance;
    this.mapRouteShortDetailsDuration = mapRouteShortDetailsDuration;
  }

  @Override
  @NonNull
  public RouteShortDetailsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteShortDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is shorthand for a null parent and false, which gives an unattached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteShortDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and the parent only provides layout params. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_route_short_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteShortDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Distance is checked before duration. If both are absent, the distance id is the one named.
    missingId: {
      id = R.id.map_route_short_details_distance;
      TextView mapRouteShortDetailsDistance = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteShortDetailsDistance == null) {
        break missingId;
      }

      id = R.id.map_route_short_details_duration;
      TextView mapRouteShortDetailsDuration = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteShortDetailsDuration == null) {
        break missingId;
      }

      // A root that is not a RouteShortDetailsItemView throws ClassCastException here, after both
      // lookups have succeeded.
      return new ItemRouteShortDetailsBinding((RouteShortDetailsItemView) rootView,
          mapRouteShortDetailsDistance, mapRouteShortDetailsDuration);
    }
    // The message uses the resource name looked up from the root's Resources rather than the raw
    // int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
