/*
 * Gives typed references to the title, list and save button of the change-route-points layout,
 * whose root is a NestedScrollView. inflate builds the layout and passes it to bind. bind finds
 * the three children by id and either returns a complete binding or throws with the name of the
 * first missing one.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.features.map.R;

public final class FragmentChangeRoutePointsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView changeRoutePointsRecycler;

  @NonNull
  public final GpbButton changeRoutePointsSaveButton;

  @NonNull
  public final TextView changeRoutePointsTitle;

  /**
   * Private, so instances come only from bind, after all three views have been found non-null.
   */
  private FragmentChangeRoutePointsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView changeRoutePointsRecycler,
      @NonNull GpbButton changeRoutePointsSaveButton, @NonNull TextView changeRoutePointsTitle) {
    this.rootView = rootView;
    this.changeRoutePointsRecycler = changeRoutePointsRecycler;
    this.changeRoutePointsSaveButton = changeRoutePointsSaveButton;
    this.changeRoutePointsTitle = changeRoutePointsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeRoutePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeRoutePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when requested, so bind always receives the
    // layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_route_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the recycler, then the save button, then the title, and stops at the first miss. If the
   * save button and the title are both absent, only the save button's id is reported.
   */
  @NonNull
  public static FragmentChangeRoutePointsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.change_route_points_recycler;
      RecyclerView changeRoutePointsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (changeRoutePointsRecycler == null) {
        break missingId;
      }

      id = R.id.change_route_points_save_button;
      GpbButton changeRoutePointsSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (changeRoutePointsSaveButton == null) {
        break missingId;
      }

      id = R.id.change_route_points_title;
      TextView changeRoutePointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeRoutePointsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView; any other root type
      // throws a ClassCastException here.
      return new FragmentChangeRoutePointsBinding((NestedScrollView) rootView,
          changeRoutePointsRecycler, changeRoutePointsSaveButton, changeRoutePointsTitle);
    }
    // id still holds the id whose lookup failed. It is converted to its resource name so the
    // exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
