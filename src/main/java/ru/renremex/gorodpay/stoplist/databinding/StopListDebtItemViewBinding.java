/*
 * Holds typed references to the children of the stop_list_debt_item_view layout, whose root is a
 * StopListDebtItemView. It covers the content layout, the date and trips texts, the payment text
 * and the selection image. Both inflate overloads funnel into bind, the only caller of the private
 * constructor. bind either returns a binding with all five views found or throws.
 */
package ru.renremex.gorodpay.stoplist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.stoplist.R;
import ru.renremex.gorodpay.stoplist.presentation.view.StopListDebtItemView;

public final class StopListDebtItemViewBinding implements ViewBinding {
  @NonNull
  private final StopListDebtItemView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView stopListDebtDate;

  @NonNull
  public final AppCompatTextView stopListDebtPayment;

  @NonNull
  public final ImageView stopListDebtSelection;

  @NonNull
  public final TextView stopListDebtTrips;

  private StopListDebtItemViewBinding(@NonNull StopListDebtItemView rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView stopListDebtDate,
      @NonNull AppCompatTextView stopListDebtPayment, @NonNull ImageView stopListDebtSelection,
      @NonNull TextView stopListDebtTrips) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.stopListDebtDate = stopListDebtDate;
    this.stopListDebtPayment = stopListDebtPayment;
    this.stopListDebtSelection = stopListDebtSelection;
    this.stopListDebtTrips = stopListDebtTrips;
  }

  @Override
  @NonNull
  public StopListDebtItemView getRoot() {
    // Returns the StopListDebtItemView type itself rather than a plain View, so callers get the
    // item view without casting.
    return rootView;
  }

  @NonNull
  public static StopListDebtItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopListDebtItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching, and attaching happens afterwards, so bind always
    // receives the item root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.stop_list_debt_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopListDebtItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, and a null result breaks out so the code after
    // the block can report that ID. Example: if stop_list_debt_selection is missing, the content
    // layout, date and payment lookups succeed, and id holds R.id.stop_list_debt_selection when
    // the break happens.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.stop_list_debt_date;
      TextView stopListDebtDate = ViewBindings.findChildViewById(rootView, id);
      if (stopListDebtDate == null) {
        break missingId;
      }

      id = R.id.stop_list_debt_payment;
      AppCompatTextView stopListDebtPayment = ViewBindings.findChildViewById(rootView, id);
      if (stopListDebtPayment == null) {
        break missingId;
      }

      id = R.id.stop_list_debt_selection;
      ImageView stopListDebtSelection = ViewBindings.findChildViewById(rootView, id);
      if (stopListDebtSelection == null) {
        break missingId;
      }

      id = R.id.stop_list_debt_trips;
      TextView stopListDebtTrips = ViewBindings.findChildViewById(rootView, id);
      if (stopListDebtTrips == null) {
        break missingId;
      }

      // The cast requires the root to be a StopListDebtItemView. Any other root type fails with a
      // ClassCastException, even when all five children exist.
      return new StopListDebtItemViewBinding((StopListDebtItemView) rootView, contentLayout,
          stopListDebtDate, stopListDebtPayment, stopListDebtSelection, stopListDebtTrips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing view's resource name, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
