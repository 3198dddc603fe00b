/*
 * Gives typed access to the about row layout, whose root is itself an AboutItemView with no child
 * views to look up. Either inflate overload creates the row and passes its root to bind, which
 * only checks for null and narrows the type.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.features.profile.R;
import ru.renremex.gorodpay.features.profile.presentation.about.view.AboutItemView;

public final class ItemAboutViewBinding implements ViewBinding {
  @NonNull
  private final AboutItemView rootView;

  private ItemAboutViewBinding(@NonNull AboutItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AboutItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_about_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new ItemAboutViewBinding((AboutItemView) rootView);
  }
}
