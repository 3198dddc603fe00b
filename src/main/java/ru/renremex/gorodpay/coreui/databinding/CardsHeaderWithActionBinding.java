/*
 * View binding for cards_header_with_action, a LinearLayout root with an add-button image and a
 * header text. Both inflate overloads route through bind(), which searches the root for the two
 * children in order and throws naming the first one that is missing.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.R;

public final class CardsHeaderWithActionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView addButton;

  public final TextView headerText;

  private CardsHeaderWithActionBinding(LinearLayout rootView,
      AppCompatImageView addButton, TextView headerText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.headerText = headerText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardsHeaderWithActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardsHeaderWithActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here when attachToParent is false, as the one-argument inflate
    // passes; the layout is then inflated without parent layout params.
    View root = inflater.inflate(R.layout.cards_header_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardsHeaderWithActionBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_button;
      AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new CardsHeaderWithActionBinding((LinearLayout) rootView, addButton, headerText);
    }
    // If the add button is absent, id is still R.id.add_button, so the message names it even
    // though header_text was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
