/*
 * Resolves the views of the fragment_extended_replenish layout once and exposes them as final
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind checks
 * eighteen required ids in a fixed order and wraps the three included layouts (card info, current
 * tariff, troika transport) in their own bindings. The private constructor runs only when every id
 * resolves. On the first missing id, bind throws a NullPointerException carrying that id's
 * resource name, so a returned instance never has a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.cards.databinding.CardInfoReplenishItemBinding;
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.button.ActionButton;
import ru.renremex.gorodpay.coreui.view.button.ButtonToggleGroup;
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutView;
import ru.renremex.gorodpay.transportcardreplenish.R;

/**
 * A ViewBinding, so the root view is available through getRoot for code that only knows the
 * interface.
 */
public final class FragmentExtendedReplenishBinding implements ViewBinding {
  /**
   * Private root; bind requires it to be a ConstraintLayout and casts to that type only after
   * every child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Binding of the include with id card_info_replenish_item_layout, made by
   * CardInfoReplenishItemBinding.bind on the view found there; the views inside the include are
   * reached through it.
   */
  @NonNull
  public final CardInfoReplenishItemBinding cardInfoReplenishItemLayout;

  @NonNull
  public final MaterialToolbar cardToolbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final NestedScrollView contentLayout;

  /**
   * Nested binding built from the view with id current_tariff through
   * ItemTroikaCurrentTariffBinding.bind, so its inner views belong to that binding.
   */
  @NonNull
  public final ItemTroikaCurrentTariffBinding currentTariff;

  @NonNull
  public final EmptyErrorStateView extendedReplenishEmptyState;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final PaymentTypeLayoutView paymentLayout;

  @NonNull
  public final ActionButton showTariffsButton;

  @NonNull
  public final ViewPager2 tabsViewPager;

  @NonNull
  public final MaterialButton tatTypeTariffBtn;

  @NonNull
  public final LinearLayout toolbarContentLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Nested binding for the include with id troika_transport; the field is named after that id
   * while its type is the same TransportInfoLayoutBinding used for other layouts.
   */
  @NonNull
  public final TransportInfoLayoutBinding troikaTransport;

  @NonNull
  public final ButtonToggleGroup typesTariffToggleGroup;

  @NonNull
  public final MaterialButton unifiedTypeTariffBtn;

  @NonNull
  public final MaterialButton walletTypeTariffBtn;

