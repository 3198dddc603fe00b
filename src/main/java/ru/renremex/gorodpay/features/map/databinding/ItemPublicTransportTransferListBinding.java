/*
 * Wraps the item_public_transport_transfer_list layout, whose only bound view is its
 * PublicTransportTransferListView root. inflate creates the root, optionally adds it to a parent,
 * and passes it to bind. bind checks for null and casts, with nothing else to resolve.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.items.PublicTransportTransferListView;

public final class ItemPublicTransportTransferListBinding implements ViewBinding {
  @NonNull
  private final PublicTransportTransferListView rootView;

  private ItemPublicTransportTransferListBinding(@NonNull PublicTransportTransferListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PublicTransportTransferListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicTransportTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicTransportTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the item root itself even when a parent is
    // given. That root is what bind casts.
    View root = inflater.inflate(R.layout.item_public_transport_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicTransportTransferListBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly here, since no child lookup would otherwise touch it
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a PublicTransportTransferListView.
    return new ItemPublicTransportTransferListBinding((PublicTransportTransferListView) rootView);
  }
}
