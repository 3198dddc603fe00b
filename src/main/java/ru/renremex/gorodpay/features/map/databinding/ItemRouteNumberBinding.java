/*
 * Binds the item_route_number layout, whose root is a ConstraintLayout, to a route icon, a route
 * name text and a start-station text. Both inflate overloads create the tree and finish in bind.
 * bind checks the three ids in order and builds the binding only when all of them resolve to
 * views. It can also be called directly on any tree with a ConstraintLayout root and these ids.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;

public final class ItemRouteNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three fields are filled from the root's descendants. getRoot alone returns the
   * ConstraintLayout itself.
   */
  @NonNull
  public final ImageView stationDetailsRouteIcon;

  @NonNull
  public final TextView stationDetailsRouteName;

  @NonNull
  public final TextView stationDetailsRouteStartStation;

  private ItemRouteNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stationDetailsRouteIcon, @NonNull TextView stationDetailsRouteName,
      @NonNull TextView stationDetailsRouteStartStation) {
    this.rootView = rootView;
    this.stationDetailsRouteIcon = stationDetailsRouteIcon;
    this.stationDetailsRouteName = stationDetailsRouteName;
    this.stationDetailsRouteStartStation = stationDetailsRouteStartStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. If attachToParent is true, addView does it below, so a
    // parent must then be supplied.
    View root = inflater.inflate(R.layout.item_route_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failing check leaves the label block with id set to the view that was not found. The icon
    // is tested first, then the name, then the start station.
    missingId: {
      id = R.id.station_details_route_icon;
      ImageView stationDetailsRouteIcon = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsRouteIcon == null) {
        break missingId;
      }

      id = R.id.station_details_route_name;
      TextView stationDetailsRouteName = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsRouteName == null) {
        break missingId;
      }

      id = R.id.station_details_route_start_station;
      TextView stationDetailsRouteStartStation = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsRouteStartStation == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the missing-view exception.
      return new ItemRouteNumberBinding((ConstraintLayout) rootView, stationDetailsRouteIcon,
          stationDetailsRouteName, stationDetailsRouteStartStation);
    }
    // The numeric id is turned into its resource name so that the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
