/*
 * Resolves the item_metro_line_badge_info layout into a MetroLineBadgeInfoView root with a header,
 * a caption and an icon. Control enters through inflate, which builds the tree and optionally adds
 * it to a parent, or directly through bind for an existing tree. bind checks caption, header and
 * icon in that order, and stops at the first one it cannot find. No state is shared beyond the
 * final fields, which are set once in the private constructor and never change.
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
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view.MetroLineBadgeInfoView;

public final class ItemMetroLineBadgeInfoBinding implements ViewBinding {
  @NonNull
  private final MetroLineBadgeInfoView rootView;

  @NonNull
  public final TextView mapMetroStationDetailsBadgeCaption;

  @NonNull
  public final TextView mapMetroStationDetailsBadgeHeader;

  @NonNull
  public final ImageView mapMetroStationDetailsBadgeIcon;

  /**
   * The private constructor only stores what bind has already found, so none of these fields can
   * be null after construction.
   */
  private ItemMetroLineBadgeInfoBinding(@NonNull MetroLineBadgeInfoView rootView,
      @NonNull TextView mapMetroStationDetailsBadgeCaption,
      @NonNull TextView mapMetroStationDetailsBadgeHeader,
      @NonNull ImageView mapMetroStationDetailsBadgeIcon) {
    this.rootView = rootView;
    this.mapMetroStationDetailsBadgeCaption = mapMetroStationDetailsBadgeCaption;
    this.mapMetroStationDetailsBadgeHeader = mapMetroStationDetailsBadgeHeader;
    this.mapMetroStationDetailsBadgeIcon = mapMetroStationDetailsBadgeIcon;
  }

  @Override
  @NonNull
  public MetroLineBadgeInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetroLineBadgeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root has no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. When attachToParent is true, parent must be non-null
   * because addView is called on it directly.
   */
  @NonNull
  public static ItemMetroLineBadgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_metro_line_badge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing child leaves the labeled block with id still set. Example: if the caption and header
   * are present but the icon is not, id equals map_metro_station_details_badge_icon, and the
   * thrown message names that resource.
   */
  @NonNull
  public static ItemMetroLineBadgeInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.map_metro_station_details_badge_caption;
      TextView mapMetroStationDetailsBadgeCaption = ViewBindings.findChildViewById(rootView, id);
      if (mapMetroStationDetailsBadgeCaption == null) {
        break missingId;
      }

      id = R.id.map_metro_station_details_badge_header;
      TextView mapMetroStationDetailsBadgeHeader = ViewBindings.findChildViewById(rootView, id);
      if (mapMetroStationDetailsBadgeHeader == null) {
        break missingId;
      }

      id = R.id.map_metro_station_details_badge_icon;
      ImageView mapMetroStationDetailsBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapMetroStationDetailsBadgeIcon == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a MetroLineBadgeInfoView.
      return new ItemMetroLineBadgeInfoBinding((MetroLineBadgeInfoView) rootView,
          mapMetroStationDetailsBadgeCaption, mapMetroStationDetailsBadgeHeader,
          mapMetroStationDetailsBadgeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is what callers see whenever the layout
    // and this class disagree on ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
