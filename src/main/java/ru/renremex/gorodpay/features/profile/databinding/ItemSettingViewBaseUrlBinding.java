/*
 * Gives typed access to a row layout rooted in a SettingBaseUrlItemView that holds three radio
 * buttons: settingBaseUrlDev, settingBaseUrlStage and settingBaseUrlStageOld. Inflating goes
 * through bind, which finds the three buttons in that order and throws, naming the first one it
 * cannot find. As a result, the fields are never null on a built instance.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.profile.R;
import ru.renremex.gorodpay.features.profile.presentation.view.SettingBaseUrlItemView;

public final class ItemSettingViewBaseUrlBinding implements ViewBinding {
  @NonNull
  private final SettingBaseUrlItemView rootView;

  @NonNull
  public final RadioButton settingBaseUrlDev;

  @NonNull
  public final RadioButton settingBaseUrlStage;

  @NonNull
  public final RadioButton settingBaseUrlStageOld;

  private ItemSettingViewBaseUrlBinding(@NonNull SettingBaseUrlItemView rootView,
      @NonNull RadioButton settingBaseUrlDev, @NonNull RadioButton settingBaseUrlStage,
      @NonNull RadioButton settingBaseUrlStageOld) {
    this.rootView = rootView;
    this.settingBaseUrlDev = settingBaseUrlDev;
    this.settingBaseUrlStage = settingBaseUrlStage;
    this.settingBaseUrlStageOld = settingBaseUrlStageOld;
  }

  @Override
  @NonNull
  public SettingBaseUrlItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingViewBaseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingViewBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root joins parent only through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_view_base_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingViewBaseUrlBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path below reports the ID of the button that was
    // missing rather than the first one tried.
    int id;
    missingId: {
      id = R.id.setting_base_url_dev;
      RadioButton settingBaseUrlDev = ViewBindings.findChildViewById(rootView, id);
      if (settingBaseUrlDev == null) {
        break missingId;
      }

      id = R.id.setting_base_url_stage;
      RadioButton settingBaseUrlStage = ViewBindings.findChildViewById(rootView, id);
      if (settingBaseUrlStage == null) {
        break missingId;
      }

      id = R.id.setting_base_url_stage_old;
      RadioButton settingBaseUrlStageOld = ViewBindings.findChildViewById(rootView, id);
      if (settingBaseUrlStageOld == null) {
        break missingId;
      }

      // The root must be a SettingBaseUrlItemView or this cast throws ClassCastException, even
      // though all three buttons were found.
      return new ItemSettingViewBaseUrlBinding((SettingBaseUrlItemView) rootView,
          settingBaseUrlDev, settingBaseUrlStage, settingBaseUrlStageOld);
    }
    // Only reached by a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
