/*
 * Keeps direct references to the views of the fragment_ecarta_replenish layout so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * resolves all twenty-one required ids under the root and wraps the three included layouts in
 * their own bindings. It creates an instance only when every lookup succeeds, so each public field
 * is non-null on any returned object. When an id is absent, bind throws a NullPointerException
 * that names the id, and no binding is produced.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.renremex.gorodpay.cards.databinding.CardInfoReplenishItemBinding;
import ru.renremex.gorodpay.coreui.view.button.ButtonToggleGroup;
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutView;
import ru.renremex.gorodpay.transportcardreplenish.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * any of the view fields below.
 */
public final class FragmentEcartaReplenishBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Holds the binding of an included layout rather than a View; it is built by passing the view
   * found under card_info_replenish_item_layout to CardInfoReplenishItemBinding.bind, and its own
   * fields reach the views inside that include.
   */
  @NonNull
  public final CardInfoReplenishItemBinding cardInfoReplenishItemLayout;

  @NonNull
  public final MaterialToolbar cardToolbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final ViewSwitcher contentSwitcher;

  @NonNull
  public final PaymentTypeLayoutView paymentLayout;

  /**
   * Also a nested binding of an included layout, made from the view with id tarrif_wallet_item;
   * the field keeps the id's spelling.
   */
  @NonNull
  public final ItemTariffWalletBinding tarrifWalletItem;

  @NonNull
  public final LinearLayout ticketContent;

  @NonNull
  public final MaterialButton ticketTypeTariffBtn;

  @NonNull
  public final TextView ticketUnavailable;

  @NonNull
  public final TextView ticketWarning;

  @NonNull
  public final RecyclerView ticketsRecyclerView;

  @NonNull
  public final LinearLayout toolbarContentLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Nested binding wrapping the included view with id transport_info, so its inner views are
   * reached through this object and not through the root.
   */
  @NonNull
  public final TransportInfoLayoutBinding transportInfo;

  @NonNull
  public final ButtonToggleGroup typesTariffToggleGroup;

  @NonNull
  public final LinearLayout walletContent;

  @NonNull
  public final MaterialButton walletTypeTariffBtn;

  @NonNull
  public final TextView walletUnavailable;

  @NonNull
  public final TextView walletWarning;

  /**
   * Private, so instances come only from bind, which passes arguments in field order after each
   * has passed its null check.
   */
  private FragmentEcartaReplenishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CardInfoReplenishItemBinding cardInfoReplenishItemLayout,
      @NonNull MaterialToolbar cardToolbarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NestedScrollView contentLayout, @NonNull ViewSwitcher contentSwitcher,
      @NonNull PaymentTypeLayoutView paymentLayout,
      @NonNull ItemTariffWalletBinding tarrifWalletItem, @NonNull LinearLayout ticketContent,
      @NonNull MaterialButton ticketTypeTariffBtn, @NonNull TextView ticketUnavailable,
      @NonNull TextView ticketWarning, @NonNull RecyclerView ticketsRecyclerView,
      @NonNull LinearLayout toolbarContentLayout, @NonNull TextView toolbarTitle,
      @NonNull TransportInfoLayoutBinding transportInfo,
      @NonNull ButtonToggleGroup typesTariffToggleGroup, @NonNull LinearLayout walletContent,
      @NonNull MaterialButton walletTypeTariffBtn, @NonNull TextView walletUnavailable,
      @NonNull TextView walletWarning) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.cardInfoReplenishItemLayout = cardInfoReplenishItemLayout;
    this.cardToolbarLayout = cardToolbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentLayout = contentLayout;
    this.contentSwitcher = contentSwitcher;
    this.paymentLayout = paymentLayout;
    this.tarrifWalletItem = tarrifWalletItem;
    this.ticketContent = ticketContent;
    this.ticketTypeTariffBtn = ticketTypeTariffBtn;
    this.ticketUnavailable = ticketUnavailable;
    this.ticketWarning = ticketWarning;
    this.ticketsRecyclerView = ticketsRecyclerView;
    this.toolbarContentLayout = toolbarContentLayout;
    this.toolbarTitle = toolbarTitle;
    this.transportInfo = transportInfo;
    this.typesTariffToggleGroup = typesTariffToggleGroup;
    this.walletContent = walletContent;
    this.walletTypeTariffBtn = walletTypeTariffBtn;
    this.walletUnavailable = walletUnavailable;
    this.walletWarning = walletWarning;
  }

  /**
   * Returns exactly the view given to bind; after inflate with attachToParent true, that root is
   * already a child of parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached, so the
   * caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentEcartaReplenishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater derive layout params from parent
   * while attachment stays here; attachToParent true therefore requires a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentEcartaReplenishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ecarta_replenish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout missing a required id is still added to parent
    // before the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids and whose own type is ConstraintLayout, not
   * only a view made by inflate.
   */
  @NonNull
  public static FragmentEcartaReplenishBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups run in a fixed order and the first null ends the block: if both ticket_warning and
    // wallet_warning are absent, only ticket_warning is reported, because the block is left at
    // that earlier check.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.card_info_replenish_item_layout;
      View cardInfoReplenishItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoReplenishItemLayout == null) {
        break missingId;
      }
      // The include is wrapped at once, before the next lookup, so this nested binding already
      // exists even when a later id is missing and the whole bind fails.
      CardInfoReplenishItemBinding binding_cardInfoReplenishItemLayout = CardInfoReplenishItemBinding.bind(cardInfoReplenishItemLayout);

      id = R.id.card_toolbar_layout;
      MaterialToolbar cardToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardToolbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_switcher;
      ViewSwitcher contentSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitcher == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      PaymentTypeLayoutView paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.tarrif_wallet_item;
      View tarrifWalletItem = ViewBindings.findChildViewById(rootView, id);
      if (tarrifWalletItem == null) {
        break missingId;
      }
      ItemTariffWalletBinding binding_tarrifWalletItem = ItemTariffWalletBinding.bind(tarrifWalletItem);

      id = R.id.ticket_content;
      LinearLayout ticketContent = ViewBindings.findChildViewById(rootView, id);
      if (ticketContent == null) {
        break missingId;
      }

      id = R.id.ticket_type_tariff_btn;
      MaterialButton ticketTypeTariffBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeTariffBtn == null) {
        break missingId;
      }

      id = R.id.ticket_unavailable;
      TextView ticketUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (ticketUnavailable == null) {
        break missingId;
      }

      id = R.id.ticket_warning;
      TextView ticketWarning = ViewBindings.findChildViewById(rootView, id);
      if (ticketWarning == null) {
        break missingId;
      }

      id = R.id.tickets_recycler_view;
      RecyclerView ticketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_content_layout;
      LinearLayout toolbarContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.transport_info;
      View transportInfo = ViewBindings.findChildViewById(rootView, id);
      if (transportInfo == null) {
        break missingId;
      }
      TransportInfoLayoutBinding binding_transportInfo = TransportInfoLayoutBinding.bind(transportInfo);

      id = R.id.types_tariff_toggle_group;
      ButtonToggleGroup typesTariffToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (typesTariffToggleGroup == null) {
        break missingId;
      }

      id = R.id.wallet_content;
      LinearLayout walletContent = ViewBindings.findChildViewById(rootView, id);
      if (walletContent == null) {
        break missingId;
      }

      id = R.id.wallet_type_tariff_btn;
      MaterialButton walletTypeTariffBtn = ViewBindings.findChildViewById(rootView, id);
      if (walletTypeTariffBtn == null) {
        break missingId;
      }

      id = R.id.wallet_unavailable;
      TextView walletUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (walletUnavailable == null) {
        break missingId;
      }

      id = R.id.wallet_warning;
      TextView walletWarning = ViewBindings.findChildViewById(rootView, id);
      if (walletWarning == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a missing id is reported ahead of a
      // root of the wrong type, which would instead end in a ClassCastException here.
      return new FragmentEcartaReplenishBinding((ConstraintLayout) rootView, appbarLayout,
          binding_cardInfoReplenishItemLayout, cardToolbarLayout, collapsingToolbarLayout,
          contentLayout, contentSwitcher, paymentLayout, binding_tarrifWalletItem, ticketContent,
          ticketTypeTariffBtn, ticketUnavailable, ticketWarning, ticketsRecyclerView,
          toolbarContentLayout, toolbarTitle, binding_transportInfo, typesTariffToggleGroup,
          walletContent, walletTypeTariffBtn, walletUnavailable, walletWarning);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // gives the package:type/entry form, for example a name ending in id/ticket_warning when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the caller gets either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
