/*
 * Gives typed access to a switch row rooted in a SwitchSettingItemView, with an icon, a title and
 * a SwitchCompat toggle. The inflate overloads create the row and call bind. bind finds the three
 * children in that order, throws naming the first one absent, and then narrows the root, so every
 * public field is non-null on a built instance.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.profile.R;
import ru.renremex.gorodpay.features.profile.presentation.view.SwitchSettingItemView;

public final class ItemSettingViewSwitchBinding implements ViewBinding {
  @NonNull
  private final SwitchSettingItemView rootView;

  @NonNull
  public final ImageView settingsViewSwitchIcon;

  @NonNull
  public final TextView settingsViewSwitchTitle;

  @NonNull
  public final SwitchCompat settingsViewSwitchView;

  private ItemSettingViewSwitchBinding(@NonNull SwitchSettingItemView rootView,
      @NonNull ImageView settingsViewSwitchIcon, @NonNull TextView settingsViewSwitchTitle,
      @NonNull SwitchCompat settingsViewSwitchView) {
    this.rootView = rootView;
    this.settingsViewSwitchIcon = settingsViewSwitchIcon;
    this.settingsViewSwitchTitle = settingsViewSwitchTitle;
    this.settingsViewSwitchView = settingsViewSwitchView;
  }

  @Override
  @NonNull
  public SwitchSettingItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingViewSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingViewSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the root, which joins parent only through addView below;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_setting_view_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingViewSwitchBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the failure path can name it; if only the switch is
    // missing, id is R.id.settings_view_switch_view when the break fires.
    int id;
    missingId: {
      id = R.id.settings_view_switch_icon;
      ImageView settingsViewSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsViewSwitchIcon == null) {
        break missingId;
      }

      id = R.id.settings_view_switch_title;
      TextView settingsViewSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsViewSwitchTitle == null) {
        break missingId;
      }

      id = R.id.settings_view_switch_view;
      SwitchCompat settingsViewSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (settingsViewSwitchView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SwitchSettingItemView, even when
      // all three children exist.
      return new ItemSettingViewSwitchBinding((SwitchSettingItemView) rootView,
          settingsViewSwitchIcon, settingsViewSwitchTitle, settingsViewSwitchView);
    }
    // getResourceName resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
