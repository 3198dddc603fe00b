/*
 * Wraps the gpb_loading_placeholder layout so callers reach an image, two ActionButtons and two
 * text views through final fields instead of repeated lookups. inflate puts the layout's views
 * straight into the caller's parent. bind then uses that parent as the root and looks up each
 * child by id, failing at once with the resource name of the first view it cannot find. The
 * constructor is private, so instances come only from inflate or bind, and no field changes after
 * construction.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.R;
import ru.renremex.gorodpay.coreui.view.button.ActionButton;

public final class GpbLoadingPlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ActionButton loadingPrimaryButton;

  @NonNull
  public final ActionButton loadingSecondaryButton;

  @NonNull
  public final TextView loadingSubtitle;

  @NonNull
  public final TextView loadingTitle;

  private GpbLoadingPlaceholderBinding(@NonNull View rootView, @NonNull ImageView loadingImage,
      @NonNull ActionButton loadingPrimaryButton,
      @NonNull ActionButton loadingSecondaryButton, @NonNull TextView loadingSubtitle,
      @NonNull TextView loadingTitle) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.loadingPrimaryButton = loadingPrimaryButton;
    this.loadingSecondaryButton = loadingSecondaryButton;
    this.loadingSubtitle = loadingSubtitle;
    this.loadingTitle = loadingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GpbLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at runtime, so this check is what rejects
    // a missing parent before the inflater tries to attach into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so parent itself becomes the
    // root passed to bind; the value the inflater returns is not needed.
    inflater.inflate(R.layout.gpb_loading_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static GpbLoadingPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break the id names the first view that
    // failed; if both buttons are missing, the message names loading_primary_button because it is
    // checked first.
    missingId: {
      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_primary_button;
      ActionButton loadingPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingPrimaryButton == null) {
        break missingId;
      }

      id = R.id.loading_secondary_button;
      ActionButton loadingSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSecondaryButton == null) {
        break missingId;
      }

      id = R.id.loading_subtitle;
      TextView loadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingSubtitle == null) {
        break missingId;
      }

      id = R.id.loading_title;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      return new GpbLoadingPlaceholderBinding(rootView, loadingImage, loadingPrimaryButton,
          loadingSecondaryButton, loadingSubtitle, loadingTitle);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
