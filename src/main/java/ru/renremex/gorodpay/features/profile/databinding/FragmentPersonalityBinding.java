/*
 * Binds the fragment_personality layout: a LinearLayout root with a toolbar, a title, a name input
 * layout with its edit text, and a save button. Both inflate overloads inflate the layout and pass
 * the result to bind. bind finds all five children by ID, in field order, and stops at the first
 * one that is missing. In that case it throws a NullPointerException naming that ID's resource
 * name. Otherwise it returns a binding whose fields are all non-null and fixed for its lifetime.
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
import com.google.android.material.textfield.TextInputLayout;

import ru.renremex.gorodpay.coreui.view.button.GpbKeyboardButton;
import ru.renremex.gorodpay.features.profile.R;

public final class FragmentPersonalityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText personalityNameEditText;

  @NonNull
  public final TextInputLayout personalityNameTextInputLayout;

  @NonNull
  public final GpbKeyboardButton personalitySaveButton;

  @NonNull
  public final TextView personalityTitle;

  @NonNull
  public final MaterialToolbar personalityToolbar;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private FragmentPersonalityBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText personalityNameEditText,
      @NonNull TextInputLayout personalityNameTextInputLayout,
      @NonNull GpbKeyboardButton personalitySaveButton, @NonNull TextView personalityTitle,
      @NonNull MaterialToolbar personalityToolbar) {
    this.rootView = rootView;
    this.personalityNameEditText = personalityNameEditText;
    this.personalityNameTextInputLayout = personalityNameTextInputLayout;
    this.personalitySaveButton = personalitySaveButton;
    this.personalityTitle = personalityTitle;
    this.personalityToolbar = personalityToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored, and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The explicit addView that follows needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    // The order is edit text, input layout, save button, title, toolbar. If the edit text and the
    // toolbar are both missing, only the edit text's ID is reported.
    missingId: {
      id = R.id.personality_name_edit_text;
      TextInputEditText personalityNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalityNameEditText == null) {
        break missingId;
      }

      id = R.id.personality_name_text_input_layout;
      TextInputLayout personalityNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalityNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.personality_save_button;
      GpbKeyboardButton personalitySaveButton = ViewBindings.findChildViewById(rootView, id);
      if (personalitySaveButton == null) {
        break missingId;
      }

      id = R.id.personality_title;
      TextView personalityTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalityTitle == null) {
        break missingId;
      }

      id = R.id.personality_toolbar;
      MaterialToolbar personalityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (personalityToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentPersonalityBinding((LinearLayout) rootView, personalityNameEditText,
          personalityNameTextInputLayout, personalitySaveButton, personalityTitle,
          personalityToolbar);
    }
    // id is left at the failed lookup. For example, a missing save button gives "Missing required
    // view with ID: <package>:id/personality_save_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
