/*
 * Binds the tariff wallet row, a TariffWalletItemView holding one GpbAmountInput, so code that
 * fills the row reaches the amount field directly. inflate creates the item_tariff_wallet layout
 * and passes its root to bind. bind must find the input and cast the root to TariffWalletItemView,
 * so the layout's root has to be that view type.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.input.amountinput.GpbAmountInput;
import ru.renremex.gorodpay.transportcardreplenish.R;
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler.TariffWalletItemView;

public final class ItemTariffWalletBinding implements ViewBinding {
  @NonNull
  private final TariffWalletItemView rootView;

  @NonNull
  public final GpbAmountInput sumInputLayout;

  private ItemTariffWalletBinding(@NonNull TariffWalletItemView rootView,
      @NonNull GpbAmountInput sumInputLayout) {
    this.rootView = rootView;
    this.sumInputLayout = sumInputLayout;
  }

  @Override
  @NonNull
  public TariffWalletItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the view is attached solely through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_tariff_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sum_input_layout;
      GpbAmountInput sumInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sumInputLayout == null) {
        break missingId;
      }

      return new ItemTariffWalletBinding((TariffWalletItemView) rootView, sumInputLayout);
    }
    // Reached only after a break, when id is R.id.sum_input_layout, so the message carries that
    // id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
