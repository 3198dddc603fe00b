/*
 * View binding for the card_warning layout, whose root is a ConstraintLayout holding an icon, a
 * message and a title. inflate() inflates the layout, optionally adds it to the parent, and passes
 * the root to bind(). bind() locates the three children and throws on the first one that is
 * missing.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.R;

public final class CardWarningBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView message;

  public final TextView title;

  private CardWarningBinding(ConstraintLayout rootView, ImageView icon,
      TextView message, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardWarningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardWarningBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root view itself is returned, and any attaching is done by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.card_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardWarningBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new CardWarningBinding((ConstraintLayout) rootView, icon, message, title);
    }
    // Reached only through break, with id naming the lookup that returned null, e.g. R.id.message
    // when the icon was found but the message was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
