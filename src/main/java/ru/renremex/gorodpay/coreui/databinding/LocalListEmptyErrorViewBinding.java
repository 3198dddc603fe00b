/*
 * Binds the button, image, text and title of the local_list_empty_error_view layout into typed
 * fields. The layout is inflated into a required parent, and that parent is then treated as the
 * binding root. bind looks up the four children in a fixed order and stops at the first absent
 * one, naming it in a NullPointerException. Every field is set once in the private constructor.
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

public final class LocalListEmptyErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActionButton localListEmptyErrorButton;

  @NonNull
  public final ImageView localListEmptyErrorImage;

  @NonNull
  public final TextView localListEmptyErrorText;

  @NonNull
  public final TextView localListEmptyErrorTitle;

  private LocalListEmptyErrorViewBinding(@NonNull View rootView,
      @NonNull ActionButton localListEmptyErrorButton,
      @NonNull ImageView localListEmptyErrorImage, @NonNull TextView localListEmptyErrorText,
      @NonNull TextView localListEmptyErrorTitle) {
    this.rootView = rootView;
    this.localListEmptyErrorButton = localListEmptyErrorButton;
    this.localListEmptyErrorImage = localListEmptyErrorImage;
    this.localListEmptyErrorText = localListEmptyErrorText;
    this.localListEmptyErrorTitle = localListEmptyErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalListEmptyErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at runtime, so this explicit check is what rejects a missing
    // parent before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate always attaches to parent, so parent holds the new views and is the
    // view passed to bind.
    inflater.inflate(R.layout.local_list_empty_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LocalListEmptyErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // The order is button, image, text, then title; a layout lacking both the image and the title
    // reports local_list_empty_error_image, since the search stops at the first failure.
    missingId: {
      id = R.id.local_list_empty_error_button;
      ActionButton localListEmptyErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (localListEmptyErrorButton == null) {
        break missingId;
      }

      id = R.id.local_list_empty_error_image;
      ImageView localListEmptyErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (localListEmptyErrorImage == null) {
        break missingId;
      }

      id = R.id.local_list_empty_error_text;
      TextView localListEmptyErrorText = ViewBindings.findChildViewById(rootView, id);
      if (localListEmptyErrorText == null) {
        break missingId;
      }

      id = R.id.local_list_empty_error_title;
      TextView localListEmptyErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (localListEmptyErrorTitle == null) {
        break missingId;
      }

      return new LocalListEmptyErrorViewBinding(rootView, localListEmptyErrorButton,
          localListEmptyErrorImage, localListEmptyErrorText, localListEmptyErrorTitle);
    }
    // The id left over from the failed lookup is converted to its resource name so the message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
