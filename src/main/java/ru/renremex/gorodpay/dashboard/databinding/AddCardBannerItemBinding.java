/*
 * Binds the add_card_banner_item layout, an AddCardBannerView root with a button, a title, a
 * description and an image. bind resolves the four children in order and stops at the first one
 * not found, throwing an exception with that child's resource name. When all four are present, it
 * returns an object whose public fields give direct access to them.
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
import ru.renremex.gorodpay.dashboard.presentation.view.AddCardBannerView;

public final class AddCardBannerItemBinding implements ViewBinding {
  @NonNull
  private final AddCardBannerView rootView;

  @NonNull
  public final GpbButton addCardButton;

  @NonNull
  public final TextView addCardDescription;

  @NonNull
  public final TextView addCardTitle;

  @NonNull
  public final ImageView cardImage;

  private AddCardBannerItemBinding(@NonNull AddCardBannerView rootView,
      @NonNull GpbButton addCardButton, @NonNull TextView addCardDescription,
      @NonNull TextView addCardTitle, @NonNull ImageView cardImage) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.addCardDescription = addCardDescription;
    this.addCardTitle = addCardTitle;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public AddCardBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens separately, so bind always
    // receives the inflated layout root.
    View root = inflater.inflate(R.layout.add_card_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared failure path. Each step sets id first, so a
    // missing add_card_title, for example, leaves id at R.id.add_card_title, the message reports
    // that name, and the card_image lookup after it never runs.
    missingId: {
      id = R.id.add_card_button;
      GpbButton addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.add_card_description;
      TextView addCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (addCardDescription == null) {
        break missingId;
      }

      id = R.id.add_card_title;
      TextView addCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCardTitle == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      return new AddCardBannerItemBinding((AddCardBannerView) rootView, addCardButton,
          addCardDescription, addCardTitle, cardImage);
    }
    // getResourceName returns the package:type/entry form, so the message ends with the fully
    // qualified name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
