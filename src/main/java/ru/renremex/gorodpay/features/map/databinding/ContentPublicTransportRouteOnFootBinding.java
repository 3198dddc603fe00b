/*
 * Wraps the inflated on-foot route segment layout and exposes its seven child views as typed
 * fields, so callers skip repeated id lookups. Both inflate overloads end in bind, which resolves
 * every required child once and builds the instance through the private constructor. A binding
 * therefore exists only when all children were found and the root is a ContentOnFootItemView. The
 * fields hold the very views the layout produced, so changes made through them show on screen
 * directly.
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
import ru.renremex.gorodpay.features.map.presentation.view.DashLineView;
import ru.renremex.gorodpay.features.map.presentation.view.items.ContentOnFootItemView;

public final class ContentPublicTransportRouteOnFootBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, typed as the custom item view so getRoot hands it back without
   * a cast at call sites.
   */
  @NonNull
  private final ContentOnFootItemView rootView;

  @NonNull
  public final ImageView mapContentPublicTransportFootCaptionIcon;

  @NonNull
  public final TextView mapContentPublicTransportFootCaptionTitle;

  /**
   * Custom map view; bind needs the layout to hold a view of this type at this id, otherwise the
   * assignment there throws ClassCastException.
   */
  @NonNull
  public final DashLineView mapContentPublicTransportFootDashLine;

  /**
   * Typed as plain View, so any view class placed at this id in the layout satisfies bind.
   */
  @NonNull
  public final View mapContentPublicTransportFootDivider;

  @NonNull
  public final ImageView mapContentPublicTransportFootIcon;

  @NonNull
  public final TextView mapContentPublicTransportFootTime;

  @NonNull
  public final TextView mapContentPublicTransportFootTitle;

  /**
   * Private so that instances come only from bind, after every child lookup has succeeded; the
   * arguments are stored as given.
   */
  private ContentPublicTransportRouteOnFootBinding(@NonNull ContentOnFootItemView rootView,
      @NonNull ImageView mapContentPublicTransportFootCaptionIcon,
      @NonNull TextView mapContentPublicTransportFootCaptionTitle,
      @NonNull DashLineView mapContentPublicTransportFootDashLine,
      @NonNull View mapContentPublicTransportFootDivider,
      @NonNull ImageView mapContentPublicTransportFootIcon,
      @NonNull TextView mapContentPublicTransportFootTime,
      @NonNull TextView mapContentPublicTransportFootTitle) {
    this.rootView = rootView;
    this.mapContentPublicTransportFootCaptionIcon = mapContentPublicTransportFootCaptionIcon;
    this.mapContentPublicTransportFootCaptionTitle = mapContentPublicTransportFootCaptionTitle;
    this.mapContentPublicTransportFootDashLine = mapContentPublicTransportFootDashLine;
    this.mapContentPublicTransportFootDivider = mapContentPublicTransportFootDivider;
    this.mapContentPublicTransportFootIcon = mapContentPublicTransportFootIcon;
    this.mapContentPublicTransportFootTime = mapContentPublicTransportFootTime;
    this.mapContentPublicTransportFootTitle = mapContentPublicTransportFootTitle;
  }

  @Override
  @NonNull
  public ContentOnFootItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPublicTransportRouteOnFootBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPublicTransportRouteOnFootBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params; attaching is done by
    // hand below, which is why false is passed here.
    View root = inflater.inflate(R.layout.content_public_transport_route_on_foot, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children below rootView in a fixed order and stops at the first one that is
   * absent, so a layout missing several of them reports only the earliest in this order.
   */
  @NonNull
  public static ContentPublicTransportRouteOnFootBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.map_content_public_transport_foot_caption_icon;
      ImageView mapContentPublicTransportFootCaptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportFootCaptionIcon == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_foot_caption_title;
      TextView mapContentPublicTransportFootCaptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportFootCaptionTitle == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_foot_dash_line;
      DashLineView mapContentPublicTransportFootDashLine = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportFootDashLine == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_foot_divider;
      View mapContentPublicTransportFootDivider = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportFootDivider == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_foot_icon;
      ImageView mapContentPublicTransportFootIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportFootIcon == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_foot_time;
      TextView mapContentPublicTransportFootTime = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportFootTime == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_foot_title;
      TextView mapContentPublicTransportFootTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportFootTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ContentOnFootItemView, even
      // though every child was found.
      return new ContentPublicTransportRouteOnFootBinding((ContentOnFootItemView) rootView,
          mapContentPublicTransportFootCaptionIcon, mapContentPublicTransportFootCaptionTitle,
          mapContentPublicTransportFootDashLine, mapContentPublicTransportFootDivider,
          mapContentPublicTransportFootIcon, mapContentPublicTransportFootTime,
          mapContentPublicTransportFootTitle);
    }
    // Reached only through a break; getResourceName turns the saved id into its full resource
    // name, so a missing title gives a message ending in
    // ":id/map_content_public_transport_foot_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
