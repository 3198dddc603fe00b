/*
 * Wraps the item_metro_station_details_info_text layout: a TextInfoView root with a title and a
 * caption TextView. Inflating and binding run in sequence, and bind refuses to build an instance
 * unless both TextViews are present. Each call to inflate produces a new view tree and a new
 * binding, so nothing is shared between calls.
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
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view.TextInfoView;

public final class ItemMetroStationDetailsInfoTextBinding implements ViewBinding {
  @NonNull
  private final TextInfoView rootView;

  @NonNull
  public final TextView metroStationDetailsInfoTextCaption;

  @NonNull
  public final TextView metroStationDetailsInfoTextTitle;

  /**
   * This is reachable only from bind, which guarantees both TextViews are non-null.
   */
  private ItemMetroStationDetailsInfoTextBinding(@NonNull TextInfoView rootView,
      @NonNull TextView metroStationDetailsInfoTextCaption,
      @NonNull TextView metroStationDetailsInfoTextTitle) {
    this.rootView = rootView;
    this.metroStationDetailsInfoTextCaption = metroStationDetailsInfoTextCaption;
    this.metroStationDetailsInfoTextTitle = metroStationDetailsInfoTextTitle;
  }

  @Override
  @NonNull
  public TextInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetroStationDetailsInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetroStationDetailsInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater compute layout params, while attachToRoot false keeps the returned
    // view equal to the item root.
    View root = inflater.inflate(R.layout.item_metro_station_details_info_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caption is checked before the title. A tree missing only the title passes the first check
   * and then fails with map_metro_station_details_badge_title's sibling id,
   * metro_station_details_info_text_title.
   */
  @NonNull
  public static ItemMetroStationDetailsInfoTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.metro_station_details_info_text_caption;
      TextView metroStationDetailsInfoTextCaption = ViewBindings.findChildViewById(rootView, id);
      if (metroStationDetailsInfoTextCaption == null) {
        break missingId;
      }

      id = R.id.metro_station_details_info_text_title;
      TextView metroStationDetailsInfoTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (metroStationDetailsInfoTextTitle == null) {
        break missingId;
      }

      // The root must be a TextInfoView; any other type throws ClassCastException here.
      return new ItemMetroStationDetailsInfoTextBinding((TextInfoView) rootView,
          metroStationDetailsInfoTextCaption, metroStationDetailsInfoTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
