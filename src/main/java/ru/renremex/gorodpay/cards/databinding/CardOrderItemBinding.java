/*
 * Binds the card_order_item layout: a CardOrderView root holding a drag icon and an included card
 * info block. bind finds the included block by id and hands it to CardInfoItemBinding.bind, so the
 * block's own views are reached through cardInfoLayout rather than through fields on this class.
 */
package ru.renremex.gorodpay.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.cards.R;
import ru.renremex.gorodpay.cards.presentation.view.CardOrderView;

public final class CardOrderItemBinding implements ViewBinding {
  @NonNull
  private final CardOrderView rootView;

  /**
   * The included layout's own binding. Its root is the view found under card_info_layout.
   */
  @NonNull
  public final CardInfoItemBinding cardInfoLayout;

  @NonNull
  public final ImageView dragIcon;

  private CardOrderItemBinding(@NonNull CardOrderView rootView,
      @NonNull CardInfoItemBinding cardInfoLayout, @NonNull ImageView dragIcon) {
    this.rootView = rootView;
    this.cardInfoLayout = cardInfoLayout;
    this.dragIcon = dragIcon;
  }

  @Override
  @NonNull
  public CardOrderView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOrderItemBinding bind(@NonNull View rootView) {
    // The first child that is not found ends up in the exception below, named by its id.
    int id;
    missingId: {
      id = R.id.card_info_layout;
      View cardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLayout == null) {
        break missingId;
      }
      // The nested bind runs before drag_icon is looked up. A child missing inside the included
      // layout therefore throws from CardInfoItemBinding first, naming that inner id, even if
      // drag_icon is also absent.
      CardInfoItemBinding binding_cardInfoLayout = CardInfoItemBinding.bind(cardInfoLayout);

      id = R.id.drag_icon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      // Casting the root to CardOrderView is the last step and throws ClassCastException for any
      // other root type.
      return new CardOrderItemBinding((CardOrderView) rootView, binding_cardInfoLayout, dragIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
