/*
 * Binds the small_button layout, which holds a background frame, an icon, a circular progress
 * loader and a text view. Its only inflate overload adds the layout's views straight into a parent
 * the caller supplies and then binds that parent. The parent therefore becomes the root, and the
 * four children are found beneath it. bind fails fast, with a message naming the first view it
 * cannot find.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.R;

public final class SmallButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout smallButtonBackground;

  @NonNull
  public final ImageView smallButtonIcon;

  @NonNull
  public final CircularProgressIndicator smallButtonLoader;

  @NonNull
  public final TextView smallButtonText;

  private SmallButtonBinding(@NonNull View rootView,
      @NonNull FrameLayout smallButtonBackground, @NonNull ImageView smallButtonIcon,
      @NonNull CircularProgressIndicator smallButtonLoader, @NonNull TextView smallButtonText) {
    this.rootView = rootView;
    this.smallButtonBackground = smallButtonBackground;
    this.smallButtonIcon = smallButtonIcon;
    this.smallButtonLoader = smallButtonLoader;
    this.smallButtonText = smallButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because it both receives the inflated views and serves as the binding's
   * root; there is no overload without it.
   */
  @NonNull
  public static SmallButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate already attaches to parent, so nothing is added again before
    // binding.
    inflater.inflate(R.layout.small_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SmallButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id before searching, so a break leaves id on the
    // first view that is missing. For example, if the background is found but the icon is not, id
    // is R.id.small_button_icon and the exception names that id's package-qualified resource name.
    missingId: {
      id = R.id.small_button_background;
      FrameLayout smallButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (smallButtonBackground == null) {
        break missingId;
      }

      id = R.id.small_button_icon;
      ImageView smallButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallButtonIcon == null) {
        break missingId;
      }

      id = R.id.small_button__loader;
      CircularProgressIndicator smallButtonLoader = ViewBindings.findChildViewById(rootView, id);
      if (smallButtonLoader == null) {
        break missingId;
      }

      id = R.id.small_button_text;
      TextView smallButtonText = ViewBindings.findChildViewById(rootView, id);
      if (smallButtonText == null) {
        break missingId;
      }

      return new SmallButtonBinding(rootView, smallButtonBackground, smallButtonIcon,
          smallButtonLoader, smallButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
