/*
 * Wraps the inflated transport route segment layout and exposes its ten child views as typed
 * fields, so callers skip repeated id lookups. Both inflate overloads end in bind, which finds
 * every required child once and passes them to the private constructor. A binding therefore exists
 * only when all ten children are present with the declared types and the root is a
 * ContentTransportItemView. The fields refer to the live views of that hierarchy, so whatever a
 * caller sets on them is what gets drawn.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.DashLineView;
import ru.renremex.gorodpay.features.map.presentation.view.items.ContentTransportItemView;

public final class ContentPublicTransportRouteTransportBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, typed as the custom item view so getRoot returns it without a
   * cast at call sites.
   */
  @NonNull
  private final ContentTransportItemView rootView;

  @NonNull
  public final ImageView mapContentPublicTransportExpandedStationIcon;

  @NonNull
  public final TextView mapContentPublicTransportStationCount;

  /**
   * Declared as FrameLayout, so the view at this id must be a FrameLayout or a subclass; any other
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout mapContentPublicTransportStationCountLayout;

  /**
   * Custom map view; bind needs the layout to hold this exact type, or a subclass, at this id.
   */
  @NonNull
  public final DashLineView mapContentPublicTransportTransportDashLine;

  /**
   * Declared as LinearLayout, so the layout must use a LinearLayout or a subclass at this id for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout mapContentPublicTransportTransportDetailsLayout;

  @NonNull
  public final ImageView mapContentPublicTransportTransportIcon;

  @NonNull
  public final ImageView mapContentPublicTransportTransportIconBackground;

  /**
   * Also a LinearLayout; both layout fields are looked up by separate ids and never share a view.
   */
  @NonNull
  public final LinearLayout mapContentPublicTransportTransportStationLayout;

  @NonNull
  public final TextView mapContentPublicTransportTransportTime;

  @NonNull
  public final TextView mapContentPublicTransportTransportTitle;

  /**
   * Private so that instances come only from bind, after all ten lookups succeeded; each argument
   * is stored unchanged.
   */
  private ContentPublicTransportRouteTransportBinding(@NonNull ContentTransportItemView rootView,
      @NonNull ImageView mapContentPublicTransportExpandedStationIcon,
      @NonNull TextView mapContentPublicTransportStationCount,
      @NonNull FrameLayout mapContentPublicTransportStationCountLayout,
      @NonNull DashLineView mapContentPublicTransportTransportDashLine,
      @NonNull LinearLayout mapContentPublicTransportTransportDetailsLayout,
      @NonNull ImageView mapContentPublicTransportTransportIcon,
      @NonNull ImageView mapContentPublicTransportTransportIconBackground,
      @NonNull LinearLayout mapContentPublicTransportTransportStationLayout,
      @NonNull TextView mapContentPublicTransportTransportTime,
      @NonNull TextView mapContentPublicTransportTransportTitle) {
    this.rootView = rootView;
    this.mapContentPublicTransportExpandedStationIcon = mapContentPublicTransportExpandedStationIcon;
    this.mapContentPublicTransportStationCount = mapContentPublicTransportStationCount;
    this.mapContentPublicTransportStationCountLayout = mapContentPublicTransportStationCountLayout;
    this.mapContentPublicTransportTransportDashLine = mapContentPublicTransportTransportDashLine;
    this.mapContentPublicTransportTransportDetailsLayout = mapContentPublicTransportTransportDetailsLayout;
    this.mapContentPublicTransportTransportIcon = mapContentPublicTransportTransportIcon;
    this.mapContentPublicTransportTransportIconBackground = mapContentPublicTransportTransportIconBackground;
    this.mapContentPublicTransportTransportStationLayout = mapContentPublicTransportTransportStationLayout;
    this.mapContentPublicTransportTransportTime = mapContentPublicTransportTransportTime;
    this.mapContentPublicTransportTransportTitle = mapContentPublicTransportTransportTitle;
  }

  @Override
  @NonNull
  public ContentTransportItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPublicTransportRouteTransportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is built without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPublicTransportRouteTransportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params; attaching is done by
    // hand below, which is why false is passed here.
    View root = inflater.inflate(R.layout.content_public_transport_route_transport, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the ten lookups in a fixed order and stops at the first absent view, so only that one is
   * reported. For example, if both the station count and the title are missing, the message names
   * station_count, since it is looked up second and the title last.
   */
  @NonNull
  public static ContentPublicTransportRouteTransportBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.map_content_public_transport_expanded_station_icon;
      ImageView mapContentPublicTransportExpandedStationIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportExpandedStationIcon == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_station_count;
      TextView mapContentPublicTransportStationCount = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportStationCount == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_station_count_layout;
      FrameLayout mapContentPublicTransportStationCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportStationCountLayout == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_transport_dash_line;
      DashLineView mapContentPublicTransportTransportDashLine = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportTransportDashLine == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_transport_details_layout;
      LinearLayout mapContentPublicTransportTransportDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportTransportDetailsLayout == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_transport_icon;
      ImageView mapContentPublicTransportTransportIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportTransportIcon == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_transport_icon_background;
      ImageView mapContentPublicTransportTransportIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportTransportIconBackground == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_transport_station_layout;
      LinearLayout mapContentPublicTransportTransportStationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportTransportStationLayout == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_transport_time;
      TextView mapContentPublicTransportTransportTime = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportTransportTime == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_transport_title;
      TextView mapContentPublicTransportTransportTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportTransportTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ContentTransportItemView, even
      // after every child lookup succeeded.
      return new ContentPublicTransportRouteTransportBinding((ContentTransportItemView) rootView,
          mapContentPublicTransportExpandedStationIcon, mapContentPublicTransportStationCount,
          mapContentPublicTransportStationCountLayout, mapContentPublicTransportTransportDashLine,
          mapContentPublicTransportTransportDetailsLayout, mapContentPublicTransportTransportIcon,
          mapContentPublicTransportTransportIconBackground,
          mapContentPublicTransportTransportStationLayout, mapContentPublicTransportTransportTime,
          mapContentPublicTransportTransportTitle);
    }
    // Reached only through a break; getResourceName turns the saved id into its full resource
    // name, so a missing time view gives a message ending in
    // ":id/map_content_public_transport_transport_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
