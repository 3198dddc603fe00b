/*
 * Binds one notification row from R.layout.item_notification. inflate creates the ConstraintLayout
 * row, and bind resolves its seven children by ID into public final fields, failing fast if any is
 * missing. A list adapter can then fill the image, title, message, time, link text and icon, and
 * toggle the unread marker, without repeated lookups. Only references are stored, so all state
 * lives in the views themselves.
 */
package ru.renremex.gorodpay.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.notifications.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any view type with that ID binds, and only View methods are available
   * without a cast.
   */
  @NonNull
  public final View unreadMarker;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView linkIcon, @NonNull TextView linkText, @NonNull TextView message,
      @NonNull TextView time, @NonNull TextView title, @NonNull View unreadMarker) {
    this.rootView = rootView;
    this.image = image;
    this.linkIcon = linkIcon;
    this.linkText = linkText;
    this.message = message;
    this.time = time;
    this.title = title;
    this.unreadMarker = unreadMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps a single path into
    // bind. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw after the block names exactly the view that failed.
    // Lookups run in a fixed order: image, link_icon, link_text, message, time, title,
    // unread_marker. The first null stops the rest.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.link_icon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unread_marker;
      View unreadMarker = ViewBindings.findChildViewById(rootView, id);
      if (unreadMarker == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemNotificationBinding((ConstraintLayout) rootView, image, linkIcon, linkText,
          message, time, title, unreadMarker);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
