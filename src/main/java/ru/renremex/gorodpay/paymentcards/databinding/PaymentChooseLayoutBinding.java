/*
 * Holds typed references to the views of payment_choose_layout: a ConstraintLayout root with an
 * AppCompatButton, two TextViews and an ActionButton. Both inflate overloads lead to bind, which
 * finds each required child by id and throws on the first one that is absent. The holder is
 * immutable once built, and its public fields give direct access to the views.
 */
package ru.renremex.gorodpay.paymentcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.button.ActionButton;
import ru.renremex.gorodpay.paymentcards.R;

public final class PaymentChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton choosePaymentTypeButton;

  @NonNull
  public final TextView choosePaymentTypeCaption;

  @NonNull
  public final TextView confirmRecurrentAccept;

  @NonNull
  public final ActionButton paymentButton;

  private PaymentChooseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton choosePaymentTypeButton,
      @NonNull TextView choosePaymentTypeCaption, @NonNull TextView confirmRecurrentAccept,
      @NonNull ActionButton paymentButton) {
    this.rootView = rootView;
    this.choosePaymentTypeButton = choosePaymentTypeButton;
    this.choosePaymentTypeCaption = choosePaymentTypeCaption;
    this.confirmRecurrentAccept = confirmRecurrentAccept;
    this.paymentButton = paymentButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view gets no layout params from a parent until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the layout's root; when attachToParent is
    // true the root is added explicitly, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.payment_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentChooseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so on a break id identifies the missing
    // child; if payment_button is absent, the three earlier views were found but are discarded.
    missingId: {
      id = R.id.choose_payment_type_button;
      AppCompatButton choosePaymentTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentTypeButton == null) {
        break missingId;
      }

      id = R.id.choose_payment_type_caption;
      TextView choosePaymentTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentTypeCaption == null) {
        break missingId;
      }

      id = R.id.confirm_recurrent_accept;
      TextView confirmRecurrentAccept = ViewBindings.findChildViewById(rootView, id);
      if (confirmRecurrentAccept == null) {
        break missingId;
      }

      id = R.id.payment_button;
      ActionButton paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind receives a root of another
      // type.
      return new PaymentChooseLayoutBinding((ConstraintLayout) rootView, choosePaymentTypeButton,
          choosePaymentTypeCaption, confirmRecurrentAccept, paymentButton);
    }
    // Converts the numeric id to its resource name for the message, so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
