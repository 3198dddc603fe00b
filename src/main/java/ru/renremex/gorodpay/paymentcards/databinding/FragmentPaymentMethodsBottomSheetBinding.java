/*
 * View binding for the payment methods bottom sheet layout, rooted at a FrameLayout. inflate
 * builds the view tree unattached, adds it to the parent only when asked, and passes it to bind.
 * bind fetches five required children by id in a fixed order and throws, naming the first id it
 * cannot find. Callers reach the views through the public fields and the root through getRoot.
 */
package ru.renremex.gorodpay.paymentcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.paymentcards.R;
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler.PaymentAlertBannerBottomSheetView;

/**
 * A view binding class for the layout "fragment_payment_methods_bottom_sheet.xml".
 */
public final class FragmentPaymentMethodsBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Unlike the other fields, it is not found by
   * id.
   */
  private final FrameLayout rootView;

  /**
   * A view with ID "alert_banner".
   */
  public final PaymentAlertBannerBottomSheetView alertBanner;

  /**
   * A view with ID "choose_payment_loader".
   */
  public final CircularProgressIndicator choosePaymentLoader;

  /**
   * A view with ID "choose_payment_methods_recycler".
   */
  public final RecyclerView choosePaymentMethodsRecycler;

  /**
   * A view with ID "choose_payment_methods_title".
   */
  public final TextView choosePaymentMethodsTitle;

  /**
   * A view with ID "close_action".
   */
  public final ImageView closeAction;

  private FragmentPaymentMethodsBottomSheetBinding(FrameLayout rootView,
      PaymentAlertBannerBottomSheetView alertBanner,
      CircularProgressIndicator choosePaymentLoader,
      RecyclerView choosePaymentMethodsRecycler,
      TextView choosePaymentMethodsTitle, ImageView closeAction) {
    this.rootView = rootView;
    this.alertBanner = alertBanner;
    this.choosePaymentLoader = choosePaymentLoader;
    this.choosePaymentMethodsRecycler = choosePaymentMethodsRecycler;
    this.choosePaymentMethodsTitle = choosePaymentMethodsTitle;
    this.closeAction = closeAction;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentMethodsBottomSheetBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentMethodsBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so bind always receives the
    // inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_payment_methods_bottom_sheet, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentMethodsBottomSheetBinding bind(View rootView) {
    // Records the id of the current lookup so the error path can name it.
    int id;
    missingId: {
      id = R.id.alert_banner;
      // The result is assigned to the custom view type without a check. A view with this id but a
      // different class would fail here with ClassCastException, not at the null check.
      PaymentAlertBannerBottomSheetView alertBanner = ViewBindings.findChildViewById(rootView, id);
      if (alertBanner == null) {
        break missingId;
      }

      id = R.id.choose_payment_loader;
      CircularProgressIndicator choosePaymentLoader = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentLoader == null) {
        break missingId;
      }

      id = R.id.choose_payment_methods_recycler;
      RecyclerView choosePaymentMethodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentMethodsRecycler == null) {
        break missingId;
      }

      id = R.id.choose_payment_methods_title;
      TextView choosePaymentMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentMethodsTitle == null) {
        break missingId;
      }

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a different root type would throw ClassCastException here.
      return new FragmentPaymentMethodsBottomSheetBinding((FrameLayout) rootView, alertBanner,
          choosePaymentLoader, choosePaymentMethodsRecycler, choosePaymentMethodsTitle,
          closeAction);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
