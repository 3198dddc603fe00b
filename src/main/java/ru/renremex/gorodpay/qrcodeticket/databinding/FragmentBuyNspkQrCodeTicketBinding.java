/*
 * Binds the NSPK ticket purchase screen layout, a frame holding a full-screen waiting message and
 * an error state view. Both inflate overloads inflate without attaching, optionally add the result
 * to the parent, and then pass the root to bind. bind checks that both children exist before
 * casting the root to FrameLayout and storing everything in final fields.
 */
package ru.renremex.gorodpay.qrcodeticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageView;
import ru.renremex.gorodpay.qrcodeticket.R;

public final class FragmentBuyNspkQrCodeTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GpbFullScreenMessageView buyNspkTicketAwaitView;

  @NonNull
  public final EmptyErrorStateView buyNspkTicketErrorView;

  private FragmentBuyNspkQrCodeTicketBinding(@NonNull FrameLayout rootView,
      @NonNull GpbFullScreenMessageView buyNspkTicketAwaitView,
      @NonNull EmptyErrorStateView buyNspkTicketErrorView) {
    this.rootView = rootView;
    this.buyNspkTicketAwaitView = buyNspkTicketAwaitView;
    this.buyNspkTicketErrorView = buyNspkTicketErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyNspkQrCodeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyNspkQrCodeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root without
    // attaching it; attaching is done by hand below, only when asked.
    View root = inflater.inflate(R.layout.fragment_buy_nspk_qr_code_ticket, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyNspkQrCodeTicketBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.buy_nspk_ticket_await_view;
      GpbFullScreenMessageView buyNspkTicketAwaitView = ViewBindings.findChildViewById(rootView, id);
      if (buyNspkTicketAwaitView == null) {
        break missingId;
      }

      id = R.id.buy_nspk_ticket_error_view;
      EmptyErrorStateView buyNspkTicketErrorView = ViewBindings.findChildViewById(rootView, id);
      if (buyNspkTicketErrorView == null) {
        break missingId;
      }

      // Reached only after both children were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentBuyNspkQrCodeTicketBinding((FrameLayout) rootView, buyNspkTicketAwaitView,
          buyNspkTicketErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
