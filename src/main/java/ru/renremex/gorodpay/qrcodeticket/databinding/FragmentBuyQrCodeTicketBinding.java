/*
 * Binds the main QR ticket purchase screen: a LinearLayout root with a toolbar and its title, a
 * content container with route, carrier, tariff and payment views, a loader, and separate waiting,
 * success and error views. inflate always inflates detached, adds the root to the parent only on
 * request, and hands it to bind. bind resolves eleven children by id in a fixed order and stops at
 * the first one missing. Only when all are found does it cast the root to LinearLayout and build
 * the binding, so every public field is non-null afterwards.
 */
package ru.renremex.gorodpay.qrcodeticket.databinding;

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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageView;
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutView;
import ru.renremex.gorodpay.qrcodeticket.R;
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.view.BuyTicketTariffInfoItemView;

public final class FragmentBuyQrCodeTicketBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as LinearLayout so callers need no cast; this relies on the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GpbFullScreenMessageView buyTicketAwaitView;

  @NonNull
  public final TextView buyTicketCarrierInfo;

  @NonNull
  public final ConstraintLayout buyTicketContentContainer;

  @NonNull
  public final EmptyErrorStateView buyTicketErrorView;

  @NonNull
  public final CircularProgressIndicator buyTicketLoader;

  @NonNull
  public final PaymentTypeLayoutView buyTicketPaymentLayout;

  @NonNull
  public final TextView buyTicketRouteInfo;

  @NonNull
  public final GpbFullScreenMessageView buyTicketSuccessView;

  /**
   * A view of another class found under buy_ticket_tariff_info throws ClassCastException at lookup
   * instead of being reported as missing.
   */
  @NonNull
  public final BuyTicketTariffInfoItemView buyTicketTariffInfo;

  @NonNull
  public final MaterialToolbar buyTicketToolbar;

  @NonNull
  public final TextView buyTicketToolbarTitle;

  /**
   * Private so instances come only from bind, which guarantees all eleven views exist; arguments
   * follow the same order as the fields.
   */
  private FragmentBuyQrCodeTicketBinding(@NonNull LinearLayout rootView,
      @NonNull GpbFullScreenMessageView buyTicketAwaitView, @NonNull TextView buyTicketCarrierInfo,
      @NonNull ConstraintLayout buyTicketContentContainer,
      @NonNull EmptyErrorStateView buyTicketErrorView,
      @NonNull CircularProgressIndicator buyTicketLoader,
      @NonNull PaymentTypeLayoutView buyTicketPaymentLayout, @NonNull TextView buyTicketRouteInfo,
      @NonNull GpbFullScreenMessageView buyTicketSuccessView,
      @NonNull BuyTicketTariffInfoItemView buyTicketTariffInfo,
      @NonNull MaterialToolbar buyTicketToolbar, @NonNull TextView buyTicketToolbarTitle) {
    this.rootView = rootView;
    this.buyTicketAwaitView = buyTicketAwaitView;
    this.buyTicketCarrierInfo = buyTicketCarrierInfo;
    this.buyTicketContentContainer = buyTicketContentContainer;
    this.buyTicketErrorView = buyTicketErrorView;
    this.buyTicketLoader = buyTicketLoader;
    this.buyTicketPaymentLayout = buyTicketPaymentLayout;
    this.buyTicketRouteInfo = buyTicketRouteInfo;
    this.buyTicketSuccessView = buyTicketSuccessView;
    this.buyTicketTariffInfo = buyTicketTariffInfo;
    this.buyTicketToolbar = buyTicketToolbar;
    this.buyTicketToolbarTitle = buyTicketToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyQrCodeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyQrCodeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout parameters here; the false flag keeps the
    // inflater from attaching.
    View root = inflater.inflate(R.layout.fragment_buy_qr_code_ticket, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent; with null, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyQrCodeTicketBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical id order. If both buy_ticket_loader and buy_ticket_toolbar are
      // missing, only buy_ticket_loader is reported, because the block exits at the first failure.
      id = R.id.buy_ticket_await_view;
      GpbFullScreenMessageView buyTicketAwaitView = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketAwaitView == null) {
        break missingId;
      }

      id = R.id.buy_ticket_carrier_info;
      TextView buyTicketCarrierInfo = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketCarrierInfo == null) {
        break missingId;
      }

      id = R.id.buy_ticket_content_container;
      ConstraintLayout buyTicketContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketContentContainer == null) {
        break missingId;
      }

      id = R.id.buy_ticket_error_view;
      EmptyErrorStateView buyTicketErrorView = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketErrorView == null) {
        break missingId;
      }

      id = R.id.buy_ticket_loader;
      CircularProgressIndicator buyTicketLoader = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketLoader == null) {
        break missingId;
      }

      id = R.id.buy_ticket_payment_layout;
      PaymentTypeLayoutView buyTicketPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketPaymentLayout == null) {
        break missingId;
      }

      id = R.id.buy_ticket_route_info;
      TextView buyTicketRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketRouteInfo == null) {
        break missingId;
      }

      id = R.id.buy_ticket_success_view;
      GpbFullScreenMessageView buyTicketSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketSuccessView == null) {
        break missingId;
      }

      id = R.id.buy_ticket_tariff_info;
      BuyTicketTariffInfoItemView buyTicketTariffInfo = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketTariffInfo == null) {
        break missingId;
      }

      id = R.id.buy_ticket_toolbar;
      MaterialToolbar buyTicketToolbar = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketToolbar == null) {
        break missingId;
      }

      id = R.id.buy_ticket_toolbar_title;
      TextView buyTicketToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentBuyQrCodeTicketBinding((LinearLayout) rootView, buyTicketAwaitView,
          buyTicketCarrierInfo, buyTicketContentContainer, buyTicketErrorView, buyTicketLoader,
          buyTicketPaymentLayout, buyTicketRouteInfo, buyTicketSuccessView, buyTicketTariffInfo,
          buyTicketToolbar, buyTicketToolbarTitle);
    }
    // For a missing buy_ticket_route_info, id still holds that id and the message ends with
    // id/buy_ticket_route_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
