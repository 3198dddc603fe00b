/*
 * Binds the view_gpb_button_loader layout, whose root is a plain ProgressBar with no child views
 * bound. inflate creates the bar and optionally adds it to parent. bind null-checks the view and
 * casts it, and also accepts a bar that was inflated elsewhere.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.coreui.R;

public final class ViewGpbButtonLoaderBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ViewGpbButtonLoaderBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGpbButtonLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGpbButtonLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it is added at most once; attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_gpb_button_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGpbButtonLoaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException here.
    return new ViewGpbButtonLoaderBinding((ProgressBar) rootView);
  }
}
