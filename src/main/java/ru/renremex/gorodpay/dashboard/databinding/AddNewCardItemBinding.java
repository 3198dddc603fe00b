/*
 * Binds the add_new_card_item layout, an AddCardView root holding an add button, an image and
 * three text views for name, description and city. The inflate overloads produce the layout root
 * and pass it to bind. bind checks for all five children by id before building the object, so a
 * binding never exists with any field unset.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.AddCardView;

public final class AddNewCardItemBinding implements ViewBinding {
  @NonNull
  private final AddCardView rootView;

  @NonNull
  public final GpbButton addCardButton;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cityName;

  private AddNewCardItemBinding(@NonNull AddCardView rootView, @NonNull GpbButton addCardButton,
      @NonNull TextView cardDescription, @NonNull ImageView cardImage, @NonNull TextView cardName,
      @NonNull TextView cityName) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.cardDescription = cardDescription;
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public AddCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the returned view the layout root. addView then
    // attaches it if requested.
    View root = inflater.inflate(R.layout.add_new_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first. If card_name is missing, for example,
    // the block is left with id equal to R.id.card_name, city_name is never searched, and that
    // name goes into the exception.
    missingId: {
      id = R.id.add_card_button;
      GpbButton addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // The root is cast to AddCardView only after all five children are found, and a different
      // root type would throw ClassCastException here.
      return new AddNewCardItemBinding((AddCardView) rootView, addCardButton, cardDescription,
          cardImage, cardName, cityName);
    }
    // The failed id is turned into its full resource name, so the message identifies which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
