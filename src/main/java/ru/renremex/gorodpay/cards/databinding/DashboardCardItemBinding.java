/*
 * Binds the dashboard_card_item layout, whose root is a DashboardCardItemView wrapping one
 * included card info block. bind resolves that block by id and binds it with CardInfoItemBinding,
 * then reuses the root itself as cardInfoContainer, so only one lookup can fail here.
 */
package ru.renremex.gorodpay.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.cards.R;
import ru.renremex.gorodpay.cards.presentation.view.DashboardCardItemView;

public final class DashboardCardItemBinding implements ViewBinding {
  @NonNull
  private final DashboardCardItemView rootView;

  @NonNull
  public final CardInfoItemBinding cardInfo;

  /**
   * Points at the same object that getRoot returns; no separate lookup is made for it.
   */
  @NonNull
  public final DashboardCardItemView cardInfoContainer;

  private DashboardCardItemBinding(@NonNull DashboardCardItemView rootView,
      @NonNull CardInfoItemBinding cardInfo, @NonNull DashboardCardItemView cardInfoContainer) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.cardInfoContainer = cardInfoContainer;
  }

  @Override
  @NonNull
  public DashboardCardItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCardItemBinding bind(@NonNull View rootView) {
    // The first child that is not found ends up in the exception below, named by its id.
    int id;
    missingId: {
      id = R.id.card_info;
      View cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }
      // A child missing inside the included layout throws from CardInfoItemBinding.bind with that
      // inner id before this method can return.
      CardInfoItemBinding binding_cardInfo = CardInfoItemBinding.bind(cardInfo);

      // The root is the container, so this step cannot fail for a missing view. It fails only
      // through the cast, with ClassCastException, when the root is not a DashboardCardItemView.
      DashboardCardItemView cardInfoContainer = (DashboardCardItemView) rootView;

      return new DashboardCardItemBinding((DashboardCardItemView) rootView, binding_cardInfo,
          cardInfoContainer);
    }
    // Only the card_info lookup can lead here, since it is the only step in this method that
    // breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
