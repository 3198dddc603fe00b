/*
 * Binds the item_route_station layout, a LinearLayout root with arrival time, description and
 * station text views plus a DividerDotsView. bind resolves the four children by id in a fixed
 * order and builds the binding only when all are present. Otherwise it throws with the resource
 * name of the first one missing. Both inflate overloads create the tree and always pass through
 * bind.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;
import ru.renremex.gorodpay.trainticket.presentation.view.DividerDotsView;

@SuppressWarnings("CheckReturnValue")
public final class ItemRouteStationBinding implements ViewBinding {
  /**
   * Returned by getRoot; private, so callers reach the root only through the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final DividerDotsView dividerDots;

  @NonNull
  public final TextView station;

  private ItemRouteStationBinding(@NonNull LinearLayout rootView, @NonNull TextView arrivalTime,
      @NonNull TextView description, @NonNull DividerDotsView dividerDots,
      @NonNull TextView station) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.description = description;
    this.dividerDots = dividerDots;
    this.station = station;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with false, so bind always gets the item root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_route_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteStationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at the throw it identifies the one that failed; if
    // both description and station are absent, only description is named.
    missingId: {
      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider_dots;
      DividerDotsView dividerDots = ViewBindings.findChildViewById(rootView, id);
      if (dividerDots == null) {
        break missingId;
      }

      id = R.id.station;
      TextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      return new ItemRouteStationBinding((LinearLayout) rootView, arrivalTime, description,
          dividerDots, station);
    }
    // getResourceName yields the package:type/name form, for example ending in id/divider_dots
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
