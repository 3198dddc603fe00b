/*
 * View binding for a payment method list item whose root is a PaymentMethodItemView. bind finds
 * the delete icon and an included layout by id, then wraps the included layout in its own
 * CardInfoItemBinding. The returned binding nests that inner binding, so callers reach the card
 * info views through methodInfoLayout. A missing child ends in a NullPointerException that names
 * its id.
 */
package ru.renremex.gorodpay.paymentcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.cards.databinding.CardInfoItemBinding;
import ru.renremex.gorodpay.paymentcards.R;
import ru.renremex.gorodpay.paymentcards.presentation.recycler.PaymentMethodItemView;

/**
 * A view binding class for the layout "item_payment_method.xml".
 */
public final class ItemPaymentMethodBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot.
   */
  private final PaymentMethodItemView rootView;

  /**
   * A view with ID "method_delete_icon".
   */
  public final ImageView methodDeleteIcon;

  /**
   * A binding to the included layout "method_info_layout".
   */
  public final CardInfoItemBinding methodInfoLayout;

  /**
   * Same object as rootView under another name, obtained by casting the root.
   */
  public final PaymentMethodItemView paymentCardItemLayout;

  private ItemPaymentMethodBinding(PaymentMethodItemView rootView,
      ImageView methodDeleteIcon, CardInfoItemBinding methodInfoLayout,
      PaymentMethodItemView paymentCardItemLayout) {
    this.rootView = rootView;
    this.methodDeleteIcon = methodDeleteIcon;
    this.methodInfoLayout = methodInfoLayout;
    this.paymentCardItemLayout = paymentCardItemLayout;
  }

  @Override
  public PaymentMethodItemView getRoot() {
    return rootView;
  }

  public static ItemPaymentMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPaymentMethodBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, but the parent, if given, still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPaymentMethodBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.method_delete_icon;
      ImageView methodDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (methodDeleteIcon == null) {
        break missingId;
      }

      id = R.id.method_info_layout;
      // Fetched as a plain View, because only the included layout's own binding resolves its
      // children.
      View methodInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (methodInfoLayout == null) {
        break missingId;
      }
      // Any failure inside CardInfoItemBinding.bind propagates from this call rather than through
      // the missing-id path here, which covers only this method's lookups.
      CardInfoItemBinding binding_methodInfoLayout = CardInfoItemBinding.bind(methodInfoLayout);

      // Casting the root means this layout must keep PaymentMethodItemView as its root; any other
      // root throws ClassCastException.
      PaymentMethodItemView paymentCardItemLayout = (PaymentMethodItemView) rootView;

      return new ItemPaymentMethodBinding((PaymentMethodItemView) rootView, methodDeleteIcon,
          binding_methodInfoLayout, paymentCardItemLayout);
    }
    // Example: if method_info_layout is missing, id still equals R.id.method_info_layout and the
    // nested bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
