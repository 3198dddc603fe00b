/*
 * Binds the dashboard_extended_bank_card_item layout, whose root is a DashboardExtendedBankCard.
 * bind first binds the included card info block through CardInfoItemBinding. It then takes the
 * root itself as the container, then looks up the expanded group icon and the tickets container,
 * throwing on the first id not found. The container field and getRoot return the same object, and
 * the nested binding is reached through cardInfoLayout.
 */
package ru.renremex.gorodpay.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.cards.R;
import ru.renremex.gorodpay.cards.presentation.view.DashboardExtendedBankCard;

public final class DashboardExtendedBankCardItemBinding implements ViewBinding {
  @NonNull
  private final DashboardExtendedBankCard rootView;

  @NonNull
  public final CardInfoItemBinding cardInfoLayout;

  /**
   * The same object as the root, set from the root cast rather than from an id lookup.
   */
  @NonNull
  public final DashboardExtendedBankCard dashboardExtendedBankCardContainer;

  @NonNull
  public final ImageView dashboardExtendedBankCardExpandedGroupIcon;

  /**
   * Typed as LinearLayout, so a child with this id of another view type makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout dashboardExtendedBankCardTicketsContainer;

  private DashboardExtendedBankCardItemBinding(@NonNull DashboardExtendedBankCard rootView,
      @NonNull CardInfoItemBinding cardInfoLayout,
      @NonNull DashboardExtendedBankCard dashboardExtendedBankCardContainer,
      @NonNull ImageView dashboardExtendedBankCardExpandedGroupIcon,
      @NonNull LinearLayout dashboardExtendedBankCardTicketsContainer) {
    this.rootView = rootView;
    this.cardInfoLayout = cardInfoLayout;
    this.dashboardExtendedBankCardContainer = dashboardExtendedBankCardContainer;
    this.dashboardExtendedBankCardExpandedGroupIcon = dashboardExtendedBankCardExpandedGroupIcon;
    this.dashboardExtendedBankCardTicketsContainer = dashboardExtendedBankCardTicketsContainer;
  }

  @Override
  @NonNull
  public DashboardExtendedBankCard getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardExtendedBankCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardExtendedBankCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_extended_bank_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardExtendedBankCardItemBinding bind(@NonNull View rootView) {
    // The first child that is not found ends up in the exception below, named by its id.
    int id;
    missingId: {
      id = R.id.card_info_layout;
      View cardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLayout == null) {
        break missingId;
      }
      // The nested bind runs first. A child missing inside the included layout throws from there,
      // naming that inner id, before the icon and the tickets container are checked.
      CardInfoItemBinding binding_cardInfoLayout = CardInfoItemBinding.bind(cardInfoLayout);

      // No lookup is needed because the container is the root. The cast throws ClassCastException
      // if the root has another type, and it runs before the remaining lookups.
      DashboardExtendedBankCard dashboardExtendedBankCardContainer = (DashboardExtendedBankCard) rootView;

      id = R.id.dashboard_extended_bank_card_expanded_group_icon;
      ImageView dashboardExtendedBankCardExpandedGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtendedBankCardExpandedGroupIcon == null) {
        break missingId;
      }

      // When both the icon and the tickets container are missing, the message names the icon,
      // which is checked first.
      id = R.id.dashboard_extended_bank_card_tickets_container;
      LinearLayout dashboardExtendedBankCardTicketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtendedBankCardTicketsContainer == null) {
        break missingId;
      }

      // The root is cast again here for the constructor; it is the same object already stored as
      // the container.
      return new DashboardExtendedBankCardItemBinding((DashboardExtendedBankCard) rootView,
          binding_cardInfoLayout, dashboardExtendedBankCardContainer,
          dashboardExtendedBankCardExpandedGroupIcon, dashboardExtendedBankCardTicketsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
