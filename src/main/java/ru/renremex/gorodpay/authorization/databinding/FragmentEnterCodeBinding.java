/*
 * Binds the enter-code screen's layout to typed fields. inflate parses
 * R.layout.fragment_enter_code and hands the root to bind. bind finds ten required child views by
 * id and passes them, with the root, to a private constructor. Every field is final and non-null
 * once an instance exists, so callers read views straight from the fields rather than searching
 * the tree. A missing id aborts binding with a NullPointerException that names it, so the layout
 * and this class must declare the same views.
 */
package ru.renremex.gorodpay.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.renremex.gorodpay.authorization.R;
import ru.renremex.gorodpay.authorization.presentation.view.otpView.OtpInputView;
import ru.renremex.gorodpay.coreui.view.button.ActionButton;

public final class FragmentEnterCodeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton authorizationEnterCodeConfirmButton;

  @NonNull
  public final TextView authorizationEnterCodeCountDown;

  @NonNull
  public final ProgressBar authorizationEnterCodeProgress;

  @NonNull
  public final MaterialButton authorizationEnterCodeResendButton;

  @NonNull
  public final TextView authorizationEnterCodeSubtitle;

  @NonNull
  public final TextView authorizationEnterCodeSubtitleSpannable;

  @NonNull
  public final TextView authorizationEnterCodeTitle;

  @NonNull
  public final ImageButton closeKeyboardButton;

  /**
   * Custom code-entry view found under R.id.otp_input; the element with that id must be this class
   * or a subclass, otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OtpInputView otpInput;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private FragmentEnterCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton authorizationEnterCodeConfirmButton,
      @NonNull TextView authorizationEnterCodeCountDown,
      @NonNull ProgressBar authorizationEnterCodeProgress,
      @NonNull MaterialButton authorizationEnterCodeResendButton,
      @NonNull TextView authorizationEnterCodeSubtitle,
      @NonNull TextView authorizationEnterCodeSubtitleSpannable,
      @NonNull TextView authorizationEnterCodeTitle, @NonNull ImageButton closeKeyboardButton,
      @NonNull OtpInputView otpInput, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.authorizationEnterCodeConfirmButton = authorizationEnterCodeConfirmButton;
    this.authorizationEnterCodeCountDown = authorizationEnterCodeCountDown;
    this.authorizationEnterCodeProgress = authorizationEnterCodeProgress;
    this.authorizationEnterCodeResendButton = authorizationEnterCodeResendButton;
    this.authorizationEnterCodeSubtitle = authorizationEnterCodeSubtitle;
    this.authorizationEnterCodeSubtitleSpannable = authorizationEnterCodeSubtitleSpannable;
    this.authorizationEnterCodeTitle = authorizationEnterCodeTitle;
    this.closeKeyboardButton = closeKeyboardButton;
    this.otpInput = otpInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, not a copy or a fresh inflation.
    return rootView;
  }

  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached with no container to build its layout
    // parameters; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout parameters, and false keeps the
    // inflater from attaching it; attaching happens below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks straight to the error path below. id always holds the id of the
    // lookup that just failed, because each assignment comes before its search.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing view
      // is reported. If both the title and the toolbar were absent, the message would name only
      // authorization_enter_code_title.
      id = R.id.authorization_enter_code_confirm_button;
      ActionButton authorizationEnterCodeConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizationEnterCodeConfirmButton == null) {
        break missingId;
      }

      id = R.id.authorization_enter_code_count_down;
      TextView authorizationEnterCodeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (authorizationEnterCodeCountDown == null) {
        break missingId;
      }

      id = R.id.authorization_enter_code_progress;
      ProgressBar authorizationEnterCodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (authorizationEnterCodeProgress == null) {
        break missingId;
      }

      id = R.id.authorization_enter_code_resend_button;
      MaterialButton authorizationEnterCodeResendButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizationEnterCodeResendButton == null) {
        break missingId;
      }

      id = R.id.authorization_enter_code_subtitle;
      TextView authorizationEnterCodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationEnterCodeSubtitle == null) {
        break missingId;
      }

      id = R.id.authorization_enter_code_subtitle_spannable;
      TextView authorizationEnterCodeSubtitleSpannable = ViewBindings.findChildViewById(rootView, id);
      if (authorizationEnterCodeSubtitleSpannable == null) {
        break missingId;
      }

      id = R.id.authorization_enter_code_title;
      TextView authorizationEnterCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationEnterCodeTitle == null) {
        break missingId;
      }

      id = R.id.close_keyboard_button;
      ImageButton closeKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (closeKeyboardButton == null) {
        break missingId;
      }

      id = R.id.otp_input;
      OtpInputView otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentEnterCodeBinding((LinearLayout) rootView,
          authorizationEnterCodeConfirmButton, authorizationEnterCodeCountDown,
          authorizationEnterCodeProgress, authorizationEnterCodeResendButton,
          authorizationEnterCodeSubtitle, authorizationEnterCodeSubtitleSpannable,
          authorizationEnterCodeTitle, closeKeyboardButton, otpInput, toolbar);
    }
    // getResourceName returns the full package:type/entry form, so a missing toolbar yields a name
    // ending in :id/toolbar, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
