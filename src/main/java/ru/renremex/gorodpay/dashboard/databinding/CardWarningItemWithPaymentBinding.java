/*
 * Binds a warning row with payment whose root is a CardWarningWithPaymentItemView and whose only
 * direct reference is a nested CardWarningItemBinding. bind finds the inner view by id, then
 * delegates to CardWarningItemBinding.bind, so the inner button, icon and text are reached through
 * cardWarningItemView.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.CardWarningWithPaymentItemView;

public final class CardWarningItemWithPaymentBinding implements ViewBinding {
  @NonNull
  private final CardWarningWithPaymentItemView rootView;

  /**
   * A nested binding rather than a plain view; its getRoot is the child found under
   * card_warning_item_view.
   */
  @NonNull
  public final CardWarningItemBinding cardWarningItemView;

  private CardWarningItemWithPaymentBinding(@NonNull CardWarningWithPaymentItemView rootView,
      @NonNull CardWarningItemBinding cardWarningItemView) {
    this.rootView = rootView;
    this.cardWarningItemView = cardWarningItemView;
  }

  @Override
  @NonNull
  public CardWarningWithPaymentItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWarningItemWithPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWarningItemWithPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_warning_item_with_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWarningItemWithPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_warning_item_view;
      View cardWarningItemView = ViewBindings.findChildViewById(rootView, id);
      if (cardWarningItemView == null) {
        break missingId;
      }
      // This call can itself throw, naming one of the inner ids, or fail its cast if the found
      // view is not a CardWarningItemView. Those errors propagate unchanged instead of going
      // through the throw below.
      CardWarningItemBinding cardWarningItemBinding = CardWarningItemBinding.bind(cardWarningItemView);

      return new CardWarningItemWithPaymentBinding((CardWarningWithPaymentItemView) rootView,
          cardWarningItemBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
