/*
 * Binds the item_metro_line_badge layout, whose MetroLineBadgeView root holds a title TextView and
 * a nested RecyclerView. Inflating builds the tree, and bind resolves both children by id before
 * any object exists. A layout that lacks either child gives a NullPointerException naming the
 * missing id instead of a half-filled binding. The RecyclerView is only handed out; attaching an
 * adapter or layout manager to it is left to whoever holds the binding.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view.MetroLineBadgeView;

public final class ItemMetroLineBadgeBinding implements ViewBinding {
  @NonNull
  private final MetroLineBadgeView rootView;

  @NonNull
  public final RecyclerView mapMetroStationDetailsBadgeInfoRecyclerView;

  @NonNull
  public final TextView mapMetroStationDetailsBadgeTitle;

  private ItemMetroLineBadgeBinding(@NonNull MetroLineBadgeView rootView,
      @NonNull RecyclerView mapMetroStationDetailsBadgeInfoRecyclerView,
      @NonNull TextView mapMetroStationDetailsBadgeTitle) {
    this.rootView = rootView;
    this.mapMetroStationDetailsBadgeInfoRecyclerView = mapMetroStationDetailsBadgeInfoRecyclerView;
    this.mapMetroStationDetailsBadgeTitle = mapMetroStationDetailsBadgeTitle;
  }

  @Override
  @NonNull
  public MetroLineBadgeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetroLineBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetroLineBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_metro_line_badge, parent, false);
    // The view is added only after inflation with attach set to false, so the root keeps params
    // derived from parent either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RecyclerView is looked up before the title. When both are absent, the message names
   * map_metro_station_details_badge_info_recycler_view.
   */
  @NonNull
  public static ItemMetroLineBadgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.map_metro_station_details_badge_info_recycler_view;
      RecyclerView mapMetroStationDetailsBadgeInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mapMetroStationDetailsBadgeInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.map_metro_station_details_badge_title;
      TextView mapMetroStationDetailsBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapMetroStationDetailsBadgeTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a MetroLineBadgeView, or a ClassCastException is
      // thrown.
      return new ItemMetroLineBadgeBinding((MetroLineBadgeView) rootView,
          mapMetroStationDetailsBadgeInfoRecyclerView, mapMetroStationDetailsBadgeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
