/*
 * Binds the add_new_card_header layout, whose root is itself a HeaderTextView with no required
 * children, so the binding only wraps that root view.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.HeaderTextView;

public final class AddNewCardHeaderBinding implements ViewBinding {
  @NonNull
  private final HeaderTextView rootView;

  private AddNewCardHeaderBinding(@NonNull HeaderTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HeaderTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the HeaderTextView itself.
    // It is added to parent afterwards when requested.
    View root = inflater.inflate(R.layout.add_new_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewCardHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard against a null
    // root before the cast below. That cast also requires the root to be a HeaderTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddNewCardHeaderBinding((HeaderTextView) rootView);
  }
}
