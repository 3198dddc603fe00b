/*
 * Binds a row whose root is a DashboardChangeCardOrderItemView containing one MaterialButton,
 * change_cards_order_button. inflate builds the root detached and adds it to parent only on
 * request; bind then locates the button and casts the root.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.DashboardChangeCardOrderItemView;

public final class DashboardChangeOrderButtonBinding implements ViewBinding {
  @NonNull
  private final DashboardChangeCardOrderItemView rootView;

  /**
   * The only child reference; bind guarantees it is non-null.
   */
  @NonNull
  public final MaterialButton changeCardsOrderButton;

  private DashboardChangeOrderButtonBinding(@NonNull DashboardChangeCardOrderItemView rootView,
      @NonNull MaterialButton changeCardsOrderButton) {
    this.rootView = rootView;
    this.changeCardsOrderButton = changeCardsOrderButton;
  }

  @Override
  @NonNull
  public DashboardChangeCardOrderItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardChangeOrderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardChangeOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching, so the parent's layout parameters are
    // applied while attachment stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.dashboard_change_order_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardChangeOrderButtonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can appear in the thrown message is
    // change_cards_order_button.
    missingId: {
      id = R.id.change_cards_order_button;
      MaterialButton changeCardsOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCardsOrderButton == null) {
        break missingId;
      }

      return new DashboardChangeOrderButtonBinding((DashboardChangeCardOrderItemView) rootView,
          changeCardsOrderButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
