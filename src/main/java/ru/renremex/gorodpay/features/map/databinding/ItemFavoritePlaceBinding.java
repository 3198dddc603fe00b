/*
 * Gives typed access to the views of the item_favorite_place layout: a FavoritePlaceItemView root
 * with two ImageViews and three TextViews under it. Both inflate overloads lead into bind, and
 * bind is also the entry point for an already inflated view. bind looks up each child by id and
 * creates the object only when all five are found. After that, every public field is final and
 * non-null, so callers can use them without checks.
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
import ru.renremex.gorodpay.features.map.presentation.view.items.FavoritePlaceItemView;

public final class ItemFavoritePlaceBinding implements ViewBinding {
  @NonNull
  private final FavoritePlaceItemView rootView;

  @NonNull
  public final ImageView mapFavoritesPlaceActionButton;

  @NonNull
  public final TextView mapFavoritesPlaceChooseFavoriteAddressButton;

  @NonNull
  public final TextView mapFavoritesPlaceDescription;

  @NonNull
  public final ImageView mapFavoritesPlaceIcon;

  @NonNull
  public final TextView mapFavoritesPlaceTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes in
   * only views it has already checked against null.
   */
  private ItemFavoritePlaceBinding(@NonNull FavoritePlaceItemView rootView,
      @NonNull ImageView mapFavoritesPlaceActionButton,
      @NonNull TextView mapFavoritesPlaceChooseFavoriteAddressButton,
      @NonNull TextView mapFavoritesPlaceDescription, @NonNull ImageView mapFavoritesPlaceIcon,
      @NonNull TextView mapFavoritesPlaceTitle) {
    this.rootView = rootView;
    this.mapFavoritesPlaceActionButton = mapFavoritesPlaceActionButton;
    this.mapFavoritesPlaceChooseFavoriteAddressButton = mapFavoritesPlaceChooseFavoriteAddressButton;
    this.mapFavoritesPlaceDescription = mapFavoritesPlaceDescription;
    this.mapFavoritesPlaceIcon = mapFavoritesPlaceIcon;
    this.mapFavoritesPlaceTitle = mapFavoritesPlaceTitle;
  }

  @Override
  @NonNull
  public FavoritePlaceItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but is told not to attach, so parent only supplies layout params for
   * the root. Attaching is a separate addView call, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static ItemFavoritePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorite_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first missing id decides the error. Example: if the
   * action and choose-address views exist but the description does not, the block is left with id
   * set to map_favorites_place_description, and the message names that id.
   */
  @NonNull
  public static ItemFavoritePlaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.map_favorites_place_action_button;
      ImageView mapFavoritesPlaceActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mapFavoritesPlaceActionButton == null) {
        break missingId;
      }

      id = R.id.map_favorites_place_choose_favorite_address_button;
      TextView mapFavoritesPlaceChooseFavoriteAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (mapFavoritesPlaceChooseFavoriteAddressButton == null) {
        break missingId;
      }

      id = R.id.map_favorites_place_description;
      TextView mapFavoritesPlaceDescription = ViewBindings.findChildViewById(rootView, id);
      if (mapFavoritesPlaceDescription == null) {
        break missingId;
      }

      id = R.id.map_favorites_place_icon;
      ImageView mapFavoritesPlaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapFavoritesPlaceIcon == null) {
        break missingId;
      }

      id = R.id.map_favorites_place_title;
      TextView mapFavoritesPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapFavoritesPlaceTitle == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The cast requires the layout root to
      // be a FavoritePlaceItemView; any other root type fails here with ClassCastException.
      return new ItemFavoritePlaceBinding((FavoritePlaceItemView) rootView,
          mapFavoritesPlaceActionButton, mapFavoritesPlaceChooseFavoriteAddressButton,
          mapFavoritesPlaceDescription, mapFavoritesPlaceIcon, mapFavoritesPlaceTitle);
    }
    // id still holds the id of the view that was not found, and it is turned into its resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
