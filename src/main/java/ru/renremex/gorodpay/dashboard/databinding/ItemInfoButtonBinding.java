/*
 * Wraps the item_info_button layout, whose root is a ButtonListItemView holding a single
 * GpbButton, and exposes that button as a final field. Both inflate overloads end in bind, which
 * looks the button up by ID, casts the root, and either builds the binding or throws with the
 * missing ID's name. The constructor is private, so bind is the only way to get an instance.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.ButtonListItemView;

public final class ItemInfoButtonBinding implements ViewBinding {
  @NonNull
  private final ButtonListItemView rootView;

  @NonNull
  public final GpbButton button;

  private ItemInfoButtonBinding(@NonNull ButtonListItemView rootView, @NonNull GpbButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ButtonListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view. Attaching happens separately below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.button;
      GpbButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ButtonListItemView; any other root type throws
      // ClassCastException here.
      return new ItemInfoButtonBinding((ButtonListItemView) rootView, button);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
