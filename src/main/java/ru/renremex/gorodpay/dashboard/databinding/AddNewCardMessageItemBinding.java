/*
 * Binds the add_new_card_message_item layout, a MessageTextView root holding a title and a
 * subtitle text view. bind finds both children by id, subtitle first, and throws naming the first
 * one it cannot find. Otherwise the two views are exposed as public final fields.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.MessageTextView;

public final class AddNewCardMessageItemBinding implements ViewBinding {
  @NonNull
  private final MessageTextView rootView;

  @NonNull
  public final TextView addCardMessageSubtitle;

  @NonNull
  public final TextView addCardMessageTitle;

  private AddNewCardMessageItemBinding(@NonNull MessageTextView rootView,
      @NonNull TextView addCardMessageSubtitle, @NonNull TextView addCardMessageTitle) {
    this.rootView = rootView;
    this.addCardMessageSubtitle = addCardMessageSubtitle;
    this.addCardMessageTitle = addCardMessageTitle;
  }

  @Override
  @NonNull
  public MessageTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewCardMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewCardMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, so bind receives the MessageTextView root rather than
    // the parent. addView attaches it when asked.
    View root = inflater.inflate(R.layout.add_new_card_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewCardMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Because the subtitle is looked up first, a layout missing both views reports
    // add_card_message_subtitle, not the title.
    missingId: {
      id = R.id.add_card_message_subtitle;
      TextView addCardMessageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addCardMessageSubtitle == null) {
        break missingId;
      }

      id = R.id.add_card_message_title;
      TextView addCardMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCardMessageTitle == null) {
        break missingId;
      }

      // The root must be a MessageTextView for this cast to succeed.
      return new AddNewCardMessageItemBinding((MessageTextView) rootView, addCardMessageSubtitle,
          addCardMessageTitle);
    }
    // The exception message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
