/*
 * Wraps the item_reset_search_recent_station layout, whose root is itself an ActionButton with no
 * bound children, so the binding exposes only that button through getRoot; inflate builds the view
 * and bind wraps it.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.coreui.view.button.ActionButton;
import ru.renremex.gorodpay.trainticket.R;

@SuppressWarnings("CheckReturnValue")
public final class ItemResetSearchRecentStationBinding implements ViewBinding {
  @NonNull
  private final ActionButton rootView;

  private ItemResetSearchRecentStationBinding(@NonNull ActionButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResetSearchRecentStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResetSearchRecentStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reset_search_recent_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResetSearchRecentStationBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the only failure checked,
    // and a root of another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemResetSearchRecentStationBinding((ActionButton) rootView);
  }
}
