/*
 * Gives typed access to a row layout rooted in a SettingDebugChangeDataNameItemView that contains
 * one TextView, settingDebugChangeDataName. Both inflate overloads create the row and pass the
 * root to bind, which requires that TextView to be present and the root to have the expected type.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.profile.R;
import ru.renremex.gorodpay.features.profile.presentation.view.SettingDebugChangeDataNameItemView;

public final class ItemSettingViewDebugChangeDataNameBinding implements ViewBinding {
  @NonNull
  private final SettingDebugChangeDataNameItemView rootView;

  @NonNull
  public final TextView settingDebugChangeDataName;

  private ItemSettingViewDebugChangeDataNameBinding(
      @NonNull SettingDebugChangeDataNameItemView rootView,
      @NonNull TextView settingDebugChangeDataName) {
    this.rootView = rootView;
    this.settingDebugChangeDataName = settingDebugChangeDataName;
  }

  @Override
  @NonNull
  public SettingDebugChangeDataNameItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingViewDebugChangeDataNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingViewDebugChangeDataNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives layout params from parent but is attached only by addView below;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_setting_view_debug_change_data_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingViewDebugChangeDataNameBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is looked up, so on the failure path id is always
    // R.id.setting_debug_change_data_name.
    missingId: {
      id = R.id.setting_debug_change_data_name;
      TextView settingDebugChangeDataName = ViewBindings.findChildViewById(rootView, id);
      if (settingDebugChangeDataName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is of any other type.
      return new ItemSettingViewDebugChangeDataNameBinding((SettingDebugChangeDataNameItemView) rootView,
          settingDebugChangeDataName);
    }
    // Builds the exception message from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
