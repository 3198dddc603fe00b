/*
 * Wraps the transfer-list item layout, whose root is the list view itself and which has no named
 * children to look up. Both inflate overloads end in bind, which just checks and casts the root.
 * ItemRouteShortPublicTransportDetailsBinding also calls bind on its transfers child, so that
 * child must be of the same view type.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.items.ShortPublicTransportTransferListView;

public final class ItemShortPublicTransportTransferListBinding implements ViewBinding {
  @NonNull
  private final ShortPublicTransportTransferListView rootView;

  private ItemShortPublicTransportTransferListBinding(
      @NonNull ShortPublicTransportTransferListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShortPublicTransportTransferListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortPublicTransportTransferListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortPublicTransportTransferListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_short_public_transport_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortPublicTransportTransferListBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only way bind reports a bad argument,
    // naming the parameter instead of a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ItemShortPublicTransportTransferListBinding((ShortPublicTransportTransferListView) rootView);
  }
}
