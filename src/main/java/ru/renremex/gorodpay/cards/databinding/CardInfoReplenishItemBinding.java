/*
 * Holds typed references to the five children of the card_info_replenish_item layout, whose root
 * is a CardInfoReplenishView. Both inflate methods build the layout and then call bind. bind
 * fetches each child by id in a fixed order and throws on the first one missing, so a returned
 * binding always has every field set.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.renremex.gorodpay.cards.R;
import ru.renremex.gorodpay.cards.presentation.view.CardInfoReplenishView;

public final class CardInfoReplenishItemBinding implements ViewBinding {
  @NonNull
  private final CardInfoReplenishView rootView;

  @NonNull
  public final ShimmerFrameLayout balanceShimmer;

  @NonNull
  public final TextView cardBalance;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private CardInfoReplenishItemBinding(@NonNull CardInfoReplenishView rootView,
      @NonNull ShimmerFrameLayout balanceShimmer, @NonNull TextView cardBalance,
      @NonNull ImageView cardImage, @NonNull TextView cardName, @NonNull TextView cardNumber) {
    this.rootView = rootView;
    this.balanceShimmer = balanceShimmer;
    this.cardBalance = cardBalance;
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
  }

  @Override
  @NonNull
  public CardInfoReplenishView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoReplenishItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root carries no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInfoReplenishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. Attaching,
    // when requested, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_info_replenish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoReplenishItemBinding bind(@NonNull View rootView) {
    // The first child that is not found ends up in the exception below, named by its id.
    int id;
    missingId: {
      // Lookups run in the order balance_shimmer, card_balance, card_image, card_name,
      // card_number. If two are missing, the message names the earlier one.
      id = R.id.balance_shimmer;
      ShimmerFrameLayout balanceShimmer = ViewBindings.findChildViewById(rootView, id);
      if (balanceShimmer == null) {
        break missingId;
      }

      id = R.id.card_balance;
      TextView cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // CardInfoReplenishView.
      return new CardInfoReplenishItemBinding((CardInfoReplenishView) rootView, balanceShimmer,
          cardBalance, cardImage, cardName, cardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
