/*
 * Binds the blocked-status block of the refill status screen, whose only required child is an
 * included warning card. bind finds the included view by id and wraps it in CardWarningBinding.
 * Callers then reach the warning's own views through that nested binding rather than through raw
 * lookups.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.databinding.CardWarningBinding;
import ru.renremex.gorodpay.transportcardreplenish.R;

public final class LayoutEcartaRefillStatusBlockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding rather than a View, and built during bind from the view found at
   * R.id.warning.
   */
  @NonNull
  public final CardWarningBinding warning;

  private LayoutEcartaRefillStatusBlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardWarningBinding warning) {
    this.rootView = rootView;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcartaRefillStatusBlockedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcartaRefillStatusBlockedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.layout_ecarta_refill_status_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcartaRefillStatusBlockedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.warning;
      // The lookup is typed as a plain View because the included root's concrete type is left to
      // CardWarningBinding.bind, which receives it next.
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }
      CardWarningBinding binding_warning = CardWarningBinding.bind(warning);

      return new LayoutEcartaRefillStatusBlockedBinding((ConstraintLayout) rootView,
          binding_warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
