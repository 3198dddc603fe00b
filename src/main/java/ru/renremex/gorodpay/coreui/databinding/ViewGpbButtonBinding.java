/*
 * Binds the view_gpb_button layout, whose root is a GpbButton and which has no other bound views.
 * inflate creates the view and optionally attaches it. bind null-checks the view and casts it to
 * the root type.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.coreui.R;
import ru.renremex.gorodpay.coreui.view.button.GpbButton;

public final class ViewGpbButtonBinding implements ViewBinding {
  @NonNull
  private final GpbButton rootView;

  private ViewGpbButtonBinding(@NonNull GpbButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GpbButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGpbButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGpbButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when not attached; with attachToParent true, it must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.view_gpb_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGpbButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type fails here with ClassCastException.
    return new ViewGpbButtonBinding((GpbButton) rootView);
  }
}
