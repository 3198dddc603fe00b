/*
 * Binds the PIN-entry screen's layout. inflate parses R.layout.fragment_enter_pin_code and passes
 * the root to bind, which requires three child views: the PinView, the title and the toolbar. It
 * stores them with the root in final, non-null fields, and a missing view stops binding with a
 * NullPointerException naming its id.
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

public final class FragmentEnterPinCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinView authorizationEnterPinCodePinEntry;

  @NonNull
  public final TextView authorizationEnterPinCodeTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; only bind creates instances, after confirming that all three views exist.
   */
  private FragmentEnterPinCodeBinding(@NonNull LinearLayout rootView,
      @NonNull PinView authorizationEnterPinCodePinEntry,
      @NonNull TextView authorizationEnterPinCodeTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.authorizationEnterPinCodePinEntry = authorizationEnterPinCodePinEntry;
    this.authorizationEnterPinCodeTitle = authorizationEnterPinCodeTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enter_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPinCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id set to the lookup that returned null, which the message
    // below reports. The PinView is checked first, so it is the one named when several views are
    // absent.
    missingId: {
      id = R.id.authorization_enter_pin_code_pin_entry;
      PinView authorizationEnterPinCodePinEntry = ViewBindings.findChildViewById(rootView, id);
      if (authorizationEnterPinCodePinEntry == null) {
        break missingId;
      }

      id = R.id.authorization_enter_pin_code_title;
      TextView authorizationEnterPinCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationEnterPinCodeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentEnterPinCodeBinding((LinearLayout) rootView,
          authorizationEnterPinCodePinEntry, authorizationEnterPinCodeTitle, toolbar);
    }
    // The exception message carries the full resource name of the first missing id, for example
    // one ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
