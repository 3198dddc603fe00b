/*
 * Binds the dashboard summary panel: a ConstraintLayout root holding a title, a total sum, a total
 * trip count, a DashboardRidesCountsItemView and two divider views. inflate creates the root
 * detached and optionally adds it to parent. bind resolves the six children in declaration order
 * before casting the root to ConstraintLayout. Any missing child stops binding with a
 * NullPointerException whose message carries that child's resource name.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.DashboardRidesCountsItemView;

public final class DashboardSummaryViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot needs no cast; bind enforces this with a cast that throws
   * ClassCastException for any other root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View reference; bind checks only that a view with this id exists, whatever its class.
   */
  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  /**
   * The lookup's result is assigned to this custom type, so a view with this id of another class
   * would fail with a ClassCastException at that assignment.
   */
  @NonNull
  public final DashboardRidesCountsItemView ridesCounts;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalSum;

  @NonNull
  public final TextView totalTripCount;

  private DashboardSummaryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerHorizontal, @NonNull View dividerVertical,
      @NonNull DashboardRidesCountsItemView ridesCounts, @NonNull TextView title,
      @NonNull TextView totalSum, @NonNull TextView totalTripCount) {
    this.rootView = rootView;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.ridesCounts = ridesCounts;
    this.title = title;
    this.totalSum = totalSum;
    this.totalTripCount = totalTripCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives the root layout parameters suited to parent when parent is
    // non-null, while leaving it detached.
    View root = inflater.inflate(R.layout.dashboard_summary_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSummaryViewBinding bind(@NonNull View rootView) {
    int id;
    // If several children are missing, the one named is the first in this order: horizontal
    // divider, vertical divider, rides counts, title, total sum, trip count. For example, with
    // both title and total_sum absent, the message names title.
    missingId: {
      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.rides_counts;
      DashboardRidesCountsItemView ridesCounts = ViewBindings.findChildViewById(rootView, id);
      if (ridesCounts == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_sum;
      TextView totalSum = ViewBindings.findChildViewById(rootView, id);
      if (totalSum == null) {
        break missingId;
      }

      id = R.id.total_trip_count;
      TextView totalTripCount = ViewBindings.findChildViewById(rootView, id);
      if (totalTripCount == null) {
        break missingId;
      }

      return new DashboardSummaryViewBinding((ConstraintLayout) rootView, dividerHorizontal,
          dividerVertical, ridesCounts, title, totalSum, totalTripCount);
    }
    // Converts the int id to its resource name so the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
