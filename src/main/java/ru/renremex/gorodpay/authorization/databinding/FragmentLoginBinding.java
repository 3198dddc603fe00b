/*
 * Binds the login screen's layout to typed fields. inflate parses R.layout.fragment_login and
 * calls bind. bind looks up ten required children in order, among them the password field and its
 * TextInputLayout, a separate password container, a PasswordView, an error text and the toolbar.
 * It then builds the instance through a private constructor, so all fields are final and non-null
 * afterwards. A missing view aborts binding with a NullPointerException that names the first
 * absent id.
 */
package ru.renremex.gorodpay.authorization.databinding;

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

import ru.renremex.gorodpay.authorization.R;
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PasswordView;
import ru.renremex.gorodpay.coreui.view.button.ActionButton;
import ru.renremex.gorodpay.coreui.view.button.GpbKeyboardButton;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GpbKeyboardButton authorizationLoginButton;

  /**
   * The text field and authorizationLoginPasswordLayout are looked up separately, so both ids must
   * exist in the layout. Nested views are still found, since each lookup searches below the root's
   * children.
   */
  @NonNull
  public final TextInputEditText authorizationLoginPassword;

  @NonNull
  public final TextInputLayout authorizationLoginPasswordLayout;

  @NonNull
  public final ActionButton authorizationLoginSecondaryButton;

  @NonNull
  public final TextView authorizationLoginSubtitle;

  @NonNull
  public final TextView authorizationLoginTitle;

  @NonNull
  public final TextView errorText;

  /**
   * A plain LinearLayout container found under R.id.password_layout, separate from the
   * TextInputLayout field despite the similar name.
   */
  @NonNull
  public final LinearLayout passwordLayout;

  /**
   * Named like a layout but typed PasswordView; the element under R.id.simple_password_layout must
   * be that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PasswordView simplePasswordLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull GpbKeyboardButton authorizationLoginButton,
      @NonNull TextInputEditText authorizationLoginPassword,
      @NonNull TextInputLayout authorizationLoginPasswordLayout,
      @NonNull ActionButton authorizationLoginSecondaryButton,
      @NonNull TextView authorizationLoginSubtitle, @NonNull TextView authorizationLoginTitle,
      @NonNull TextView errorText, @NonNull LinearLayout passwordLayout,
      @NonNull PasswordView simplePasswordLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.authorizationLoginButton = authorizationLoginButton;
    this.authorizationLoginPassword = authorizationLoginPassword;
    this.authorizationLoginPasswordLayout = authorizationLoginPasswordLayout;
    this.authorizationLoginSecondaryButton = authorizationLoginSecondaryButton;
    this.authorizationLoginSubtitle = authorizationLoginSubtitle;
    this.authorizationLoginTitle = authorizationLoginTitle;
    this.errorText = errorText;
    this.passwordLayout = passwordLayout;
    this.simplePasswordLayout = simplePasswordLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not built against any container, and
    // attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; the explicit addView below does the
    // attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so breaking out leaves it pointing at the lookup that
    // failed, and the error path reports that id.
    missingId: {
      id = R.id.authorization_login_button;
      GpbKeyboardButton authorizationLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLoginButton == null) {
        break missingId;
      }

      id = R.id.authorization_login_password;
      TextInputEditText authorizationLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLoginPassword == null) {
        break missingId;
      }

      id = R.id.authorization_login_password_layout;
      TextInputLayout authorizationLoginPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLoginPasswordLayout == null) {
        break missingId;
      }

      id = R.id.authorization_login_secondary_button;
      ActionButton authorizationLoginSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLoginSecondaryButton == null) {
        break missingId;
      }

      id = R.id.authorization_login_subtitle;
      TextView authorizationLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.authorization_login_title;
      TextView authorizationLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLoginTitle == null) {
        break missingId;
      }

      // Lookup order follows field order, so errorText is checked only after the six views above
      // succeed. If both error_text and toolbar were absent, only error_text would be named.
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.simple_password_layout;
      PasswordView simplePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (simplePasswordLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException unless the
      // root element is a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, authorizationLoginButton,
          authorizationLoginPassword, authorizationLoginPasswordLayout,
          authorizationLoginSecondaryButton, authorizationLoginSubtitle, authorizationLoginTitle,
          errorText, passwordLayout, simplePasswordLayout, toolbar);
    }
    // getResourceName expands the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
