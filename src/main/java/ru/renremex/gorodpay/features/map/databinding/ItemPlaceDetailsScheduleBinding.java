/*
 * Binds the item_place_details_schedule layout, whose root is a PlaceDetailsScheduleItemView with
 * an icon view and a text view under it. The root object is held twice: once privately for getRoot
 * and once as a public field. bind first takes the root by cast, then resolves the icon and the
 * text by id, and builds the instance only if both exist. The icon is held as a plain View, so no
 * ImageView-specific calls are available on it through this binding.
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
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.view.PlaceDetailsScheduleItemView;

public final class ItemPlaceDetailsScheduleBinding implements ViewBinding {
  @NonNull
  private final PlaceDetailsScheduleItemView rootView;

  /**
   * This holds the same object as rootView; reading either one gives the same view.
   */
  @NonNull
  public final PlaceDetailsScheduleItemView mapPlaceDetailsScheduleItem;

  @NonNull
  public final View mapPlaceDetailsScheduleItemIcon;

  @NonNull
  public final TextView mapPlaceDetailsScheduleItemText;

  /**
   * The first two arguments receive the same object from bind.
   */
  private ItemPlaceDetailsScheduleBinding(@NonNull PlaceDetailsScheduleItemView rootView,
      @NonNull PlaceDetailsScheduleItemView mapPlaceDetailsScheduleItem,
      @NonNull View mapPlaceDetailsScheduleItemIcon,
      @NonNull TextView mapPlaceDetailsScheduleItemText) {
    this.rootView = rootView;
    this.mapPlaceDetailsScheduleItem = mapPlaceDetailsScheduleItem;
    this.mapPlaceDetailsScheduleItemIcon = mapPlaceDetailsScheduleItemIcon;
    this.mapPlaceDetailsScheduleItemText = mapPlaceDetailsScheduleItemText;
  }

  @Override
  @NonNull
  public PlaceDetailsScheduleItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceDetailsScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceDetailsScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place_details_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root of the wrong type fails with ClassCastException
   * even when both children are present. Only the icon and the text can cause the missing-view
   * error.
   */
  @NonNull
  public static ItemPlaceDetailsScheduleBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as mapPlaceDetailsScheduleItem.
    PlaceDetailsScheduleItemView mapPlaceDetailsScheduleItem = (PlaceDetailsScheduleItemView) rootView;

    // A missing view breaks out with its id for the error below.
    int id;
    // The order is icon, then text. If both are missing, the message names
    // map_place_details_schedule_item_icon.
    missingId: {
      id = R.id.map_place_details_schedule_item_icon;
      View mapPlaceDetailsScheduleItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapPlaceDetailsScheduleItemIcon == null) {
        break missingId;
      }

      id = R.id.map_place_details_schedule_item_text;
      TextView mapPlaceDetailsScheduleItemText = ViewBindings.findChildViewById(rootView, id);
      if (mapPlaceDetailsScheduleItemText == null) {
        break missingId;
      }

      // The root is cast a second time here, even though the same object is already held typed in
      // mapPlaceDetailsScheduleItem.
      return new ItemPlaceDetailsScheduleBinding((PlaceDetailsScheduleItemView) rootView,
          mapPlaceDetailsScheduleItem, mapPlaceDetailsScheduleItemIcon,
          mapPlaceDetailsScheduleItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