  /**
   * Only bind calls this, with each argument already null-checked and in the same order as the
   * fields it fills.
   */
  private FragmentExtendedReplenishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CardInfoReplenishItemBinding cardInfoReplenishItemLayout,
      @NonNull MaterialToolbar cardToolbarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NestedScrollView contentLayout,
      @NonNull ItemTroikaCurrentTariffBinding currentTariff,
      @NonNull EmptyErrorStateView extendedReplenishEmptyState,
      @NonNull CircularProgressIndicator loading, @NonNull PaymentTypeLayoutView paymentLayout,
      @NonNull ActionButton showTariffsButton, @NonNull ViewPager2 tabsViewPager,
      @NonNull MaterialButton tatTypeTariffBtn, @NonNull LinearLayout toolbarContentLayout,
      @NonNull TextView toolbarTitle, @NonNull TransportInfoLayoutBinding troikaTransport,
      @NonNull ButtonToggleGroup typesTariffToggleGroup,
      @NonNull MaterialButton unifiedTypeTariffBtn, @NonNull MaterialButton walletTypeTariffBtn) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.cardInfoReplenishItemLayout = cardInfoReplenishItemLayout;
    this.cardToolbarLayout = cardToolbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentLayout = contentLayout;
    this.currentTariff = currentTariff;
    this.extendedReplenishEmptyState = extendedReplenishEmptyState;
    this.loading = loading;
    this.paymentLayout = paymentLayout;
    this.showTariffsButton = showTariffsButton;
    this.tabsViewPager = tabsViewPager;
    this.tatTypeTariffBtn = tatTypeTariffBtn;
    this.toolbarContentLayout = toolbarContentLayout;
    this.toolbarTitle = toolbarTitle;
    this.troikaTransport = troikaTransport;
    this.typesTariffToggleGroup = typesTariffToggleGroup;
    this.unifiedTypeTariffBtn = unifiedTypeTariffBtn;
    this.walletTypeTariffBtn = walletTypeTariffBtn;
  }

  /**
   * Gives back the view passed to bind, which inflate attaches to parent first when attachToParent
   * is true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment, so the root has
   * no container layout params.
   */
  @NonNull
  public static FragmentExtendedReplenishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so parent only supplies layout params; when attachToParent
   * is true, this method adds the view itself, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentExtendedReplenishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_extended_replenish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment precedes binding, so a root lacking a required id still ends up inside parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentExtendedReplenishBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    // The first failing check decides the reported id: with current_tariff and loading both
    // absent, the message names current_tariff, since that lookup comes earlier and ends the
    // block.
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
      // Wrapping happens immediately after the null check, before any later lookup, so the nested
      // binding is created even if a later view turns out missing.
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

      id = R.id.current_tariff;
      View currentTariff = ViewBindings.findChildViewById(rootView, id);
      if (currentTariff == null) {
        break missingId;
      }
      ItemTroikaCurrentTariffBinding binding_currentTariff = ItemTroikaCurrentTariffBinding.bind(currentTariff);

      id = R.id.extended_replenish_empty_state;
      EmptyErrorStateView extendedReplenishEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (extendedReplenishEmptyState == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      PaymentTypeLayoutView paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.show_tariffs_button;
      ActionButton showTariffsButton = ViewBindings.findChildViewById(rootView, id);
      if (showTariffsButton == null) {
        break missingId;
      }

      id = R.id.tabs_view_pager;
      ViewPager2 tabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabsViewPager == null) {
        break missingId;
      }

      id = R.id.tat_type_tariff_btn;
      MaterialButton tatTypeTariffBtn = ViewBindings.findChildViewById(rootView, id);
      if (tatTypeTariffBtn == null) {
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

      id = R.id.troika_transport;
      View troikaTransport = ViewBindings.findChildViewById(rootView, id);
      if (troikaTransport == null) {
        break missingId;
      }
      TransportInfoLayoutBinding binding_troikaTransport = TransportInfoLayoutBinding.bind(troikaTransport);

      id = R.id.types_tariff_toggle_group;
      ButtonToggleGroup typesTariffToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (typesTariffToggleGroup == null) {
        break missingId;
      }

      id = R.id.unified_type_tariff_btn;
      MaterialButton unifiedTypeTariffBtn = ViewBindings.findChildViewById(rootView, id);
      if (unifiedTypeTariffBtn == null) {
        break missingId;
      }

      id = R.id.wallet_type_tariff_btn;
      MaterialButton walletTypeTariffBtn = ViewBindings.findChildViewById(rootView, id);
      if (walletTypeTariffBtn == null) {
        break missingId;
      }

      // All eighteen lookups have passed here; only now is the root cast, so a wrong root type
      // surfaces as a ClassCastException after the id checks.
      return new FragmentExtendedReplenishBinding((ConstraintLayout) rootView, appbarLayout,
          binding_cardInfoReplenishItemLayout, cardToolbarLayout, collapsingToolbarLayout,
          contentLayout, binding_currentTariff, extendedReplenishEmptyState, loading, paymentLayout,
          showTariffsButton, tabsViewPager, tatTypeTariffBtn, toolbarContentLayout, toolbarTitle,
          binding_troikaTransport, typesTariffToggleGroup, unifiedTypeTariffBtn, walletTypeTariffBtn);
    }
    // Only a break reaches this point, leaving id at the lookup that failed; its resource name, in
    // package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole bind fails and no binding is returned, so callers never see some views set and
    // others missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
