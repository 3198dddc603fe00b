/*
 * Binds the fragment_create_pin_code layout to typed fields: a LinearLayout root, a PinView for
 * entry, a title, a subtitle and a MaterialToolbar. inflate() inflates the layout and passes the
 * root to bind(). bind() looks up the four children in order and returns a binding only if all are
 * present; otherwise it throws NullPointerException naming the first missing id.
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

import ru.renremex.gorodpay.authorization.R;
import ru.renremex.gorodpay.authorization.presentation.view.pinview.PinView;

public final class FragmentCreatePinCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinView authorizationCreatePinCodePinEntry;

  @NonNull
  public final TextView authorizationCreatePinCodeSubtitle;

  @NonNull
  public final TextView authorizationCreatePinCodeTitle;

  /**
   * Despite the name, this field is typed MaterialToolbar, and the layout view with this id must
   * be one.
   */
  @NonNull
  public final MaterialToolbar authorizationCreatePinCodeToolbarLayout;

  /**
   * Private, so only bind() creates instances, and only after every view has passed its null
   * check.
   */
  private FragmentCreatePinCodeBinding(@NonNull LinearLayout rootView,
      @NonNull PinView authorizationCreatePinCodePinEntry,
      @NonNull TextView authorizationCreatePinCodeSubtitle,
      @NonNull TextView authorizationCreatePinCodeTitle,
      @NonNull MaterialToolbar authorizationCreatePinCodeToolbarLayout) {
    this.rootView = rootView;
    this.authorizationCreatePinCodePinEntry = authorizationCreatePinCodePinEntry;
    this.authorizationCreatePinCodeSubtitle = authorizationCreatePinCodeSubtitle;
    this.authorizationCreatePinCodeTitle = authorizationCreatePinCodeTitle;
    this.authorizationCreatePinCodeToolbarLayout = authorizationCreatePinCodeToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the view is added below when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePinCodeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried; if the pin entry exists but the subtitle is missing, the break
    // leaves id at the subtitle, and the message names it.
    missingId: {
      id = R.id.authorization_create_pin_code_pin_entry;
      PinView authorizationCreatePinCodePinEntry = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCreatePinCodePinEntry == null) {
        break missingId;
      }

      id = R.id.authorization_create_pin_code_subtitle;
      TextView authorizationCreatePinCodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCreatePinCodeSubtitle == null) {
        break missingId;
      }

      id = R.id.authorization_create_pin_code_title;
      TextView authorizationCreatePinCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCreatePinCodeTitle == null) {
        break missingId;
      }

      id = R.id.authorization_create_pin_code_toolbar_layout;
      MaterialToolbar authorizationCreatePinCodeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCreatePinCodeToolbarLayout == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentCreatePinCodeBinding((LinearLayout) rootView,
          authorizationCreatePinCodePinEntry, authorizationCreatePinCodeSubtitle,
          authorizationCreatePinCodeTitle, authorizationCreatePinCodeToolbarLayout);
    }
    // Only reached after a break, with id naming the first view in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
