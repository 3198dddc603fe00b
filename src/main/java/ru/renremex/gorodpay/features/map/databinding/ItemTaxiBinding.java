/*
 * Binds the taxi item layout, exposing its button frame, button text, image, title, subtitle and
 * container as typed fields on a taxi item root. Both inflate overloads end in bind, which looks
 * up the six children in a fixed order and builds the binding only when all are present. Otherwise
 * bind throws with the resource name of the first one missing, so callers never see a partly
 * filled binding.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.items.TaxiItemView;

public final class ItemTaxiBinding implements ViewBinding {
  @NonNull
  private final TaxiItemView rootView;

  @NonNull
  public final FrameLayout mapTaxiButton;

  @NonNull
  public final TextView mapTaxiButtonText;

  @NonNull
  public final ImageView mapTaxiImage;

  @NonNull
  public final TextView mapTaxiSubtitle;

  @NonNull
  public final TextView mapTaxiTitle;

  @NonNull
  public final ConstraintLayout taxiContainer;

  private ItemTaxiBinding(@NonNull TaxiItemView rootView, @NonNull FrameLayout mapTaxiButton,
      @NonNull TextView mapTaxiButtonText, @NonNull ImageView mapTaxiImage,
      @NonNull TextView mapTaxiSubtitle, @NonNull TextView mapTaxiTitle,
      @NonNull ConstraintLayout taxiContainer) {
    this.rootView = rootView;
    this.mapTaxiButton = mapTaxiButton;
    this.mapTaxiButtonText = mapTaxiButtonText;
    this.mapTaxiImage = mapTaxiImage;
    this.mapTaxiSubtitle = mapTaxiSubtitle;
    this.mapTaxiTitle = mapTaxiTitle;
    this.taxiContainer = taxiContainer;
  }

  @Override
  @NonNull
  public TaxiItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; a true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.item_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxiBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Lookups run in the alphabetical order of the id names, not screen order: button, button
    // text, image, subtitle, title, container. If both the image and the title are absent, only
    // the image id is reported, because the break happens there.
    missingId: {
      id = R.id.map_taxi_button;
      FrameLayout mapTaxiButton = ViewBindings.findChildViewById(rootView, id);
      if (mapTaxiButton == null) {
        break missingId;
      }

      id = R.id.map_taxi_button_text;
      TextView mapTaxiButtonText = ViewBindings.findChildViewById(rootView, id);
      if (mapTaxiButtonText == null) {
        break missingId;
      }

      id = R.id.map_taxi_image;
      ImageView mapTaxiImage = ViewBindings.findChildViewById(rootView, id);
      if (mapTaxiImage == null) {
        break missingId;
      }

      id = R.id.map_taxi_subtitle;
      TextView mapTaxiSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mapTaxiSubtitle == null) {
        break missingId;
      }

      id = R.id.map_taxi_title;
      TextView mapTaxiTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapTaxiTitle == null) {
        break missingId;
      }

      // The container is checked last, so a layout missing only this view still reaches this step
      // before failing.
      id = R.id.taxi_container;
      ConstraintLayout taxiContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxiContainer == null) {
        break missingId;
      }

      // The cast demands a taxi item view as root; another root type throws ClassCastException.
      return new ItemTaxiBinding((TaxiItemView) rootView, mapTaxiButton, mapTaxiButtonText,
          mapTaxiImage, mapTaxiSubtitle, mapTaxiTitle, taxiContainer);
    }
    // Converts the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
