/*
 * Binds the image, body text and title views of the local_empty_error_view layout. The layout is
 * always inflated into a required parent, and that parent becomes the root given to bind. bind
 * checks the three ids in a fixed order and throws on the first one it cannot find. Because parent
 * is the root, getRoot returns the caller's own container rather than a separate view.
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

public final class LocalEmptyErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView localEmptyErrorImage;

  @NonNull
  public final TextView localEmptyErrorText;

  @NonNull
  public final TextView localEmptyErrorTitle;

  private LocalEmptyErrorViewBinding(@NonNull View rootView, @NonNull ImageView localEmptyErrorImage,
      @NonNull TextView localEmptyErrorText, @NonNull TextView localEmptyErrorTitle) {
    this.rootView = rootView;
    this.localEmptyErrorImage = localEmptyErrorImage;
    this.localEmptyErrorText = localEmptyErrorText;
    this.localEmptyErrorTitle = localEmptyErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalEmptyErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here before the
    // inflater attaches into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // There is no attachToParent flag here: the views always go into parent, which is why parent,
    // and not the inflater's result, is passed to bind.
    inflater.inflate(R.layout.local_empty_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LocalEmptyErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is image, then text, then title; if only the title is absent, id still holds
    // local_empty_error_title when the break happens, so the message names that view.
    missingId: {
      id = R.id.local_empty_error_image;
      ImageView localEmptyErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (localEmptyErrorImage == null) {
        break missingId;
      }

      id = R.id.local_empty_error_text;
      TextView localEmptyErrorText = ViewBindings.findChildViewById(rootView, id);
      if (localEmptyErrorText == null) {
        break missingId;
      }

      id = R.id.local_empty_error_title;
      TextView localEmptyErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (localEmptyErrorTitle == null) {
        break missingId;
      }

      return new LocalEmptyErrorViewBinding(rootView, localEmptyErrorImage, localEmptyErrorText,
          localEmptyErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
