/*
 * Binds the views of the item_setting_view_text_button layout. The inflate methods build the view
 * tree from that layout and pass its root to bind, which looks up the progress bar and the text
 * child by ID. bind stores both in final fields next to the root, so callers read
 * settingTextButtonProgress and settingTextButtonText directly instead of searching the tree
 * again.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.profile.R;
import ru.renremex.gorodpay.features.profile.presentation.view.SettingTextButtonItemView;

public final class ItemSettingViewTextButtonBinding implements ViewBinding {
  @NonNull
  private final SettingTextButtonItemView rootView;

  @NonNull
  public final ProgressBar settingTextButtonProgress;

  @NonNull
  public final TextView settingTextButtonText;

  /**
   * Private, so instances only come from bind, after both children have been found.
   */
  private ItemSettingViewTextButtonBinding(@NonNull SettingTextButtonItemView rootView,
      @NonNull ProgressBar settingTextButtonProgress, @NonNull TextView settingTextButtonText) {
    this.rootView = rootView;
    this.settingTextButtonProgress = settingTextButtonProgress;
    this.settingTextButtonText = settingTextButtonText;
  }

  @Override
  @NonNull
  public SettingTextButtonItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingViewTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingViewTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards; when attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_setting_view_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingViewTextButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id pointing at
    // the first child that was not found.
    missingId: {
      id = R.id.setting_text_button_progress;
      ProgressBar settingTextButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingTextButtonProgress == null) {
        break missingId;
      }

      id = R.id.setting_text_button_text;
      TextView settingTextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (settingTextButtonText == null) {
        break missingId;
      }

      // The root must be a SettingTextButtonItemView, otherwise this cast throws
      // ClassCastException.
      return new ItemSettingViewTextButtonBinding((SettingTextButtonItemView) rootView,
          settingTextButtonProgress, settingTextButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
