/*
 * Binds the snack_view layout, whose root is a single AppCompatTextView. Both inflate overloads
 * funnel into bind, which null-checks the view and casts it. The text view field and the root are
 * the same object, because the layout's root is its only bound view.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.coreui.R;

public final class SnackViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same instance as getRoot(), so text set through either reference appears on the one view.
   */
  @NonNull
  public final AppCompatTextView snackTextView;

  private SnackViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView snackTextView) {
    this.rootView = rootView;
    this.snackTextView = snackTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; otherwise a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.snack_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView snackTextView = (AppCompatTextView) rootView;
    return new SnackViewBinding((AppCompatTextView) rootView, snackTextView);
  }
}
