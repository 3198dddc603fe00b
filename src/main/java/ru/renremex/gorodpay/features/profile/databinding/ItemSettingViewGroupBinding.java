/*
 * Gives typed access to a group row rooted in a SettingGroupItemView whose single required child
 * is a nested RecyclerView, settingsViewGroupRecyclerView. inflate creates the row and defers to
 * bind, which finds the RecyclerView or throws before narrowing the root type.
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
import ru.renremex.gorodpay.features.profile.presentation.view.SettingGroupItemView;

public final class ItemSettingViewGroupBinding implements ViewBinding {
  @NonNull
  private final SettingGroupItemView rootView;

  @NonNull
  public final RecyclerView settingsViewGroupRecyclerView;

  private ItemSettingViewGroupBinding(@NonNull SettingGroupItemView rootView,
      @NonNull RecyclerView settingsViewGroupRecyclerView) {
    this.rootView = rootView;
    this.settingsViewGroupRecyclerView = settingsViewGroupRecyclerView;
  }

  @Override
  @NonNull
  public SettingGroupItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attachment happens only through addView below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_view_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingViewGroupBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id always names settings_view_group_recycler_view when the failure
    // path runs.
    missingId: {
      id = R.id.settings_view_group_recycler_view;
      RecyclerView settingsViewGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsViewGroupRecyclerView == null) {
        break missingId;
      }

      // A root not of type SettingGroupItemView throws ClassCastException here.
      return new ItemSettingViewGroupBinding((SettingGroupItemView) rootView,
          settingsViewGroupRecyclerView);
    }
    // Turns the numeric ID into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
