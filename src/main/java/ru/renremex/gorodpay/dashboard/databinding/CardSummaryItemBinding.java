/*
 * Binds the card_summary_item layout, which holds two alternative row layouts, one with a
 * LinearProgressIndicator and one without, each with its own count, expiry date and product icon.
 * Unlike the other bindings here, inflate adds the layout's views straight into a required parent
 * and binds against that parent. For that reason the root is typed as plain View and there is no
 * inflate overload without a parent. bind locates all nine views in a fixed order and throws on
 * the first absent one, so both variants must be present in the tree.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.renremex.gorodpay.dashboard.R;

public final class CardSummaryItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. After inflate, this is the caller's parent, not a view created
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout tripItemLayoutWithProgress;

  @NonNull
  public final TextView tripItemLayoutWithProgressCount;

  @NonNull
  public final TextView tripItemLayoutWithProgressExpireDate;

  @NonNull
  public final ImageView tripItemLayoutWithProgressProductIcon;

  @NonNull
  public final LinearProgressIndicator tripItemLayoutWithProgressProgress;

  @NonNull
  public final ConstraintLayout tripItemLayoutWithoutProgress;

  @NonNull
  public final TextView tripItemLayoutWithoutProgressCount;

  @NonNull
  public final TextView tripItemLayoutWithoutProgressExpireDate;

  @NonNull
  public final ImageView tripItemLayoutWithoutProgressProductIcon;

  private CardSummaryItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout tripItemLayoutWithProgress,
      @NonNull TextView tripItemLayoutWithProgressCount,
      @NonNull TextView tripItemLayoutWithProgressExpireDate,
      @NonNull ImageView tripItemLayoutWithProgressProductIcon,
      @NonNull LinearProgressIndicator tripItemLayoutWithProgressProgress,
      @NonNull ConstraintLayout tripItemLayoutWithoutProgress,
      @NonNull TextView tripItemLayoutWithoutProgressCount,
      @NonNull TextView tripItemLayoutWithoutProgressExpireDate,
      @NonNull ImageView tripItemLayoutWithoutProgressProductIcon) {
    this.rootView = rootView;
    this.tripItemLayoutWithProgress = tripItemLayoutWithProgress;
    this.tripItemLayoutWithProgressCount = tripItemLayoutWithProgressCount;
    this.tripItemLayoutWithProgressExpireDate = tripItemLayoutWithProgressExpireDate;
    this.tripItemLayoutWithProgressProductIcon = tripItemLayoutWithProgressProductIcon;
    this.tripItemLayoutWithProgressProgress = tripItemLayoutWithProgressProgress;
    this.tripItemLayoutWithoutProgress = tripItemLayoutWithoutProgress;
    this.tripItemLayoutWithoutProgressCount = tripItemLayoutWithoutProgressCount;
    this.tripItemLayoutWithoutProgressExpireDate = tripItemLayoutWithoutProgressExpireDate;
    this.tripItemLayoutWithoutProgressProductIcon = tripItemLayoutWithoutProgressProductIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout's views are added directly into it and then searched
    // from it. A null parent stops here, with its name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the children
    // become part of parent. The return value, which is parent as well, is not needed.
    inflater.inflate(R.layout.card_summary_item, parent);
    // Binding against parent means getRoot later returns that same parent.
    return bind(parent);
  }

  @NonNull
  public static CardSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // The with-progress group is checked before the without-progress group. Within each group, the
    // lookups go container, count, expiry date, icon, and for the first group the progress bar
    // last.
    missingId: {
      id = R.id.trip_item_layout_with_progress;
      ConstraintLayout tripItemLayoutWithProgress = ViewBindings.findChildViewById(rootView, id);
      if (tripItemLayoutWithProgress == null) {
        break missingId;
      }

      id = R.id.trip_item_layout_with_progress_count;
      TextView tripItemLayoutWithProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (tripItemLayoutWithProgressCount == null) {
        break missingId;
      }

      id = R.id.trip_item_layout_with_progress_expire_date;
      TextView tripItemLayoutWithProgressExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tripItemLayoutWithProgressExpireDate == null) {
        break missingId;
      }

      id = R.id.trip_item_layout_with_progress_product_icon;
      ImageView tripItemLayoutWithProgressProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripItemLayoutWithProgressProductIcon == null) {
        break missingId;
      }

      // The progress indicator exists only in the first group. The without-progress group has
      // three children besides its container.
      id = R.id.trip_item_layout_with_progress_progress;
      LinearProgressIndicator tripItemLayoutWithProgressProgress = ViewBindings.findChildViewById(rootView, id);
      if (tripItemLayoutWithProgressProgress == null) {
        break missingId;
      }

      id = R.id.trip_item_layout_without_progress;
      ConstraintLayout tripItemLayoutWithoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (tripItemLayoutWithoutProgress == null) {
        break missingId;
      }

      id = R.id.trip_item_layout_without_progress_count;
      TextView tripItemLayoutWithoutProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (tripItemLayoutWithoutProgressCount == null) {
        break missingId;
      }

      id = R.id.trip_item_layout_without_progress_expire_date;
      TextView tripItemLayoutWithoutProgressExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tripItemLayoutWithoutProgressExpireDate == null) {
        break missingId;
      }

      id = R.id.trip_item_layout_without_progress_product_icon;
      ImageView tripItemLayoutWithoutProgressProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripItemLayoutWithoutProgressProductIcon == null) {
        break missingId;
      }

      // No cast is made here because the root field is a plain View, so any parent type is
      // accepted.
      return new CardSummaryItemBinding(rootView, tripItemLayoutWithProgress,
          tripItemLayoutWithProgressCount, tripItemLayoutWithProgressExpireDate,
          tripItemLayoutWithProgressProductIcon, tripItemLayoutWithProgressProgress,
          tripItemLayoutWithoutProgress, tripItemLayoutWithoutProgressCount,
          tripItemLayoutWithoutProgressExpireDate, tripItemLayoutWithoutProgressProductIcon);
    }
    // For example, if only trip_item_layout_without_progress_count is missing, the seven earlier
    // lookups succeed and id holds R.id.trip_item_layout_without_progress_count. Its full resource
    // name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
