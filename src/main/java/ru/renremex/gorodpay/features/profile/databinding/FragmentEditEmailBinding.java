/*
 * Binds the fragment_edit_email layout: a LinearLayout root with a toolbar, a title, an email
 * input layout, its edit text, a save button and an embedded attention block. bind finds each
 * child by ID. For the attention container, it also hands the found view to
 * EditEmailAttentionBinding.bind, so the inner icon, title and text button are checked too. The
 * result is one object whose fields are all non-null. A missing view at either level ends in a
 * NullPointerException that names the missing ID.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import ru.renremex.gorodpay.coreui.view.button.GpbKeyboardButton;
import ru.renremex.gorodpay.coreui.view.input.emailinput.GpbEmailInputLayout;
import ru.renremex.gorodpay.features.profile.R;

public final class FragmentEditEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditEmailAttentionBinding editEmailAttentionContainer;

  @NonNull
  public final TextInputEditText editEmailEditText;

  @NonNull
  public final GpbKeyboardButton editEmailSaveButton;

  @NonNull
  public final GpbEmailInputLayout editEmailTextInputLayout;

  @NonNull
  public final TextView editEmailTitle;

  @NonNull
  public final MaterialToolbar editEmailToolbar;

  private FragmentEditEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditEmailAttentionBinding editEmailAttentionContainer,
      @NonNull TextInputEditText editEmailEditText,
      @NonNull GpbKeyboardButton editEmailSaveButton,
      @NonNull GpbEmailInputLayout editEmailTextInputLayout, @NonNull TextView editEmailTitle,
      @NonNull MaterialToolbar editEmailToolbar) {
    this.rootView = rootView;
    this.editEmailAttentionContainer = editEmailAttentionContainer;
    this.editEmailEditText = editEmailEditText;
    this.editEmailSaveButton = editEmailSaveButton;
    this.editEmailTextInputLayout = editEmailTextInputLayout;
    this.editEmailTitle = editEmailTitle;
    this.editEmailToolbar = editEmailToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The explicit addView then attaches the view,
    // and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEmailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.edit_email_attention_container;
      // Typed as plain View, because it is converted into a nested binding just below.
      View editEmailAttentionContainer = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAttentionContainer == null) {
        break missingId;
      }
      // The nested bind throws its own exception, naming the inner ID (for example
      // edit_email_attention_icon), before the remaining children here are checked. It also throws
      // ClassCastException if the container is not a ConstraintLayout.
      EditEmailAttentionBinding binding_editEmailAttentionContainer = EditEmailAttentionBinding.bind(editEmailAttentionContainer);

      id = R.id.edit_email_edit_text;
      TextInputEditText editEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (editEmailEditText == null) {
        break missingId;
      }

      id = R.id.edit_email_save_button;
      GpbKeyboardButton editEmailSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (editEmailSaveButton == null) {
        break missingId;
      }

      id = R.id.edit_email_text_input_layout;
      GpbEmailInputLayout editEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.edit_email_title;
      TextView editEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (editEmailTitle == null) {
        break missingId;
      }

      id = R.id.edit_email_toolbar;
      MaterialToolbar editEmailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editEmailToolbar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentEditEmailBinding((LinearLayout) rootView,
          binding_editEmailAttentionContainer, editEmailEditText, editEmailSaveButton,
          editEmailTextInputLayout, editEmailTitle, editEmailToolbar);
    }
    // id holds the last ID tried, which is the missing one. An inner attention-block failure never
    // reaches here, because it has already thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
