/*
 * Holds typed references to the child views of the item_payment_method_bottom_sheet layout, whose
 * root is a PaymentMethodBottomSheetItemView. Callers either inflate the layout through an inflate
 * overload, which always ends in bind, or hand an already inflated root straight to bind. bind
 * looks up the four required children by id in a fixed order and builds the holder only when every
 * one is found; otherwise it throws, naming the first id that was missing.
 */
package ru.renremex.gorodpay.paymentcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.paymentcards.R;
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler.PaymentMethodBottomSheetItemView;

public final class ItemPaymentMethodBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as the custom item view, so callers need no cast to reach it.
   */
  @NonNull
  private final PaymentMethodBottomSheetItemView rootView;

  @NonNull
  public final TextView choosePaymentMethodDescription;

  @NonNull
  public final ImageView choosePaymentMethodIcon;

  @NonNull
  public final TextView choosePaymentMethodMaskedPan;

  @NonNull
  public final Barrier iconsGroupBarrier;

  private ItemPaymentMethodBottomSheetBinding(@NonNull PaymentMethodBottomSheetItemView rootView,
      @NonNull TextView choosePaymentMethodDescription,
      @NonNull ImageView choosePaymentMethodIcon, @NonNull TextView choosePaymentMethodMaskedPan,
      @NonNull Barrier iconsGroupBarrier) {
    this.rootView = rootView;
    this.choosePaymentMethodDescription = choosePaymentMethodDescription;
    this.choosePaymentMethodIcon = choosePaymentMethodIcon;
    this.choosePaymentMethodMaskedPan = choosePaymentMethodMaskedPan;
    this.iconsGroupBarrier = iconsGroupBarrier;
  }

  @Override
  @NonNull
  public PaymentMethodBottomSheetItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means parent.addView is never reached, so the null
    // parent cannot cause a failure here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the result is the layout's own root
    // and not the parent; it is then added by hand. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_payment_method_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the view that failed. For
    // example, if the icon is absent, id ends as choose_payment_method_icon even though the
    // description was found.
    missingId: {
      id = R.id.choose_payment_method_description;
      TextView choosePaymentMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentMethodDescription == null) {
        break missingId;
      }

      id = R.id.choose_payment_method_icon;
      ImageView choosePaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.choose_payment_method_masked_pan;
      TextView choosePaymentMethodMaskedPan = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentMethodMaskedPan == null) {
        break missingId;
      }

      id = R.id.icons_group_barrier;
      Barrier iconsGroupBarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconsGroupBarrier == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed to bind is not a
      // PaymentMethodBottomSheetItemView.
      return new ItemPaymentMethodBottomSheetBinding((PaymentMethodBottomSheetItemView) rootView,
          choosePaymentMethodDescription, choosePaymentMethodIcon, choosePaymentMethodMaskedPan,
          iconsGroupBarrier);
    }
    // Turns the int id into its full resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
