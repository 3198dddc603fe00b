/*
 * Gives typed access to the region row layout, whose root is itself a RegionItemView with no child
 * views to look up. Either inflate overload creates the row and passes its root to bind, which
 * only checks for null and narrows the type.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.features.profile.R;
import ru.renremex.gorodpay.features.profile.presentation.region.view.RegionItemView;

public final class ItemRegionViewBinding implements ViewBinding {
  @NonNull
  private final RegionItemView rootView;

  private ItemRegionViewBinding(@NonNull RegionItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RegionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_region_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new ItemRegionViewBinding((RegionItemView) rootView);
  }
}
