/*
 * Binds the fragment_change_password layout to typed fields: a LinearLayout root, a PasswordView,
 * a TextSwitcher title and a MaterialToolbar. inflate() inflates the layout and hands the root to
 * bind(). bind() resolves the three children in turn and returns a binding only when all of them
 * are present; otherwise it throws with the missing id's resource name.
 */
package ru.renremex.gorodpay.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.authorization.R;
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PasswordView;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordView passwordView;

  @NonNull
  public final TextSwitcher textSwitcherTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind(), which has already checked each view for null.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordView passwordView, @NonNull TextSwitcher textSwitcherTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.passwordView = passwordView;
    this.textSwitcherTitle = textSwitcherTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; the manual addView below covers that case, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order password_view, text_switcher_title, toolbar; the first one that
    // returns null stops the search, and id still holds its value for the error message.
    missingId: {
      id = R.id.password_view;
      PasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.text_switcher_title;
      TextSwitcher textSwitcherTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcherTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, passwordView,
          textSwitcherTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name so the exception identifies the
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
