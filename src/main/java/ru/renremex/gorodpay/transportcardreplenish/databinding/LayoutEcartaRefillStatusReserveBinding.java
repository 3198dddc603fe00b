/*
 * Binds the reserve-status block of the refill status screen: three text views for title, message
 * and amount under a ConstraintLayout root. inflate produces layout_ecarta_refill_status_reserve.
 * bind then checks amount, message and title in that order and builds the holder only if all three
 * exist.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.transportcardreplenish.R;

public final class LayoutEcartaRefillStatusReserveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private LayoutEcartaRefillStatusReserveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcartaRefillStatusReserveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcartaRefillStatusReserveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true it is added with addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_ecarta_refill_status_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcartaRefillStatusReserveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and leaving id on the
    // missing view.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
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

      return new LayoutEcartaRefillStatusReserveBinding((ConstraintLayout) rootView, amount,
          message, title);
    }
    // Example: a layout with amount and message but no title arrives here with id equal to
    // R.id.title, and the message reads Missing required view with ID: followed by that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
