/*
 * Binds the top_snack_view layout, whose root is a lone AppCompatTextView. bind null-checks and
 * casts that root, and snackTextView refers to the same root. So there are no child lookups, and
 * no missing-id error can arise.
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

public final class TopSnackViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView snackTextView;

  private TopSnackViewBinding(@NonNull AppCompatTextView rootView,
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
  public static TopSnackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSnackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only lends layout params; attaching happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.top_snack_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSnackViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, before the binding is built.
    AppCompatTextView snackTextView = (AppCompatTextView) rootView;
    return new TopSnackViewBinding((AppCompatTextView) rootView, snackTextView);
  }
}
