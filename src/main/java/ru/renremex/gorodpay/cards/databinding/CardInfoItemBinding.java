/*
 * Holds typed references to the eleven children of the card_info_item layout, whose root is a
 * CardInfoView. Both inflate methods build the layout and end in bind, which looks up each
 * required child by id in a fixed order and stops at the first absent one. Other bindings in this
 * package call bind on an included copy of this layout, so a child missing here also fails their
 * bind.
 */
package ru.renremex.gorodpay.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.renremex.gorodpay.cards.R;
import ru.renremex.gorodpay.cards.presentation.view.CardInfoView;

/**
 * Every public field is assigned once in the constructor and is non-null whenever bind returns.
 */
public final class CardInfoItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as CardInfoView so callers get the custom
   * view without a cast.
   */
  @NonNull
  private final CardInfoView rootView;

  @NonNull
  public final TextView attentionItem;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ShimmerFrameLayout balanceShimmer;

  @NonNull
  public final ImageView cardIconGpb;

  @NonNull
  public final TextView cardNameGpb;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final FrameLayout lockCardCover;

  @NonNull
  public final ImageView lockIconGpb;

  @NonNull
  public final ConstraintLayout nameGroup;

  @NonNull
  public final TextView numberMaskGpb;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private CardInfoItemBinding(@NonNull CardInfoView rootView, @NonNull TextView attentionItem,
      @NonNull TextView balance, @NonNull ShimmerFrameLayout balanceShimmer,
      @NonNull ImageView cardIconGpb, @NonNull TextView cardNameGpb, @NonNull TextView description,
      @NonNull ConstraintLayout imageLayout, @NonNull FrameLayout lockCardCover,
      @NonNull ImageView lockIconGpb, @NonNull ConstraintLayout nameGroup,
      @NonNull TextView numberMaskGpb) {
    this.rootView = rootView;
    this.attentionItem = attentionItem;
    this.balance = balance;
    this.balanceShimmer = balanceShimmer;
    this.cardIconGpb = cardIconGpb;
    this.cardNameGpb = cardNameGpb;
    this.description = description;
    this.imageLayout = imageLayout;
    this.lockCardCover = lockCardCover;
    this.lockIconGpb = lockIconGpb;
    this.nameGroup = nameGroup;
    this.numberMaskGpb = numberMaskGpb;
  }

  @Override
  @NonNull
  public CardInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams for that parent,
    // but attachToRoot is false so the call returns the layout root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.card_info_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoItemBinding bind(@NonNull View rootView) {
    // The first child that is not found ends up in the exception below, named by its id.
    int id;
    missingId: {
      // id is set before each lookup, so a break always names the view just searched for; for
      // example, if balance is absent, id equals R.id.balance when the message is built.
      id = R.id.attention_item;
      // findChildViewById searches only below the root, so the root's own id never matches.
      // Assigning the result to a TextView throws ClassCastException if the view with that id has
      // another type.
      TextView attentionItem = ViewBindings.findChildViewById(rootView, id);
      if (attentionItem == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_shimmer;
      ShimmerFrameLayout balanceShimmer = ViewBindings.findChildViewById(rootView, id);
      if (balanceShimmer == null) {
        break missingId;
      }

      id = R.id.card_icon_gpb;
      ImageView cardIconGpb = ViewBindings.findChildViewById(rootView, id);
      if (cardIconGpb == null) {
        break missingId;
      }

      id = R.id.card_name_gpb;
      TextView cardNameGpb = ViewBindings.findChildViewById(rootView, id);
      if (cardNameGpb == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.lock_card_cover;
      FrameLayout lockCardCover = ViewBindings.findChildViewById(rootView, id);
      if (lockCardCover == null) {
        break missingId;
      }

      id = R.id.lock_icon_gpb;
      ImageView lockIconGpb = ViewBindings.findChildViewById(rootView, id);
      if (lockIconGpb == null) {
        break missingId;
      }

      id = R.id.name_group;
      ConstraintLayout nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }

      id = R.id.number_mask_gpb;
      TextView numberMaskGpb = ViewBindings.findChildViewById(rootView, id);
      if (numberMaskGpb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a CardInfoView,
      // and it runs only after all eleven lookups succeed.
      return new CardInfoItemBinding((CardInfoView) rootView, attentionItem, balance,
          balanceShimmer, cardIconGpb, cardNameGpb, description, imageLayout, lockCardCover,
          lockIconGpb, nameGroup, numberMaskGpb);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
