/*
 * Holds typed references to the two money-item variants of a card summary, one with a progress
 * indicator and one without, each with an expire date, a product icon and a remaining sum. inflate
 * adds the layout's views directly into the given parent and then binds that parent, so rootView
 * is the caller's container rather than a newly created view. bind looks up all nine child views
 * by id in a fixed order. It either builds the binding or throws, naming the first id it could not
 * find.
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

public final class CardSummaryMoneyItemBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the parent container, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Container for the variant that includes a progress indicator; the four fields after it are its
   * parts, each found by id under the same root.
   */
  @NonNull
  public final ConstraintLayout moneyItemLayoutWithProgress;

  @NonNull
  public final TextView moneyItemLayoutWithProgressExpireDate;

  @NonNull
  public final ImageView moneyItemLayoutWithProgressProductIcon;

  @NonNull
  public final LinearProgressIndicator moneyItemLayoutWithProgressProgress;

  @NonNull
  public final TextView moneyItemLayoutWithProgressSumLeft;

  /**
   * Container for the variant without a progress indicator, paired with the three fields that
   * follow.
   */
  @NonNull
  public final ConstraintLayout moneyItemLayoutWithoutProgress;

  @NonNull
  public final TextView moneyItemLayoutWithoutProgressExpireDate;

  @NonNull
  public final ImageView moneyItemLayoutWithoutProgressProductIcon;

  @NonNull
  public final TextView moneyItemLayoutWithoutProgressSumLeft;

  /**
   * Private so that instances only come from bind, which has already checked that every reference
   * is non-null.
   */
  private CardSummaryMoneyItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout moneyItemLayoutWithProgress,
      @NonNull TextView moneyItemLayoutWithProgressExpireDate,
      @NonNull ImageView moneyItemLayoutWithProgressProductIcon,
      @NonNull LinearProgressIndicator moneyItemLayoutWithProgressProgress,
      @NonNull TextView moneyItemLayoutWithProgressSumLeft,
      @NonNull ConstraintLayout moneyItemLayoutWithoutProgress,
      @NonNull TextView moneyItemLayoutWithoutProgressExpireDate,
      @NonNull ImageView moneyItemLayoutWithoutProgressProductIcon,
      @NonNull TextView moneyItemLayoutWithoutProgressSumLeft) {
    this.rootView = rootView;
    this.moneyItemLayoutWithProgress = moneyItemLayoutWithProgress;
    this.moneyItemLayoutWithProgressExpireDate = moneyItemLayoutWithProgressExpireDate;
    this.moneyItemLayoutWithProgressProductIcon = moneyItemLayoutWithProgressProductIcon;
    this.moneyItemLayoutWithProgressProgress = moneyItemLayoutWithProgressProgress;
    this.moneyItemLayoutWithProgressSumLeft = moneyItemLayoutWithProgressSumLeft;
    this.moneyItemLayoutWithoutProgress = moneyItemLayoutWithoutProgress;
    this.moneyItemLayoutWithoutProgressExpireDate = moneyItemLayoutWithoutProgressExpireDate;
    this.moneyItemLayoutWithoutProgressProductIcon = moneyItemLayoutWithoutProgressProductIcon;
    this.moneyItemLayoutWithoutProgressSumLeft = moneyItemLayoutWithoutProgressSumLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent because the layout is inflated straight into it with the
   * two-argument inflate, which attaches to that root. No separate root view comes back, so the
   * binding is built from parent.
   */
  @NonNull
  public static CardSummaryMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here, with
    // a message naming the argument, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.card_summary_money_item, parent);
    // The lookups in bind then run over all of parent's children, including any it already held
    // before this call.
    return bind(parent);
  }

  /**
   * Resolves each required view by id under rootView; a single missing view makes the whole bind
   * fail instead of yielding a partial binding.
   */
  @NonNull
  public static CardSummaryMoneyItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on a break, it still holds the id that failed.
    int id;
    // Any break leaves this labelled block and falls through to the throw below; reaching the
    // return means all nine lookups succeeded.
    missingId: {
      // Lookup order matters for error reporting: if several views are missing, the first one in
      // this order is the one named.
      id = R.id.money_item_layout_with_progress;
      ConstraintLayout moneyItemLayoutWithProgress = ViewBindings.findChildViewById(rootView, id);
      if (moneyItemLayoutWithProgress == null) {
        break missingId;
      }

      id = R.id.money_item_layout_with_progress_expire_date;
      TextView moneyItemLayoutWithProgressExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (moneyItemLayoutWithProgressExpireDate == null) {
        break missingId;
      }

      id = R.id.money_item_layout_with_progress_product_icon;
      ImageView moneyItemLayoutWithProgressProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyItemLayoutWithProgressProductIcon == null) {
        break missingId;
      }

      id = R.id.money_item_layout_with_progress_progress;
      LinearProgressIndicator moneyItemLayoutWithProgressProgress = ViewBindings.findChildViewById(rootView, id);
      if (moneyItemLayoutWithProgressProgress == null) {
        break missingId;
      }

      id = R.id.money_item_layout_with_progress_sum_left;
      TextView moneyItemLayoutWithProgressSumLeft = ViewBindings.findChildViewById(rootView, id);
      if (moneyItemLayoutWithProgressSumLeft == null) {
        break missingId;
      }

      id = R.id.money_item_layout_without_progress;
      ConstraintLayout moneyItemLayoutWithoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (moneyItemLayoutWithoutProgress == null) {
        break missingId;
      }

      id = R.id.money_item_layout_without_progress_expire_date;
      TextView moneyItemLayoutWithoutProgressExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (moneyItemLayoutWithoutProgressExpireDate == null) {
        break missingId;
      }

      id = R.id.money_item_layout_without_progress_product_icon;
      ImageView moneyItemLayoutWithoutProgressProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyItemLayoutWithoutProgressProductIcon == null) {
        break missingId;
      }

      id = R.id.money_item_layout_without_progress_sum_left;
      TextView moneyItemLayoutWithoutProgressSumLeft = ViewBindings.findChildViewById(rootView, id);
      if (moneyItemLayoutWithoutProgressSumLeft == null) {
        break missingId;
      }

      // Every argument is known to be non-null here, matching the constructor's annotations.
      return new CardSummaryMoneyItemBinding(rootView, moneyItemLayoutWithProgress,
          moneyItemLayoutWithProgressExpireDate, moneyItemLayoutWithProgressProductIcon,
          moneyItemLayoutWithProgressProgress, moneyItemLayoutWithProgressSumLeft,
          moneyItemLayoutWithoutProgress, moneyItemLayoutWithoutProgressExpireDate,
          moneyItemLayoutWithoutProgressProductIcon, moneyItemLayoutWithoutProgressSumLeft);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the message
    // is readable. For example, a missing sum-left view in the second variant is reported by that
    // entry's name, not by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
