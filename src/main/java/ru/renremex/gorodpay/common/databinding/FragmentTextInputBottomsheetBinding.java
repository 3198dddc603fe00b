/*
 * Binds the fragment_text_input_bottomsheet layout: a title, a close icon, a GpbButton, and a
 * Material text field made of a TextInputLayout and a TextInputEditText. inflate builds the tree
 * and calls bind, which finds all five views by id under the ConstraintLayout root. It either
 * returns a binding with every field set or throws a NullPointerException naming the first id it
 * could not find. Callers read and write the entered text through editableText and use
 * inputTextBottomSheetTextfieldLayout for the field's surrounding layout.
 */
package ru.renremex.gorodpay.common.databinding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.renremex.gorodpay.common.R;
import ru.renremex.gorodpay.coreui.view.button.GpbButton;

public final class FragmentTextInputBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAction;

  /**
   * Held separately from the TextInputLayout field, so callers reach the edit text directly
   * without going through its container.
   */
  @NonNull
  public final TextInputEditText editableText;

  @NonNull
  public final GpbButton inputTextBottomSheetActionPositive;

  @NonNull
  public final TextInputLayout inputTextBottomSheetTextfieldLayout;

  @NonNull
  public final TextView inputTextBottomSheetTitle;

  private FragmentTextInputBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAction, @NonNull TextInputEditText editableText,
      @NonNull GpbButton inputTextBottomSheetActionPositive,
      @NonNull TextInputLayout inputTextBottomSheetTextfieldLayout,
      @NonNull TextView inputTextBottomSheetTitle) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.editableText = editableText;
    this.inputTextBottomSheetActionPositive = inputTextBottomSheetActionPositive;
    this.inputTextBottomSheetTextfieldLayout = inputTextBottomSheetTextfieldLayout;
    this.inputTextBottomSheetTitle = inputTextBottomSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextInputBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at addView, so a parent is required
   * whenever attaching.
   */
  @NonNull
  public static FragmentTextInputBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout root; with attachToRoot true it
    // would return the parent, and bind would get the wrong view.
    View root = inflater.inflate(R.layout.fragment_text_input_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextInputBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      // The search covers the whole subtree under rootView, not just its direct children, so
      // editable_text is found at whatever depth it sits in the layout.
      id = R.id.editable_text;
      TextInputEditText editableText = ViewBindings.findChildViewById(rootView, id);
      if (editableText == null) {
        break missingId;
      }

      // Ids are checked in this order; if the positive button and the title are both missing, the
      // break comes at input_text_bottom_sheet_action_positive, and that name appears in the
      // message.
      id = R.id.input_text_bottom_sheet_action_positive;
      GpbButton inputTextBottomSheetActionPositive = ViewBindings.findChildViewById(rootView, id);
      if (inputTextBottomSheetActionPositive == null) {
        break missingId;
      }

      id = R.id.input_text_bottom_sheet_textfield_layout;
      TextInputLayout inputTextBottomSheetTextfieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTextBottomSheetTextfieldLayout == null) {
        break missingId;
      }

      id = R.id.input_text_bottom_sheet_title;
      TextView inputTextBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTextBottomSheetTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties bind to this layout's root type; any other root throws
      // ClassCastException.
      return new FragmentTextInputBottomsheetBinding((ConstraintLayout) rootView, closeAction,
          editableText, inputTextBottomSheetActionPositive, inputTextBottomSheetTextfieldLayout,
          inputTextBottomSheetTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into readable text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
