/*
 * Binds the fragment_lce_state_popup_screen layout, which has a title, body text, an image, a
 * close icon and two ActionButtons under a ConstraintLayout root. inflate creates the view tree
 * and delegates to bind; bind resolves each child by id once and stores it in a final field, so
 * later access needs no lookups. If any view is missing, no binding is created and bind throws a
 * NullPointerException naming that view.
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

import ru.renremex.gorodpay.common.R;
import ru.renremex.gorodpay.coreui.view.button.ActionButton;

public final class FragmentLceStatePopupScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton stateActionButton;

  @NonNull
  public final ActionButton stateActionButtonAdditional;

  @NonNull
  public final ImageView stateCloseIcon;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView stateTitle;

  private FragmentLceStatePopupScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton stateActionButton,
      @NonNull ActionButton stateActionButtonAdditional, @NonNull ImageView stateCloseIcon,
      @NonNull ImageView stateImage, @NonNull TextView stateText, @NonNull TextView stateTitle) {
    this.rootView = rootView;
    this.stateActionButton = stateActionButton;
    this.stateActionButtonAdditional = stateActionButtonAdditional;
    this.stateCloseIcon = stateCloseIcon;
    this.stateImage = stateImage;
    this.stateText = stateText;
    this.stateTitle = stateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLceStatePopupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since the attach step calls
   * parent.addView.
   */
  @NonNull
  public static FragmentLceStatePopupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so root is always the layout's own root
    // view, which bind requires; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_lce_state_popup_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLceStatePopupScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If state_image and state_title were both missing, the first three lookups would succeed,
      // the break would happen at state_image, and the exception would name that resource rather
      // than state_title.
      id = R.id.state_action_button;
      ActionButton stateActionButton = ViewBindings.findChildViewById(rootView, id);
      if (stateActionButton == null) {
        break missingId;
      }

      id = R.id.state_action_button_additional;
      ActionButton stateActionButtonAdditional = ViewBindings.findChildViewById(rootView, id);
      if (stateActionButtonAdditional == null) {
        break missingId;
      }

      id = R.id.state_close_icon;
      ImageView stateCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateCloseIcon == null) {
        break missingId;
      }

      id = R.id.state_image;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.state_title;
      TextView stateTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateTitle == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; binding any other view type throws
      // ClassCastException at this cast.
      return new FragmentLceStatePopupScreenBinding((ConstraintLayout) rootView, stateActionButton,
          stateActionButtonAdditional, stateCloseIcon, stateImage, stateText, stateTitle);
    }
    // id still holds the value that failed its lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
