/*
 * Gives typed access to a row layout rooted in a SettingDebugChangeDataItemView whose only
 * required child is a RecyclerView. inflate creates the row and calls bind, which finds that
 * RecyclerView or throws, then narrows the root's type.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.profile.R;
import ru.renremex.gorodpay.features.profile.presentation.view.SettingDebugChangeDataItemView;

public final class ItemSettingViewDebugChangeDataBinding implements ViewBinding {
  @NonNull
  private final SettingDebugChangeDataItemView rootView;

  @NonNull
  public final RecyclerView settingDebugChangeDataRecyclerView;

  private ItemSettingViewDebugChangeDataBinding(@NonNull SettingDebugChangeDataItemView rootView,
      @NonNull RecyclerView settingDebugChangeDataRecyclerView) {
    this.rootView = rootView;
    this.settingDebugChangeDataRecyclerView = settingDebugChangeDataRecyclerView;
  }

  @Override
  @NonNull
  public SettingDebugChangeDataItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingViewDebugChangeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingViewDebugChangeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the root; the root is attached by addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_view_debug_change_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingViewDebugChangeDataBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block still gives one exit for the failure path, where id
    // always equals R.id.setting_debug_change_data_recycler_view.
    missingId: {
      id = R.id.setting_debug_change_data_recycler_view;
      RecyclerView settingDebugChangeDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingDebugChangeDataRecyclerView == null) {
        break missingId;
      }

      // A root that is not a SettingDebugChangeDataItemView throws ClassCastException here.
      return new ItemSettingViewDebugChangeDataBinding((SettingDebugChangeDataItemView) rootView,
          settingDebugChangeDataRecyclerView);
    }
    // getResourceName converts the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
