/*
 * Binds the view_amount_input layout, whose root is a GpbAmountInput with no separately bound
 * children. inflate creates the view and optionally adds it to parent. bind null-checks and casts
 * it, and can also wrap a view that was inflated elsewhere.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.coreui.R;
import ru.renremex.gorodpay.coreui.view.input.amountinput.GpbAmountInput;

public final class ViewAmountInputBinding implements ViewBinding {
  @NonNull
  private final GpbAmountInput rootView;

  private ViewAmountInputBinding(@NonNull GpbAmountInput rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GpbAmountInput getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means a parent gives layout params in both cases;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_amount_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmountInputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAmountInputBinding((GpbAmountInput) rootView);
  }
}
