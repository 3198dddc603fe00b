/*
 * Binds the item_recent_searches_reset layout, whose root is an ActionButton from the shared UI
 * module and which exposes no children. Both inflate paths end in bind, which only rejects null
 * and casts. getRoot is the single way to reach the button.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.coreui.view.button.ActionButton;
import ru.renremex.gorodpay.features.map.R;

public final class ItemRecentSearchesResetBinding implements ViewBinding {
  @NonNull
  private final ActionButton rootView;

  private ItemRecentSearchesResetBinding(@NonNull ActionButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentSearchesResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentSearchesResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_searches_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself is the only bound view, so any layout whose root is an ActionButton satisfies
   * bind.
   */
  @NonNull
  public static ItemRecentSearchesResetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ItemRecentSearchesResetBinding((ActionButton) rootView);
  }
}
