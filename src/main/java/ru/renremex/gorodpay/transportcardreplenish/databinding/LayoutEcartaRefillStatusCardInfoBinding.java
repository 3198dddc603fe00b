/*
 * Binds the card-info block of the refill status screen: balance message, card description, long
 * balance text, a description container and an included card item. bind looks up the five children
 * in field order and wraps the included card_item view in CardInfoItemBinding as soon as it is
 * found. The holder is built only when all five are present. getRoot exposes the ConstraintLayout
 * so callers can place the block.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.cards.databinding.CardInfoItemBinding;
import ru.renremex.gorodpay.transportcardreplenish.R;

public final class LayoutEcartaRefillStatusCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceMessage;

  @NonNull
  public final TextView cardDescription;

  /**
   * Nested binding for the included card row; its inner views come through CardInfoItemBinding,
   * not through this class.
   */
  @NonNull
  public final CardInfoItemBinding cardItem;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView longBalance;

  private LayoutEcartaRefillStatusCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceMessage, @NonNull TextView cardDescription,
      @NonNull CardInfoItemBinding cardItem, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView longBalance) {
    this.rootView = rootView;
    this.balanceMessage = balanceMessage;
    this.cardDescription = cardDescription;
    this.cardItem = cardItem;
    this.descriptionLayout = descriptionLayout;
    this.longBalance = longBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcartaRefillStatusCardInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcartaRefillStatusCardInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ecarta_refill_status_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcartaRefillStatusCardInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name the first missing view.
    int id;
    missingId: {
      id = R.id.balance_message;
      TextView balanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (balanceMessage == null) {
        break missingId;
      }

      id = R.id.card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_item;
      View cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }
      // This nested bind runs before description_layout and long_balance are checked, so a later
      // missing view still throws after the card item was bound; nothing from that partial work is
      // kept.
      CardInfoItemBinding binding_cardItem = CardInfoItemBinding.bind(cardItem);

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.long_balance;
      TextView longBalance = ViewBindings.findChildViewById(rootView, id);
      if (longBalance == null) {
        break missingId;
      }

      return new LayoutEcartaRefillStatusCardInfoBinding((ConstraintLayout) rootView, balanceMessage,
          cardDescription, binding_cardItem, descriptionLayout, longBalance);
    }
    // Example: with card_item present but long_balance absent, id is R.id.long_balance at the
    // break, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
