/*
 * Binds the ride_or_payment_item_view layout, whose root is a RideOrPaymentItemView holding four
 * TextViews and two ImageViews. Inflation hands the tree to bind, which resolves the six children
 * by id in a fixed order and builds the binding only when all of them exist. A missing child ends
 * the search and is reported as a NullPointerException carrying that id's resource name. A root of
 * the wrong type fails at the final cast.
 */
package ru.renremex.gorodpay.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.cards.R;
import ru.renremex.gorodpay.cards.presentation.view.RideOrPaymentItemView;

public final class RideOrPaymentItemViewBinding implements ViewBinding {
  @NonNull
  private final RideOrPaymentItemView rootView;

  @NonNull
  public final TextView rideOrPaymentAttention;

  @NonNull
  public final TextView rideOrPaymentDescription;

  @NonNull
  public final ImageView rideOrPaymentIcon;

  /**
   * A second ImageView, separate from rideOrPaymentIcon. Both ids must exist, and each is looked
   * up on its own.
   */
  @NonNull
  public final ImageView rideOrPaymentStatusIcon;

  @NonNull
  public final TextView rideOrPaymentSum;

  @NonNull
  public final TextView rideOrPaymentTitle;

  private RideOrPaymentItemViewBinding(@NonNull RideOrPaymentItemView rootView,
      @NonNull TextView rideOrPaymentAttention, @NonNull TextView rideOrPaymentDescription,
      @NonNull ImageView rideOrPaymentIcon, @NonNull ImageView rideOrPaymentStatusIcon,
      @NonNull TextView rideOrPaymentSum, @NonNull TextView rideOrPaymentTitle) {
    this.rootView = rootView;
    this.rideOrPaymentAttention = rideOrPaymentAttention;
    this.rideOrPaymentDescription = rideOrPaymentDescription;
    this.rideOrPaymentIcon = rideOrPaymentIcon;
    this.rideOrPaymentStatusIcon = rideOrPaymentStatusIcon;
    this.rideOrPaymentSum = rideOrPaymentSum;
    this.rideOrPaymentTitle = rideOrPaymentTitle;
  }

  @Override
  @NonNull
  public RideOrPaymentItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static RideOrPaymentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attach false, so a non-null parent supplies only layout params.
   * attachToParent true then adds the root via addView, which needs parent to be non-null.
   */
  @NonNull
  public static RideOrPaymentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ride_or_payment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideOrPaymentItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // Order is attention, description, icon, status icon, sum, title. If ride_or_payment_sum is
    // missing, the first four lookups succeed, id is R.id.ride_or_payment_sum at the break, and
    // title is never searched.
    missingId: {
      id = R.id.ride_or_payment_attention;
      TextView rideOrPaymentAttention = ViewBindings.findChildViewById(rootView, id);
      if (rideOrPaymentAttention == null) {
        break missingId;
      }

      id = R.id.ride_or_payment_description;
      TextView rideOrPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (rideOrPaymentDescription == null) {
        break missingId;
      }

      id = R.id.ride_or_payment_icon;
      ImageView rideOrPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (rideOrPaymentIcon == null) {
        break missingId;
      }

      id = R.id.ride_or_payment_status_icon;
      ImageView rideOrPaymentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (rideOrPaymentStatusIcon == null) {
        break missingId;
      }

      id = R.id.ride_or_payment_sum;
      TextView rideOrPaymentSum = ViewBindings.findChildViewById(rootView, id);
      if (rideOrPaymentSum == null) {
        break missingId;
      }

      id = R.id.ride_or_payment_title;
      TextView rideOrPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rideOrPaymentTitle == null) {
        break missingId;
      }

      // Fields are final and set only here, so this binding keeps referring to the views found
      // above for its whole lifetime.
      return new RideOrPaymentItemViewBinding((RideOrPaymentItemView) rootView,
          rideOrPaymentAttention, rideOrPaymentDescription, rideOrPaymentIcon,
          rideOrPaymentStatusIcon, rideOrPaymentSum, rideOrPaymentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
