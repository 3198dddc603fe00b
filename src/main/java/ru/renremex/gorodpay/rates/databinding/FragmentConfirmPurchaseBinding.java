/*
 * Holds typed references to every view of the purchase confirmation layout, so callers can reach
 * them without repeated id lookups. inflate builds R.layout.fragment_confirm_purchase and hands
 * its root to bind. bind finds each required view by id and either returns a complete binding or
 * throws, naming the first view that is absent. The root must be a FrameLayout, and the card info
 * section is wrapped in its own CardInfoItemBinding. All fields are final and set once in the
 * private constructor, so a binding never changes which views it points to after it is created.
 */
package ru.renremex.gorodpay.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.cards.databinding.CardInfoItemBinding;
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageView;
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutView;
import ru.renremex.gorodpay.rates.R;

public final class FragmentConfirmPurchaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ratesConfirmActivation;

  @NonNull
  public final TextView ratesConfirmActivationTitle;

  @NonNull
  public final TextView ratesConfirmActivationType;

  @NonNull
  public final TextView ratesConfirmActivationTypeTitle;

  @NonNull
  public final GpbFullScreenMessageView ratesConfirmAwaitLoaderContainer;

  /**
   * Nested binding for the included card info layout, not a plain View; reach its children through
   * this object.
   */
  @NonNull
  public final CardInfoItemBinding ratesConfirmCardInfoGpbLayout;

  @NonNull
  public final TextView ratesConfirmCardTitle;

  @NonNull
  public final LinearLayout ratesConfirmContentContainer;

  @NonNull
  public final TextView ratesConfirmDescriptionTitle;

  @NonNull
  public final PaymentTypeLayoutView ratesConfirmPaymentLayout;

  @NonNull
  public final TextView ratesConfirmPaymentSum;

  @NonNull
  public final TextView ratesConfirmPaymentTitle;

  @NonNull
  public final TextView ratesConfirmTicketDescription;

  @NonNull
  public final TextView ratesConfirmTicketType;

  @NonNull
  public final TextView ratesConfirmTicketTypeTitle;

  @NonNull
  public final MaterialToolbar ratesConfirmToolbarLayout;

  @NonNull
  public final TextView ratesConfirmToolbarTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentConfirmPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ratesConfirmActivation, @NonNull TextView ratesConfirmActivationTitle,
      @NonNull TextView ratesConfirmActivationType,
      @NonNull TextView ratesConfirmActivationTypeTitle,
      @NonNull GpbFullScreenMessageView ratesConfirmAwaitLoaderContainer,
      @NonNull CardInfoItemBinding ratesConfirmCardInfoGpbLayout,
      @NonNull TextView ratesConfirmCardTitle, @NonNull LinearLayout ratesConfirmContentContainer,
      @NonNull TextView ratesConfirmDescriptionTitle,
      @NonNull PaymentTypeLayoutView ratesConfirmPaymentLayout,
      @NonNull TextView ratesConfirmPaymentSum, @NonNull TextView ratesConfirmPaymentTitle,
      @NonNull TextView ratesConfirmTicketDescription, @NonNull TextView ratesConfirmTicketType,
      @NonNull TextView ratesConfirmTicketTypeTitle,
      @NonNull MaterialToolbar ratesConfirmToolbarLayout,
      @NonNull TextView ratesConfirmToolbarTitle) {
    this.rootView = rootView;
    this.ratesConfirmActivation = ratesConfirmActivation;
    this.ratesConfirmActivationTitle = ratesConfirmActivationTitle;
    this.ratesConfirmActivationType = ratesConfirmActivationType;
    this.ratesConfirmActivationTypeTitle = ratesConfirmActivationTypeTitle;
    this.ratesConfirmAwaitLoaderContainer = ratesConfirmAwaitLoaderContainer;
    this.ratesConfirmCardInfoGpbLayout = ratesConfirmCardInfoGpbLayout;
    this.ratesConfirmCardTitle = ratesConfirmCardTitle;
    this.ratesConfirmContentContainer = ratesConfirmContentContainer;
    this.ratesConfirmDescriptionTitle = ratesConfirmDescriptionTitle;
    this.ratesConfirmPaymentLayout = ratesConfirmPaymentLayout;
    this.ratesConfirmPaymentSum = ratesConfirmPaymentSum;
    this.ratesConfirmPaymentTitle = ratesConfirmPaymentTitle;
    this.ratesConfirmTicketDescription = ratesConfirmTicketDescription;
    this.ratesConfirmTicketType = ratesConfirmTicketType;
    this.ratesConfirmTicketTypeTitle = ratesConfirmTicketTypeTitle;
    this.ratesConfirmToolbarLayout = ratesConfirmToolbarLayout;
    this.ratesConfirmToolbarTitle = ratesConfirmToolbarTitle;
  }

  /**
   * Returns the root passed to bind, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand keeps root as the inflated view; with true the
    // inflater would return the parent instead. A parent, when given, still supplies the layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_confirm_purchase, parent, false);
    // An attachToParent value of true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup fails and breaks out, id
    // still names the view that failed. Lookups run in field order, so only the first missing view
    // is reported even if several are absent.
    missingId: {
      id = R.id.rates_confirm_activation;
      TextView ratesConfirmActivation = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmActivation == null) {
        break missingId;
      }

      id = R.id.rates_confirm_activation_title;
      TextView ratesConfirmActivationTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmActivationTitle == null) {
        break missingId;
      }

      id = R.id.rates_confirm_activation_type;
      TextView ratesConfirmActivationType = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmActivationType == null) {
        break missingId;
      }

      id = R.id.rates_confirm_activation_type_title;
      TextView ratesConfirmActivationTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmActivationTypeTitle == null) {
        break missingId;
      }

      id = R.id.rates_confirm_await_loader_container;
      GpbFullScreenMessageView ratesConfirmAwaitLoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmAwaitLoaderContainer == null) {
        break missingId;
      }

      id = R.id.rates_confirm_card_info_gpb_layout;
      // Looked up as a plain View because its content comes from the included layout;
      // CardInfoItemBinding.bind wraps it only after the null check passes.
      View ratesConfirmCardInfoGpbLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmCardInfoGpbLayout == null) {
        break missingId;
      }
      CardInfoItemBinding binding_ratesConfirmCardInfoGpbLayout = CardInfoItemBinding.bind(ratesConfirmCardInfoGpbLayout);

      id = R.id.rates_confirm_card_title;
      TextView ratesConfirmCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmCardTitle == null) {
        break missingId;
      }

      id = R.id.rates_confirm_content_container;
      LinearLayout ratesConfirmContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmContentContainer == null) {
        break missingId;
      }

      id = R.id.rates_confirm_description_title;
      TextView ratesConfirmDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.rates_confirm_payment_layout;
      // Project view types are found the same way. The generic result of findChildViewById is cast
      // to the declared type on assignment, so a view with this id but another type fails with
      // ClassCastException instead of the missing-view error.
      PaymentTypeLayoutView ratesConfirmPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmPaymentLayout == null) {
        break missingId;
      }

      id = R.id.rates_confirm_payment_sum;
      TextView ratesConfirmPaymentSum = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmPaymentSum == null) {
        break missingId;
      }

      id = R.id.rates_confirm_payment_title;
      TextView ratesConfirmPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmPaymentTitle == null) {
        break missingId;
      }

      id = R.id.rates_confirm_ticket_description;
      TextView ratesConfirmTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmTicketDescription == null) {
        break missingId;
      }

      id = R.id.rates_confirm_ticket_type;
      TextView ratesConfirmTicketType = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmTicketType == null) {
        break missingId;
      }

      id = R.id.rates_confirm_ticket_type_title;
      TextView ratesConfirmTicketTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmTicketTypeTitle == null) {
        break missingId;
      }

      id = R.id.rates_confirm_toolbar_layout;
      MaterialToolbar ratesConfirmToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmToolbarLayout == null) {
        break missingId;
      }

      id = R.id.rates_confirm_toolbar_title;
      TextView ratesConfirmToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratesConfirmToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded. The cast assumes the layout root
      // is a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentConfirmPurchaseBinding((FrameLayout) rootView, ratesConfirmActivation,
          ratesConfirmActivationTitle, ratesConfirmActivationType,
          ratesConfirmActivationTypeTitle, ratesConfirmAwaitLoaderContainer,
          binding_ratesConfirmCardInfoGpbLayout, ratesConfirmCardTitle, ratesConfirmContentContainer,
          ratesConfirmDescriptionTitle, ratesConfirmPaymentLayout, ratesConfirmPaymentSum,
          ratesConfirmPaymentTitle, ratesConfirmTicketDescription, ratesConfirmTicketType,
          ratesConfirmTicketTypeTitle, ratesConfirmToolbarLayout, ratesConfirmToolbarTitle);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if only
    // rates_confirm_payment_sum is absent, the first ten lookups succeed, id holds
    // R.id.rates_confirm_payment_sum, and the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a successful bind always yields a binding whose fields
    // are all non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
