/*
 * Binds the unwritten-status block of the refill status screen: an amount, a title and an included
 * warning card. bind checks amount, then title, then warning, and wraps the warning view in
 * CardWarningBinding only after both text views are found. The ids amount and title are also used
 * by the reserve layout, and each binding looks them up only under its own root.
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

import ru.renremex.gorodpay.coreui.databinding.CardWarningBinding;
import ru.renremex.gorodpay.transportcardreplenish.R;

public final class LayoutEcartaRefillStatusUnwrittenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView title;

  /**
   * Nested binding over the included warning card, built from the found view during bind.
   */
  @NonNull
  public final CardWarningBinding warning;

  private LayoutEcartaRefillStatusUnwrittenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView title, @NonNull CardWarningBinding warning) {
    this.rootView = rootView;
    this.amount = amount;
    this.title = title;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcartaRefillStatusUnwrittenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcartaRefillStatusUnwrittenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ecarta_refill_status_unwritten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcartaRefillStatusUnwrittenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }
      // The included view goes to its own binding, which handles the card's inner views apart from
      // this class.
      CardWarningBinding binding_warning = CardWarningBinding.bind(warning);

      return new LayoutEcartaRefillStatusUnwrittenBinding((ConstraintLayout) rootView, amount,
          title, binding_warning);
    }
    // Reached only through a break; id names whichever of amount, title or warning was missing
    // first, so a missing title is reported even if warning is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
