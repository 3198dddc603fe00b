/*
 * Binds content_public_transport_route_last, whose root is a ContentLastItemView holding a caption
 * title, an icon, a time and a title. inflate builds the tree, attaches it if asked, then calls
 * bind. bind finds the four children in a fixed order and either returns a binding with all of
 * them set or throws, naming the first one missing.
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
import ru.renremex.gorodpay.features.map.presentation.view.items.ContentLastItemView;

public final class ContentPublicTransportRouteLastBinding implements ViewBinding {
  @NonNull
  private final ContentLastItemView rootView;

  /**
   * Set only in the constructor and never null in a binding returned by bind; callers write text
   * into these views directly.
   */
  @NonNull
  public final TextView mapContentPublicTransportLastCaptionTitle;

  @NonNull
  public final ImageView mapContentPublicTransportLastIcon;

  @NonNull
  public final TextView mapContentPublicTransportLastTime;

  @NonNull
  public final TextView mapContentPublicTransportLastTitle;

  private ContentPublicTransportRouteLastBinding(@NonNull ContentLastItemView rootView,
      @NonNull TextView mapContentPublicTransportLastCaptionTitle,
      @NonNull ImageView mapContentPublicTransportLastIcon,
      @NonNull TextView mapContentPublicTransportLastTime,
      @NonNull TextView mapContentPublicTransportLastTitle) {
    this.rootView = rootView;
    this.mapContentPublicTransportLastCaptionTitle = mapContentPublicTransportLastCaptionTitle;
    this.mapContentPublicTransportLastIcon = mapContentPublicTransportLastIcon;
    this.mapContentPublicTransportLastTime = mapContentPublicTransportLastTime;
    this.mapContentPublicTransportLastTitle = mapContentPublicTransportLastTitle;
  }

  @NonNull
  @Override
  public ContentLastItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPublicTransportRouteLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPublicTransportRouteLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself; attaching happens by hand on the next step,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_public_transport_route_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPublicTransportRouteLastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Checked first, so if both the caption title and the icon are missing the error names only
      // the caption title id.
      id = R.id.map_content_public_transport_last_caption_title;
      TextView mapContentPublicTransportLastCaptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportLastCaptionTitle == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_last_icon;
      // The found view is assigned as an ImageView; an element of another type under this id
      // throws ClassCastException.
      ImageView mapContentPublicTransportLastIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportLastIcon == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_last_time;
      TextView mapContentPublicTransportLastTime = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportLastTime == null) {
        break missingId;
      }

      id = R.id.map_content_public_transport_last_title;
      TextView mapContentPublicTransportLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapContentPublicTransportLastTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast here throws if the layout root
      // is not a ContentLastItemView.
      return new ContentPublicTransportRouteLastBinding((ContentLastItemView) rootView,
          mapContentPublicTransportLastCaptionTitle, mapContentPublicTransportLastIcon,
          mapContentPublicTransportLastTime, mapContentPublicTransportLastTitle);
    }
    // Resolves id to its resource name for the error text; an id with no resource entry would
    // itself throw from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the resource name, which is
    // distinct from the ClassCastException raised for a wrong root type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
