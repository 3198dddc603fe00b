/*
 * Wraps the list_loader layout, whose FrameLayout root has no child views exposed by id, so the
 * binding holds only that root. inflate creates the root, attaching it if requested, and bind
 * checks it for null and casts it.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.coreui.R;

public final class ListLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ListLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only guard before the cast; a root of another
    // type fails with ClassCastException on the line below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListLoaderBinding((FrameLayout) rootView);
  }
}
