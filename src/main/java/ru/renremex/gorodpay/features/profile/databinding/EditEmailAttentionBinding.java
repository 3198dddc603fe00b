/*
 * Holds typed references to the views of the edit_email_attention layout: a ConstraintLayout root
 * holding an icon, a title and a text button. Both inflate overloads create the layout and pass it
 * to bind. bind finds each child by ID, and any child it cannot find makes it throw an exception
 * naming that ID. bind also works on a view that is already inflated, which is how
 * FragmentEditEmailBinding wraps its embedded attention container.
 */
package ru.renremex.gorodpay.features.profile.databinding;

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

import ru.renremex.gorodpay.features.profile.R;

public final class EditEmailAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editEmailAttentionIcon;

  @NonNull
  public final TextView editEmailAttentionTextButton;

  @NonNull
  public final TextView editEmailAttentionTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private EditEmailAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editEmailAttentionIcon, @NonNull TextView editEmailAttentionTextButton,
      @NonNull TextView editEmailAttentionTitle) {
    this.rootView = rootView;
    this.editEmailAttentionIcon = editEmailAttentionIcon;
    this.editEmailAttentionTextButton = editEmailAttentionTextButton;
    this.editEmailAttentionTitle = editEmailAttentionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditEmailAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root are not turned into layout params, and the
    // view stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditEmailAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false leaves attaching
    // to the addView below. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.edit_email_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditEmailAttentionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.edit_email_attention_icon;
      ImageView editEmailAttentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAttentionIcon == null) {
        break missingId;
      }

      id = R.id.edit_email_attention_text_button;
      TextView editEmailAttentionTextButton = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAttentionTextButton == null) {
        break missingId;
      }

      id = R.id.edit_email_attention_title;
      TextView editEmailAttentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAttentionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new EditEmailAttentionBinding((ConstraintLayout) rootView, editEmailAttentionIcon,
          editEmailAttentionTextButton, editEmailAttentionTitle);
    }
    // id still holds the first lookup that failed. For example, a missing title gives a message
    // ending in "id/edit_email_attention_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
