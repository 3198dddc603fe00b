/*
 * Wraps the replenish confirmation screen, exposing a FrameLayout root with sixteen children:
 * toolbar views, card and payment texts, email input views with a save checkbox, two loader
 * containers, a payment type view and an included card-info layout. inflate builds the tree from
 * R.layout.fragment_confirm_replenish and passes it to bind. bind resolves each child in a fixed
 * order, binds the included layout through CardInfoReplenishItemBinding, and throws on the first
 * id it cannot find. Callers reach the included layout's views through the nested binding rather
 * than directly.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import ru.renremex.gorodpay.cards.databinding.CardInfoReplenishItemBinding;
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageView;
import ru.renremex.gorodpay.coreui.view.input.emailinput.GpbEmailInputLayout;
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutView;
import ru.renremex.gorodpay.transportcardreplenish.R;

public final class FragmentConfirmReplenishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GpbFullScreenMessageView awaitLoaderContainer;

  /**
   * Holds a binding object, not a view; its views are reached through that binding's own fields
   * and its root through its getRoot.
   */
  @NonNull
  public final CardInfoReplenishItemBinding cardInfoReplenishItemLayout;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final GpbEmailInputLayout emailInputLayout;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final PaymentTypeLayoutView paymentLayout;

  @NonNull
  public final TextView paymentSum;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final MaterialCheckBox saveEmailCheckBox;

  @NonNull
  public final ScrollView scrollContentLayout;

  @NonNull
  public final MaterialToolbar toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameter order must match the call at the end of bind; several parameters share the TextView
   * type, so a swapped pair would still compile but wire the wrong views to fields.
   */
  private FragmentConfirmReplenishBinding(@NonNull FrameLayout rootView,
      @NonNull GpbFullScreenMessageView awaitLoaderContainer,
      @NonNull CardInfoReplenishItemBinding cardInfoReplenishItemLayout,
      @NonNull TextView cardTitle, @NonNull LinearLayout contentLayout,
      @NonNull TextInputEditText emailEditText,
      @NonNull GpbEmailInputLayout emailInputLayout, @NonNull TextView emailTitle,
      @NonNull ProgressBar loader, @NonNull FrameLayout loaderContainer,
      @NonNull PaymentTypeLayoutView paymentLayout, @NonNull TextView paymentSum,
      @NonNull TextView paymentTitle, @NonNull MaterialCheckBox saveEmailCheckBox,
      @NonNull ScrollView scrollContentLayout, @NonNull MaterialToolbar toolbarLayout,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.awaitLoaderContainer = awaitLoaderContainer;
    this.cardInfoReplenishItemLayout = cardInfoReplenishItemLayout;
    this.cardTitle = cardTitle;
    this.contentLayout = contentLayout;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.emailTitle = emailTitle;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.paymentLayout = paymentLayout;
    this.paymentSum = paymentSum;
    this.paymentTitle = paymentTitle;
    this.saveEmailCheckBox = saveEmailCheckBox;
    this.scrollContentLayout = scrollContentLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmReplenishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attachToRoot false so parent can still supply LayoutParams, then added by hand
   * only when asked; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentConfirmReplenishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirm_replenish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmReplenishBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id naming the first missing view
    // in this order; e.g. if await_loader_container exists but card_info_replenish_item_layout
    // does not, the message names card_info_replenish_item_layout and no later view is looked up.
    missingId: {
      id = R.id.await_loader_container;
      GpbFullScreenMessageView awaitLoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (awaitLoaderContainer == null) {
        break missingId;
      }

      id = R.id.card_info_replenish_item_layout;
      // The include's root is found as a plain View because its children are checked by the nested
      // binding, not here.
      View cardInfoReplenishItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoReplenishItemLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method straight away, before the
      // remaining lookups and without this method's own message.
      CardInfoReplenishItemBinding binding_cardInfoReplenishItemLayout = CardInfoReplenishItemBinding.bind(cardInfoReplenishItemLayout);

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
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

      id = R.id.email_input_layout;
      GpbEmailInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // loader and loaderContainer are looked up independently by id; bind does not check how they
      // relate in the tree.
      id = R.id.loader_container;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      PaymentTypeLayoutView paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_sum;
      TextView paymentSum = ViewBindings.findChildViewById(rootView, id);
      if (paymentSum == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.save_email_check_box;
      MaterialCheckBox saveEmailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveEmailCheckBox == null) {
        break missingId;
      }

      id = R.id.scroll_content_layout;
      ScrollView scrollContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      MaterialToolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups and the nested bind succeeded; the root is cast to
      // FrameLayout at this point.
      return new FragmentConfirmReplenishBinding((FrameLayout) rootView, awaitLoaderContainer,
          binding_cardInfoReplenishItemLayout, cardTitle, contentLayout, emailEditText,
          emailInputLayout, emailTitle, loader, loaderContainer, paymentLayout, paymentSum,
          paymentTitle, saveEmailCheckBox, scrollContentLayout, toolbarLayout, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
