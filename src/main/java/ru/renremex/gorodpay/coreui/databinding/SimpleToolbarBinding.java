/*
 * Wraps the simple_toolbar layout, whose root is a MaterialToolbar and which has no other bound
 * views, so the binding holds only that root. Both inflate overloads create the view and hand it
 * to bind, which null-checks and casts it. bind can also wrap a toolbar that was inflated
 * elsewhere.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.coreui.R;

public final class SimpleToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  private SimpleToolbarBinding(@NonNull MaterialToolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards lets a non-null parent supply layout
    // params either way. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.simple_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialToolbar fails here with ClassCastException.
    return new SimpleToolbarBinding((MaterialToolbar) rootView);
  }
}
