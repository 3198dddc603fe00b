/*
 * Binds the item_public_transport_transfer layout, which has no child views with ids. The whole
 * binding is therefore just its PublicTransportTransferView root. inflate builds that root and
 * optionally adds it to a parent, and bind only checks it and casts it.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.items.PublicTransportTransferView;

public final class ItemPublicTransportTransferBinding implements ViewBinding {
  @NonNull
  private final PublicTransportTransferView rootView;

  private ItemPublicTransportTransferBinding(@NonNull PublicTransportTransferView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PublicTransportTransferView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicTransportTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicTransportTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_public_transport_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No child lookups happen, so bind cannot fail with a missing-view error.
    return bind(root);
  }

  @NonNull
  public static ItemPublicTransportTransferBinding bind(@NonNull View rootView) {
    // With no ids to look up, this null check is the only validation; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a PublicTransportTransferView, or this throws ClassCastException.
    return new ItemPublicTransportTransferBinding((PublicTransportTransferView) rootView);
  }
}
