/*
 * Binds the favorite-rename layout, whose root is a ConstraintLayout, to seven typed fields: a
 * title, a name label and its container, an edit text with its input layout, a save button and a
 * toolbar. The inflate overloads build the tree and defer to bind. bind checks the children one by
 * one in declaration order and either constructs the holder with all seven views or throws, naming
 * the first missing id. The object keeps no state besides these references, and they never change
 * after construction.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import ru.renremex.gorodpay.features.map.R;

/**
 * Every field is assigned exactly once, in the private constructor, from views that bind has
 * already checked for null.
 */
public final class FragmentFavoriteRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView favoriteRenameName;

  @NonNull
  public final FrameLayout favoriteRenameNameContainer;

  @NonNull
  public final TextInputEditText favoriteRenameNameEditText;

  @NonNull
  public final GpbKeyboardButton favoriteRenameSaveButton;

  @NonNull
  public final TextInputLayout favoriteRenameTextInputLayout;

  @NonNull
  public final TextView favoriteRenameTitle;

  @NonNull
  public final MaterialToolbar favoriteRenameToolbar;

  /**
   * Parameter order matches the field order, and bind passes its locals in the same order;
   * reordering one without the other would put views into the wrong fields whenever two share a
   * type, such as the two TextViews.
   */
  private FragmentFavoriteRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favoriteRenameName, @NonNull FrameLayout favoriteRenameNameContainer,
      @NonNull TextInputEditText favoriteRenameNameEditText,
      @NonNull GpbKeyboardButton favoriteRenameSaveButton,
      @NonNull TextInputLayout favoriteRenameTextInputLayout,
      @NonNull TextView favoriteRenameTitle, @NonNull MaterialToolbar favoriteRenameToolbar) {
    this.rootView = rootView;
    this.favoriteRenameName = favoriteRenameName;
    this.favoriteRenameNameContainer = favoriteRenameNameContainer;
    this.favoriteRenameNameEditText = favoriteRenameNameEditText;
    this.favoriteRenameSaveButton = favoriteRenameSaveButton;
    this.favoriteRenameTextInputLayout = favoriteRenameTextInputLayout;
    this.favoriteRenameTitle = favoriteRenameTitle;
    this.favoriteRenameToolbar = favoriteRenameToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but attachment is done by hand below so the
    // inflater returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_favorite_rename, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteRenameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Seven guarded lookups; the first null skips the return and falls through to the error path
    // after the block.
    missingId: {
      id = R.id.favorite_rename_name;
      TextView favoriteRenameName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRenameName == null) {
        break missingId;
      }

      id = R.id.favorite_rename_name_container;
      FrameLayout favoriteRenameNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRenameNameContainer == null) {
        break missingId;
      }

      // The edit text and the text input layout are separate fields, each found and checked
      // independently by its own id.
      id = R.id.favorite_rename_name_edit_text;
      TextInputEditText favoriteRenameNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRenameNameEditText == null) {
        break missingId;
      }

      id = R.id.favorite_rename_save_button;
      GpbKeyboardButton favoriteRenameSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRenameSaveButton == null) {
        break missingId;
      }

      id = R.id.favorite_rename_text_input_layout;
      TextInputLayout favoriteRenameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRenameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.favorite_rename_title;
      TextView favoriteRenameTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRenameTitle == null) {
        break missingId;
      }

      id = R.id.favorite_rename_toolbar;
      MaterialToolbar favoriteRenameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRenameToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after every lookup has succeeded.
      return new FragmentFavoriteRenameBinding((ConstraintLayout) rootView, favoriteRenameName,
          favoriteRenameNameContainer, favoriteRenameNameEditText, favoriteRenameSaveButton,
          favoriteRenameTextInputLayout, favoriteRenameTitle, favoriteRenameToolbar);
    }
    // id still holds the lookup that failed, so a layout lacking only favorite_rename_toolbar
    // yields an exception naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
