/*
 * Binds the code entry screen: a ConstraintLayout root holding a toolbar, a title, a text input
 * layout with its edit text, and an action button. inflate creates the root detached, attaches it
 * only on request, and passes it to bind. bind finds the five children by id and stops at the
 * first missing one. It casts the root to ConstraintLayout only after all five are found.
 */
package ru.renremex.gorodpay.qrcodeticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.renremex.gorodpay.coreui.view.button.GpbKeyboardButton;
import ru.renremex.gorodpay.qrcodeticket.R;

public final class FragmentEnteringCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GpbKeyboardButton enteringCodeActionButton;

  /**
   * Found by its own id, not through enteringCodeInputLayout, so bind requires the edit text to
   * carry entering_code_input_edit_text even when it sits inside the input layout.
   */
  @NonNull
  public final TextInputEditText enteringCodeInputEditText;

  @NonNull
  public final TextInputLayout enteringCodeInputLayout;

  @NonNull
  public final TextView enteringCodeTitle;

  @NonNull
  public final MaterialToolbar enteringCodeToolbar;

  /**
   * Private so that every instance has passed the checks in bind.
   */
  private FragmentEnteringCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GpbKeyboardButton enteringCodeActionButton,
      @NonNull TextInputEditText enteringCodeInputEditText,
      @NonNull TextInputLayout enteringCodeInputLayout, @NonNull TextView enteringCodeTitle,
      @NonNull MaterialToolbar enteringCodeToolbar) {
    this.rootView = rootView;
    this.enteringCodeActionButton = enteringCodeActionButton;
    this.enteringCodeInputEditText = enteringCodeInputEditText;
    this.enteringCodeInputLayout = enteringCodeInputLayout;
    this.enteringCodeTitle = enteringCodeTitle;
    this.enteringCodeToolbar = enteringCodeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnteringCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnteringCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the parent, if any, only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_entering_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnteringCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Order is alphabetical by id. With both the title and the toolbar missing, only
      // entering_code_title is reported.
      id = R.id.entering_code_action_button;
      GpbKeyboardButton enteringCodeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (enteringCodeActionButton == null) {
        break missingId;
      }

      id = R.id.entering_code_input_edit_text;
      TextInputEditText enteringCodeInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (enteringCodeInputEditText == null) {
        break missingId;
      }

      id = R.id.entering_code_input_layout;
      TextInputLayout enteringCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (enteringCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.entering_code_title;
      TextView enteringCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (enteringCodeTitle == null) {
        break missingId;
      }

      id = R.id.entering_code_toolbar;
      MaterialToolbar enteringCodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (enteringCodeToolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentEnteringCodeBinding((ConstraintLayout) rootView, enteringCodeActionButton,
          enteringCodeInputEditText, enteringCodeInputLayout, enteringCodeTitle,
          enteringCodeToolbar);
    }
    // id holds the failed lookup, so a missing button yields a message ending in
    // id/entering_code_action_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
