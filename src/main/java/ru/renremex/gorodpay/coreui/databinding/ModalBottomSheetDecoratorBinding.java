/*
 * Wraps the modal_bottom_sheet_decorator layout, exposing only its root View and no children by
 * id. inflate creates the root detached and attaches it on request, and bind only checks the root
 * for null. No cast is made, so any View type is accepted as the root.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.coreui.R;

public final class ModalBottomSheetDecoratorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ModalBottomSheetDecoratorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetDecoratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetDecoratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; it is added to parent below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_decorator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetDecoratorBinding bind(@NonNull View rootView) {
    // This is the only check in bind, since the layout has no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModalBottomSheetDecoratorBinding(rootView);
  }
}
