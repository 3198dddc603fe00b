/*
 * Gives typed access to a setting row rooted in a SettingItemView, holding an attention icon, a
 * main icon, a title and a value text. The inflate overloads create the row and defer to bind.
 * bind looks up the four children in the order they are declared and stops at the first that is
 * absent, so callers can use the public fields without null checks.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.profile.R;
import ru.renremex.gorodpay.features.profile.presentation.view.SettingItemView;

public final class ItemSettingViewBinding implements ViewBinding {
  @NonNull
  private final SettingItemView rootView;

  @NonNull
  public final ImageView settingViewAttentionIcon;

  @NonNull
  public final ImageView settingViewIcon;

  @NonNull
  public final TextView settingViewTitle;

  @NonNull
  public final TextView settingViewValue;

  private ItemSettingViewBinding(@NonNull SettingItemView rootView,
      @NonNull ImageView settingViewAttentionIcon, @NonNull ImageView settingViewIcon,
      @NonNull TextView settingViewTitle, @NonNull TextView settingViewValue) {
    this.rootView = rootView;
    this.settingViewAttentionIcon = settingViewAttentionIcon;
    this.settingViewIcon = settingViewIcon;
    this.settingViewTitle = settingViewTitle;
    this.settingViewValue = settingViewValue;
  }

  @Override
  @NonNull
  public SettingItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching is left to the addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; if settingViewIcon is missing, for example, id is
    // R.id.setting_view_icon when the break fires, and that is the name reported.
    int id;
    missingId: {
      id = R.id.setting_view_attention_icon;
      ImageView settingViewAttentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingViewAttentionIcon == null) {
        break missingId;
      }

      id = R.id.setting_view_icon;
      ImageView settingViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingViewIcon == null) {
        break missingId;
      }

      id = R.id.setting_view_title;
      TextView settingViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingViewTitle == null) {
        break missingId;
      }

      id = R.id.setting_view_value;
      TextView settingViewValue = ViewBindings.findChildViewById(rootView, id);
      if (settingViewValue == null) {
        break missingId;
      }

      // Narrowing the root to SettingItemView happens last, so a wrongly typed root throws
      // ClassCastException only after all four children were found.
      return new ItemSettingViewBinding((SettingItemView) rootView, settingViewAttentionIcon,
          settingViewIcon, settingViewTitle, settingViewValue);
    }
    // The message has the form "Missing required view with ID: " followed by the resource name of
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
