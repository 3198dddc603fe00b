/*
 * Wraps the inflated dashboard_extended_transport_card_item layout and exposes its required
 * children as final fields, so callers reach them without repeated lookups. Both inflate paths
 * build the tree and hand it to bind. bind resolves each child by id in a fixed order, wraps the
 * card info child in its own nested binding, and throws a NullPointerException naming the first id
 * it cannot find. The root must be a DashboardExtendedTransportCardView, and that same object is
 * exposed both by getRoot() and as dashboardExtendedTransportCardContainer.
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
import ru.renremex.gorodpay.cards.presentation.view.DashboardExtendedTransportCardView;

public final class DashboardExtendedTransportCardItemBinding implements ViewBinding {
  @NonNull
  private final DashboardExtendedTransportCardView rootView;

  /**
   * Holds a nested binding built from the card_info_layout child by CardInfoItemBinding.bind, not
   * the raw child view.
   */
  @NonNull
  public final CardInfoItemBinding cardInfoLayout;

  /**
   * Always the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final DashboardExtendedTransportCardView dashboardExtendedTransportCardContainer;

  @NonNull
  public final ImageView dashboardExtendedTransportCardExpandedGroupIcon;

  @NonNull
  public final LinearLayout dashboardExtendedTransportCardTariffsContainer;

  private DashboardExtendedTransportCardItemBinding(
      @NonNull DashboardExtendedTransportCardView rootView,
      @NonNull CardInfoItemBinding cardInfoLayout,
      @NonNull DashboardExtendedTransportCardView dashboardExtendedTransportCardContainer,
      @NonNull ImageView dashboardExtendedTransportCardExpandedGroupIcon,
      @NonNull LinearLayout dashboardExtendedTransportCardTariffsContainer) {
    this.rootView = rootView;
    this.cardInfoLayout = cardInfoLayout;
    this.dashboardExtendedTransportCardContainer = dashboardExtendedTransportCardContainer;
    this.dashboardExtendedTransportCardExpandedGroupIcon = dashboardExtendedTransportCardExpandedGroupIcon;
    this.dashboardExtendedTransportCardTariffsContainer = dashboardExtendedTransportCardTariffsContainer;
  }

  @Override
  @NonNull
  public DashboardExtendedTransportCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardExtendedTransportCardItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attach false, so a parent only supplies layout params and the root is
   * attached by hand afterwards. With attachToParent true and a null parent, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DashboardExtendedTransportCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_extended_transport_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardExtendedTransportCardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // Lookups run in a fixed order and the first absent one wins. If both the icon and the tariffs
    // container are missing, id holds R.id.dashboard_extended_transport_card_expanded_group_icon
    // when the block is left, so only that name is reported.
    missingId: {
      id = R.id.card_info_layout;
      View cardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLayout == null) {
        break missingId;
      }
      CardInfoItemBinding binding_cardInfoLayout = CardInfoItemBinding.bind(cardInfoLayout);

      // findChildViewById searches only below the root, so the root is taken by a direct cast. A
      // root of any other type throws ClassCastException before the remaining lookups run.
      DashboardExtendedTransportCardView dashboardExtendedTransportCardContainer = (DashboardExtendedTransportCardView) rootView;

      id = R.id.dashboard_extended_transport_card_expanded_group_icon;
      ImageView dashboardExtendedTransportCardExpandedGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtendedTransportCardExpandedGroupIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_extended_transport_card_tariffs_container;
      LinearLayout dashboardExtendedTransportCardTariffsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardExtendedTransportCardTariffsContainer == null) {
        break missingId;
      }

      return new DashboardExtendedTransportCardItemBinding((DashboardExtendedTransportCardView) rootView, binding_cardInfoLayout, dashboardExtendedTransportCardContainer, dashboardExtendedTransportCardExpandedGroupIcon, dashboardExtendedTransportCardTariffsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
