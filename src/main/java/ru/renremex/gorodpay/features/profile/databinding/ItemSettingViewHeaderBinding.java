/*
 * Gives typed access to a header row whose root is itself a SettingHeaderItemView and which has no
 * child views to look up. Both inflate overloads create the row and pass it to bind, which only
 * checks for null and narrows the root's type.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.features.profile.R;
import ru.renremex.gorodpay.features.profile.presentation.view.SettingHeaderItemView;

public final class ItemSettingViewHeaderBinding implements ViewBinding {
  @NonNull
  private final SettingHeaderItemView rootView;

  private ItemSettingViewHeaderBinding(@NonNull SettingHeaderItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SettingHeaderItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching happens only below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingViewHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemSettingViewHeaderBinding((SettingHeaderItemView) rootView);
  }
}
