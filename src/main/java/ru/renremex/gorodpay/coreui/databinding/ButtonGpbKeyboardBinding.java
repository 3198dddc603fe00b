/*
 * View binding for button_gpb_keyboard, a layout inflated straight into a given parent. inflate()
 * requires a non-null parent, inflates the layout into it, then calls bind() on the parent itself,
 * so the parent becomes the root. bind() looks up the close icon and the large and small keyboard
 * buttons by ID in that order and fails on the first one that is absent.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.R;
import ru.renremex.gorodpay.coreui.view.button.ActionButton;

public final class ButtonGpbKeyboardBinding implements ViewBinding {
  private final View rootView;

  public final ImageButton closeKeyboardIcon;

  public final ActionButton keyboardButtonLarge;

  public final ActionButton keyboardButtonSmall;

  private ButtonGpbKeyboardBinding(View rootView,
      ImageButton closeKeyboardIcon, ActionButton keyboardButtonLarge,
      ActionButton keyboardButtonSmall) {
    this.rootView = rootView;
    this.closeKeyboardIcon = closeKeyboardIcon;
    this.keyboardButtonLarge = keyboardButtonLarge;
    this.keyboardButtonSmall = keyboardButtonSmall;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ButtonGpbKeyboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children directly to parent, so parent must
    // already be a usable container, and it is the view bind() searches.
    inflater.inflate(R.layout.button_gpb_keyboard, parent);
    return bind(parent);
  }

  public static ButtonGpbKeyboardBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.close_keyboard_icon;
      ImageButton closeKeyboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeKeyboardIcon == null) {
        break missingId;
      }

      id = R.id.keyboard_button_large;
      ActionButton keyboardButtonLarge = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButtonLarge == null) {
        break missingId;
      }

      id = R.id.keyboard_button_small;
      ActionButton keyboardButtonSmall = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButtonSmall == null) {
        break missingId;
      }

      return new ButtonGpbKeyboardBinding(rootView, closeKeyboardIcon, keyboardButtonLarge,
          keyboardButtonSmall);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching;
    // getResourceName turns it into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
