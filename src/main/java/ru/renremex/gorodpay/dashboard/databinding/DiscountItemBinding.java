/*
 * Binds the discount row layout, rooted at a ConstraintLayout, to seven typed child views: two
 * icons, an info container and four text views. inflate creates the row and hands its root to
 * bind. bind looks the children up one by one and builds the binding only when all seven exist;
 * otherwise it reports the first id it could not find.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;

/**
 * Holds direct references, so a row can be updated without repeated view searches. The fields are
 * final and set once by the private constructor, so instances come only from bind.
 */
public final class DiscountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attentionIcon;

  @NonNull
  public final LinearLayout discountInfoContainer;

  @NonNull
  public final TextView discountName;

  @NonNull
  public final TextView discountResidualSum;

  @NonNull
  public final TextView discountStateUpdate;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final TextView refreshHelpText;

  private DiscountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attentionIcon, @NonNull LinearLayout discountInfoContainer,
      @NonNull TextView discountName, @NonNull TextView discountResidualSum,
      @NonNull TextView discountStateUpdate, @NonNull ImageView productIcon,
      @NonNull TextView refreshHelpText) {
    this.rootView = rootView;
    this.attentionIcon = attentionIcon;
    this.discountInfoContainer = discountInfoContainer;
    this.discountName = discountName;
    this.discountResidualSum = discountResidualSum;
    this.discountStateUpdate = discountStateUpdate;
    this.productIcon = productIcon;
    this.refreshHelpText = refreshHelpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root of the row XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row root rather than parent. The manual addView
    // keeps that true when attaching, so bind always gets the row root.
    View root = inflater.inflate(R.layout.discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in `id`.
    int id;
    missingId: {
      // Children are checked in a fixed order, and each step stores its id before the lookup, so
      // the break carries exactly that id out of the block. For example, with attention_icon and
      // discount_info_container present but discount_name missing, control breaks with id equal to
      // R.id.discount_name.
      id = R.id.attention_icon;
      ImageView attentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (attentionIcon == null) {
        break missingId;
      }

      id = R.id.discount_info_container;
      LinearLayout discountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoContainer == null) {
        break missingId;
      }

      id = R.id.discount_name;
      TextView discountName = ViewBindings.findChildViewById(rootView, id);
      if (discountName == null) {
        break missingId;
      }

      id = R.id.discount_residual_sum;
      TextView discountResidualSum = ViewBindings.findChildViewById(rootView, id);
      if (discountResidualSum == null) {
        break missingId;
      }

      id = R.id.discount_state_update;
      TextView discountStateUpdate = ViewBindings.findChildViewById(rootView, id);
      if (discountStateUpdate == null) {
        break missingId;
      }

      id = R.id.product_icon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.refresh_help_text;
      TextView refreshHelpText = ViewBindings.findChildViewById(rootView, id);
      if (refreshHelpText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type ends in
      // ClassCastException here, after all seven children were found.
      return new DiscountItemBinding((ConstraintLayout) rootView, attentionIcon,
          discountInfoContainer, discountName, discountResidualSum, discountStateUpdate, productIcon,
          refreshHelpText);
    }
    // Only reached through a break, because the block returns on success. The message carries the
    // full resource name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
