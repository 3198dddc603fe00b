/*
 * Binds the buy-ticket screen, whose layout under a FrameLayout root contains a scrolling ticket
 * content area, payment and email input controls, loaders and a back-trip confirmation layout.
 * inflate follows the same optional-attach path as the other fragment bindings and ends in bind.
 * bind resolves seventeen child views in alphabetical order of their ids, stops at the first
 * missing one and reports its resource name; the private constructor then stores them as non-null
 * public fields for the screen code.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import ru.renremex.gorodpay.coreui.view.button.ActionButton;
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageView;
import ru.renremex.gorodpay.coreui.view.input.GpbInputLayout;
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutView;
import ru.renremex.gorodpay.trainticket.R;
import ru.renremex.gorodpay.trainticket.presentation.view.BuyTicketInfoView;

public final class FragmentBuyTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Two separate loading areas are bound: this full-screen message view and the plain FrameLayout
   * loaderContainer; they have distinct ids and fields.
   */
  @NonNull
  public final GpbFullScreenMessageView awaitLoaderContainer;

  @NonNull
  public final ConstraintLayout confirmToBackPayLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final GpbInputLayout emailInputLayout;

  @NonNull
  public final TextView emailTitle;

  /**
   * fromBuyInfo and toBuyInfo are two instances of the same BuyTicketInfoView type, told apart
   * only by their ids from_buy_info and to_buy_info.
   */
  @NonNull
  public final BuyTicketInfoView fromBuyInfo;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final FrameLayout loaderContainer;

  /**
   * onlyToButton and toBackButton are both ActionButton fields, so if their ids were swapped in
   * the layout, bind would not detect it, because the types still match.
   */
  @NonNull
  public final ActionButton onlyToButton;

  @NonNull
  public final PaymentTypeLayoutView paymentLayout;

  @NonNull
  public final MaterialCheckBox saveEmailCheckBox;

  @NonNull
  public final ScrollView ticketContentLayout;

  @NonNull
  public final ActionButton toBackButton;

  @NonNull
  public final BuyTicketInfoView toBuyInfo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Seventeen views plus the root arrive here already checked by bind, the only caller, since the
   * constructor is private.
   */
  private FragmentBuyTicketBinding(@NonNull FrameLayout rootView,
      @NonNull GpbFullScreenMessageView awaitLoaderContainer,
      @NonNull ConstraintLayout confirmToBackPayLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextInputEditText emailEditText, @NonNull GpbInputLayout emailInputLayout,
      @NonNull TextView emailTitle, @NonNull BuyTicketInfoView fromBuyInfo,
      @NonNull CircularProgressIndicator loader, @NonNull FrameLayout loaderContainer,
      @NonNull ActionButton onlyToButton, @NonNull PaymentTypeLayoutView paymentLayout,
      @NonNull MaterialCheckBox saveEmailCheckBox, @NonNull ScrollView ticketContentLayout,
      @NonNull ActionButton toBackButton, @NonNull BuyTicketInfoView toBuyInfo,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.awaitLoaderContainer = awaitLoaderContainer;
    this.confirmToBackPayLayout = confirmToBackPayLayout;
    this.contentLayout = contentLayout;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailTitle = emailTitle;
    this.fromBuyInfo = fromBuyInfo;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.onlyToButton = onlyToButton;
    this.paymentLayout = paymentLayout;
    this.saveEmailCheckBox = saveEmailCheckBox;
    this.ticketContentLayout = ticketContentLayout;
    this.toBackButton = toBackButton;
    this.toBuyInfo = toBuyInfo;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters; when attachToParent is true it must be non-null,
    // otherwise addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_buy_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyTicketBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.await_loader_container;
      GpbFullScreenMessageView awaitLoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (awaitLoaderContainer == null) {
        break missingId;
      }

      id = R.id.confirm_to_back_pay_layout;
      ConstraintLayout confirmToBackPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmToBackPayLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // If email_input_layout were absent, the four lookups above would already have succeeded, id
      // would still be R.id.email_input_layout after the break, and the thrown message would name
      // that id; later views are never searched.
      id = R.id.email_input_layout;
      GpbInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.from_buy_info;
      BuyTicketInfoView fromBuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (fromBuyInfo == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loader_container;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.only_to_button;
      ActionButton onlyToButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyToButton == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      PaymentTypeLayoutView paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.save_email_check_box;
      MaterialCheckBox saveEmailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveEmailCheckBox == null) {
        break missingId;
      }

      // ticketContentLayout is a ScrollView; a different widget type under this id would show up
      // as a ClassCastException at this assignment, not as the missing-view error.
      id = R.id.ticket_content_layout;
      ScrollView ticketContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketContentLayout == null) {
        break missingId;
      }

      id = R.id.to_back_button;
      ActionButton toBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toBackButton == null) {
        break missingId;
      }

      id = R.id.to_buy_info;
      BuyTicketInfoView toBuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (toBuyInfo == null) {
        break missingId;
      }

      // toolbar and toolbar_title are also bound by FragmentAddFavoriteRouteBinding; each search
      // stays inside its own rootView, so reusing these ids across layouts cannot mix them up.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, matching getRoot's declared return
      // type; any other root type throws ClassCastException here.
      return new FragmentBuyTicketBinding((FrameLayout) rootView, awaitLoaderContainer,
          confirmToBackPayLayout, contentLayout, emailEditText, emailInputLayout, emailTitle,
          fromBuyInfo, loader, loaderContainer, onlyToButton, paymentLayout, saveEmailCheckBox,
          ticketContentLayout, toBackButton, toBuyInfo, toolbar, toolbarTitle);
    }
    // Only the first missing id reaches the message, which joins the fixed prefix with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
