/*
 * View binding for global_empty_error_view, whose content is inflated into a caller's parent that
 * becomes the root. It exposes a button, an image, a body text and a title text. inflate() needs a
 * non-null parent, adds the layout's children to it and passes the parent to bind(). bind() finds
 * the four children in order and throws on the first one that is absent.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.R;
import ru.renremex.gorodpay.coreui.view.button.ActionButton;

public final class GlobalEmptyErrorViewBinding implements ViewBinding {
  private final View rootView;

  public final ActionButton globalEmptyErrorButton;

  public final ImageView globalEmptyErrorImage;

  public final TextView globalEmptyErrorText;

  public final TextView globalEmptyErrorTitle;

  private GlobalEmptyErrorViewBinding(View rootView,
      ActionButton globalEmptyErrorButton, ImageView globalEmptyErrorImage,
      TextView globalEmptyErrorText, TextView globalEmptyErrorTitle) {
    this.rootView = rootView;
    this.globalEmptyErrorButton = globalEmptyErrorButton;
    this.globalEmptyErrorImage = globalEmptyErrorImage;
    this.globalEmptyErrorText = globalEmptyErrorText;
    this.globalEmptyErrorTitle = globalEmptyErrorTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static GlobalEmptyErrorViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected up front, with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.global_empty_error_view, parent);
    // bind() runs on the parent, so getRoot() returns the caller's container, not a new view.
    return bind(parent);
  }

  public static GlobalEmptyErrorViewBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.global_empty_error_button;
      ActionButton globalEmptyErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (globalEmptyErrorButton == null) {
        break missingId;
      }

      id = R.id.global_empty_error_image;
      ImageView globalEmptyErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (globalEmptyErrorImage == null) {
        break missingId;
      }

      id = R.id.global_empty_error_text;
      TextView globalEmptyErrorText = ViewBindings.findChildViewById(rootView, id);
      if (globalEmptyErrorText == null) {
        break missingId;
      }

      id = R.id.global_empty_error_title;
      TextView globalEmptyErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (globalEmptyErrorTitle == null) {
        break missingId;
      }

      // The binding is built only after all four lookups return non-null.
      return new GlobalEmptyErrorViewBinding(rootView, globalEmptyErrorButton, globalEmptyErrorImage,
          globalEmptyErrorText, globalEmptyErrorTitle);
    }
    // For example, with the button, image and text present but the title absent, id is
    // R.id.global_empty_error_title and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
