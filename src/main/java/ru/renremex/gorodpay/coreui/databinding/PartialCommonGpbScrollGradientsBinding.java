/*
 * Wraps the partial_common_gpb_scroll_gradients layout, which exposes no views by id. inflate adds
 * the layout's views into a required parent and binds that parent as the root. bind only checks
 * for null, so the binding just carries the container.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.coreui.R;

public final class PartialCommonGpbScrollGradientsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PartialCommonGpbScrollGradientsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCommonGpbScrollGradientsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced, so this check rejects a null parent before the two-argument
    // inflate attaches into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.partial_common_gpb_scroll_gradients, parent);
    // parent, not the inflater's result, becomes the root, so getRoot returns the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static PartialCommonGpbScrollGradientsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartialCommonGpbScrollGradientsBinding(rootView);
  }
}
