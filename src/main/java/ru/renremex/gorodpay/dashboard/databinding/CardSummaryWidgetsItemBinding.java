/*
 * Wraps a layout whose root is itself a CardSummaryWidgetsView, exposing only that root with no
 * child references.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.CardSummaryWidgetsView;

public final class CardSummaryWidgetsItemBinding implements ViewBinding {
  @NonNull
  private final CardSummaryWidgetsView rootView;

  private CardSummaryWidgetsItemBinding(@NonNull CardSummaryWidgetsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardSummaryWidgetsView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSummaryWidgetsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSummaryWidgetsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters without attaching;
    // attachment happens only in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_summary_widgets_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSummaryWidgetsItemBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so the only failures are a null argument here or a
    // ClassCastException below when the root is not a CardSummaryWidgetsView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardSummaryWidgetsItemBinding((CardSummaryWidgetsView) rootView);
  }
}
