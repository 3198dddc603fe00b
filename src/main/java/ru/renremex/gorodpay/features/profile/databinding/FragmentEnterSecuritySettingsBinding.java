/*
 * Maps the fragment_enter_security_settings layout to typed fields: a LinearLayout root with a
 * description text, a RecyclerView and a MaterialToolbar. Both inflate overloads inflate the
 * layout and delegate to bind. bind checks the three children in a fixed order and builds the
 * binding only when none is missing. The first absent child stops the lookup and becomes the
 * subject of a NullPointerException message.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.features.profile.R;

public final class FragmentEnterSecuritySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enterSecurityDescription;

  @NonNull
  public final RecyclerView enterSecurityRecyclerView;

  @NonNull
  public final MaterialToolbar enterSecurityToolbarLayout;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private FragmentEnterSecuritySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enterSecurityDescription,
      @NonNull RecyclerView enterSecurityRecyclerView,
      @NonNull MaterialToolbar enterSecurityToolbarLayout) {
    this.rootView = rootView;
    this.enterSecurityDescription = enterSecurityDescription;
    this.enterSecurityRecyclerView = enterSecurityRecyclerView;
    this.enterSecurityToolbarLayout = enterSecurityToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enter_security_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterSecuritySettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    // The order is description, recycler view, toolbar. With two views missing, only the earlier
    // one appears in the message.
    missingId: {
      id = R.id.enter_security_description;
      TextView enterSecurityDescription = ViewBindings.findChildViewById(rootView, id);
      if (enterSecurityDescription == null) {
        break missingId;
      }

      id = R.id.enter_security_recycler_view;
      RecyclerView enterSecurityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (enterSecurityRecyclerView == null) {
        break missingId;
      }

      id = R.id.enter_security_toolbar_layout;
      MaterialToolbar enterSecurityToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterSecurityToolbarLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentEnterSecuritySettingsBinding((LinearLayout) rootView,
          enterSecurityDescription, enterSecurityRecyclerView, enterSecurityToolbarLayout);
    }
    // For example, a missing toolbar gives a message ending in "id/enter_security_toolbar_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
