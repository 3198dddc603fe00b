/*
 * Binds the password recovery bottom sheet layout. inflate parses
 * R.layout.fragment_password_recovery_bottom_sheet_dialog, and bind requires four children, a
 * close image and three text views, before building the instance through a private constructor.
 * Its root is a ConstraintLayout, and getRoot returns it as that type.
 */
package ru.renremex.gorodpay.authorization.databinding;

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

import ru.renremex.gorodpay.authorization.R;

public final class FragmentPasswordRecoveryBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final TextView emailAction;

  @NonNull
  public final TextView mobileAction;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private FragmentPasswordRecoveryBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAction, @NonNull TextView emailAction,
      @NonNull TextView mobileAction, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.emailAction = emailAction;
    this.mobileAction = mobileAction;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordRecoveryBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordRecoveryBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password_recovery_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordRecoveryBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id still holding the failing id; closeAction is checked
    // first, so it is the one reported when several are missing.
    missingId: {
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.email_action;
      TextView emailAction = ViewBindings.findChildViewById(rootView, id);
      if (emailAction == null) {
        break missingId;
      }

      id = R.id.mobile_action;
      TextView mobileAction = ViewBindings.findChildViewById(rootView, id);
      if (mobileAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new FragmentPasswordRecoveryBottomSheetDialogBinding((ConstraintLayout) rootView,
          closeAction, emailAction, mobileAction, title);
    }
    // The message names the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
