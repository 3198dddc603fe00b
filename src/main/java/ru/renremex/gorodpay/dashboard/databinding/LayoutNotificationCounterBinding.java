/*
 * Binds layout_notification_counter, a FrameLayout root holding a counter text view and an icon
 * image, to typed final fields. Callers either inflate the layout, optionally attaching it to a
 * parent, or bind a view already inflated from it. Both routes end in bind, which builds the
 * binding only once both children are found.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;

public final class LayoutNotificationCounterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationCounter;

  @NonNull
  public final ImageView notificationIcon;

  private LayoutNotificationCounterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationCounter, @NonNull ImageView notificationIcon) {
    this.rootView = rootView;
    this.notificationCounter = notificationCounter;
    this.notificationIcon = notificationIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attachment is left to addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationCounterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.notification_counter;
      TextView notificationCounter = ViewBindings.findChildViewById(rootView, id);
      if (notificationCounter == null) {
        break missingId;
      }

      // Only reached when notification_counter was found; if the icon is missing, the message
      // names notification_icon.
      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      return new LayoutNotificationCounterBinding((FrameLayout) rootView, notificationCounter,
          notificationIcon);
    }
    // Resources.getResourceName yields the full name of the failed ID, which the exception message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
