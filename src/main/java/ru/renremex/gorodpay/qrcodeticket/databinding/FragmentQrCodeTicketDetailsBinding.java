/*
 * Binds the views of the QR-ticket details layout to typed fields, so a fragment can reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout detached and
 * hands the result to bind, or from bind directly for a view that is already inflated. bind looks
 * up the seven child views by id in a fixed order and builds the object only when all of them are
 * found. Otherwise it throws, naming the first id that is missing. getRoot returns the outer
 * LinearLayout.
 */
package ru.renremex.gorodpay.qrcodeticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.button.SmallButton;
import ru.renremex.gorodpay.qrcodeticket.R;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.view.QrTicketDetailsItemView;

/**
 * Every field is final and is set once in the private constructor, so an instance never points at
 * a layout that is only partly bound.
 */
public final class FragmentQrCodeTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyErrorStateView qrTicketDetailsErrorView;

  @NonNull
  public final CircularProgressIndicator qrTicketDetailsLoader;

  @NonNull
  public final SwipeRefreshLayout qrTicketDetailsSwipeRefresh;

  @NonNull
  public final QrTicketDetailsItemView qrTicketDetailsTicket;

  @NonNull
  public final MaterialToolbar qrTicketDetailsToolbar;

  @NonNull
  public final TextView qrTicketDetailsToolbarTitle;

  @NonNull
  public final SmallButton receiptButton;

  /**
   * Private so that bind is the only way to get an instance, and bind passes only views it has
   * found non-null.
   */
  private FragmentQrCodeTicketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyErrorStateView qrTicketDetailsErrorView,
      @NonNull CircularProgressIndicator qrTicketDetailsLoader,
      @NonNull SwipeRefreshLayout qrTicketDetailsSwipeRefresh,
      @NonNull QrTicketDetailsItemView qrTicketDetailsTicket,
      @NonNull MaterialToolbar qrTicketDetailsToolbar,
      @NonNull TextView qrTicketDetailsToolbarTitle, @NonNull SmallButton receiptButton) {
    this.rootView = rootView;
    this.qrTicketDetailsErrorView = qrTicketDetailsErrorView;
    this.qrTicketDetailsLoader = qrTicketDetailsLoader;
    this.qrTicketDetailsSwipeRefresh = qrTicketDetailsSwipeRefresh;
    this.qrTicketDetailsTicket = qrTicketDetailsTicket;
    this.qrTicketDetailsToolbar = qrTicketDetailsToolbar;
    this.qrTicketDetailsToolbarTitle = qrTicketDetailsToolbarTitle;
    this.receiptButton = receiptButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutParams from a container are not resolved for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach, then adds the view by
    // hand. With attachToRoot true, LayoutInflater would return the parent rather than the
    // inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_qr_code_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeTicketDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // The labelled block is left either by the return at its end or by a break. Only a break
    // reaches the throw below, and id then holds the id that failed. For example, if the loader is
    // absent, id is R.id.qr_ticket_details_loader, because the error view check has already
    // passed.
    missingId: {
      id = R.id.qr_ticket_details_error_view;
      EmptyErrorStateView qrTicketDetailsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsErrorView == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_loader;
      CircularProgressIndicator qrTicketDetailsLoader = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsLoader == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_swipe_refresh;
      SwipeRefreshLayout qrTicketDetailsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_ticket;
      QrTicketDetailsItemView qrTicketDetailsTicket = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsTicket == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_toolbar;
      MaterialToolbar qrTicketDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_toolbar_title;
      TextView qrTicketDetailsToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsToolbarTitle == null) {
        break missingId;
      }

      id = R.id.receipt_button;
      SmallButton receiptButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, so a root of another type fails here
      // with ClassCastException rather than NullPointerException.
      return new FragmentQrCodeTicketDetailsBinding((LinearLayout) rootView, qrTicketDetailsErrorView,
          qrTicketDetailsLoader, qrTicketDetailsSwipeRefresh, qrTicketDetailsTicket,
          qrTicketDetailsToolbar, qrTicketDetailsToolbarTitle, receiptButton);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
