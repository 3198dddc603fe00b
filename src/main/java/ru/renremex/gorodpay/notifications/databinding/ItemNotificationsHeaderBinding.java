/*
 * Binds the list header, whose layout is a single MaterialButton with no children, so the button
 * is both the root and markAllReadButton. bind needs no ID lookups. It only checks for null and
 * casts.
 */
package ru.renremex.gorodpay.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.renremex.gorodpay.notifications.R;

public final class ItemNotificationsHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton markAllReadButton;

  private ItemNotificationsHeaderBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton markAllReadButton) {
    this.rootView = rootView;
    this.markAllReadButton = markAllReadButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notifications_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsHeaderBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so the only checked failure is a null root,
    // reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same object. A root of any other type throws ClassCastException.
    MaterialButton markAllReadButton = (MaterialButton) rootView;
    return new ItemNotificationsHeaderBinding((MaterialButton) rootView, markAllReadButton);
  }
}
