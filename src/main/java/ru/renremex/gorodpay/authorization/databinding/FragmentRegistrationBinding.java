/*
 * Binds the registration screen's layout. inflate parses R.layout.fragment_registration, and bind
 * requires a PasswordView, a subtitle, a TextSwitcher title and a toolbar before calling the
 * private constructor. Fields are final and non-null afterwards, and a missing view throws a
 * NullPointerException naming its id.
 */
package ru.renremex.gorodpay.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.authorization.R;
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PasswordView;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named for PIN creation but typed PasswordView, found under
   * R.id.authorization_create_pin_code_pin_entry; the element there must be a PasswordView or a
   * subclass.
   */
  @NonNull
  public final PasswordView authorizationCreatePinCodePinEntry;

  @NonNull
  public final TextView authorizationRegistrationSubtitle;

  /**
   * The title is a TextSwitcher, not a TextView, so the element under this id must be a
   * TextSwitcher. A plain TextView there makes the typed assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextSwitcher authorizationRegistrationTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordView authorizationCreatePinCodePinEntry,
      @NonNull TextView authorizationRegistrationSubtitle,
      @NonNull TextSwitcher authorizationRegistrationTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.authorizationCreatePinCodePinEntry = authorizationCreatePinCodePinEntry;
    this.authorizationRegistrationSubtitle = authorizationRegistrationSubtitle;
    this.authorizationRegistrationTitle = authorizationRegistrationTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated unattached and without parent-built layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the addView below attaches the root and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id at the lookup that returned null. The PasswordView is checked first,
    // so it is the one named when several views are absent.
    missingId: {
      id = R.id.authorization_create_pin_code_pin_entry;
      PasswordView authorizationCreatePinCodePinEntry = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCreatePinCodePinEntry == null) {
        break missingId;
      }

      id = R.id.authorization_registration_subtitle;
      TextView authorizationRegistrationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationRegistrationSubtitle == null) {
        break missingId;
      }

      id = R.id.authorization_registration_title;
      TextSwitcher authorizationRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationRegistrationTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout root.
      return new FragmentRegistrationBinding((LinearLayout) rootView,
          authorizationCreatePinCodePinEntry, authorizationRegistrationSubtitle,
          authorizationRegistrationTitle, toolbar);
    }
    // getResourceName turns the failing int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
