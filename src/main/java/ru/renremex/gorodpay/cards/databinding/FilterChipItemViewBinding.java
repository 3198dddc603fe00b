/*
 * Binds the filter_chip_item_view layout, whose root is a FilterChipItemView with no child views
 * exposed, so bind only checks and casts the root; inflation still goes through bind.
 */
package ru.renremex.gorodpay.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.cards.R;
import ru.renremex.gorodpay.cards.presentation.view.FilterChipItemView;

public final class FilterChipItemViewBinding implements ViewBinding {
  @NonNull
  private final FilterChipItemView rootView;

  private FilterChipItemViewBinding(@NonNull FilterChipItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FilterChipItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterChipItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterChipItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_chip_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterChipItemViewBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and yield a binding whose getRoot() is
    // null. A non-null root of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FilterChipItemViewBinding((FilterChipItemView) rootView);
  }
}
