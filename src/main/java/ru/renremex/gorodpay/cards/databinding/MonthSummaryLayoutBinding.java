/*
 * Binds the month_summary_layout layout: a ConstraintLayout root with two TextViews and a
 * DetailsRidesCountView. bind looks up the three children in order and constructs the binding only
 * if all of them exist. Otherwise it throws a NullPointerException with the resource name of the
 * first missing id.
 */
package ru.renremex.gorodpay.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.cards.R;
import ru.renremex.gorodpay.cards.presentation.view.DetailsRidesCountView;

public final class MonthSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView monthSummaryDescription;

  /**
   * Found by id like the TextViews. The generic lookup result is cast to DetailsRidesCountView on
   * assignment, so a different view type under this id throws ClassCastException.
   */
  @NonNull
  public final DetailsRidesCountView monthSummaryRidesCounts;

  @NonNull
  public final TextView monthSummaryTitle;

  private MonthSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView monthSummaryDescription,
      @NonNull DetailsRidesCountView monthSummaryRidesCounts, @NonNull TextView monthSummaryTitle) {
    this.rootView = rootView;
    this.monthSummaryDescription = monthSummaryDescription;
    this.monthSummaryRidesCounts = monthSummaryRidesCounts;
    this.monthSummaryTitle = monthSummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attach false so a parent contributes only layout params. Attaching is then done
   * explicitly and needs a non-null parent.
   */
  @NonNull
  public static MonthSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthSummaryLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // Lookups run description, rides counts, title. With only month_summary_title missing, the
    // first two succeed and id still holds R.id.month_summary_title at the break.
    missingId: {
      id = R.id.month_summary_description;
      TextView monthSummaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (monthSummaryDescription == null) {
        break missingId;
      }

      id = R.id.month_summary_rides_counts;
      DetailsRidesCountView monthSummaryRidesCounts = ViewBindings.findChildViewById(rootView, id);
      if (monthSummaryRidesCounts == null) {
        break missingId;
      }

      id = R.id.month_summary_title;
      TextView monthSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthSummaryTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout last, so a different root type fails with
      // ClassCastException only after the children are found.
      return new MonthSummaryLayoutBinding((ConstraintLayout) rootView, monthSummaryDescription,
          monthSummaryRidesCounts, monthSummaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
