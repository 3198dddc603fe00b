/*
 * Wraps the receipt_qr_code_image_item_view layout, whose root is itself a
 * ReceiptQrCodeImageItemView and has no child views to look up. The inflate method creates the
 * view without attaching it and optionally adds it to the parent. The bind method checks for null
 * and casts the root to that custom type.
 */
package ru.renremex.gorodpay.receipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.receipt.R;
import ru.renremex.gorodpay.receipt.presentation.view.ReceiptQrCodeImageItemView;

public final class ReceiptQrCodeImageItemViewBinding implements ViewBinding {
  @NonNull
  private final ReceiptQrCodeImageItemView rootView;

  private ReceiptQrCodeImageItemViewBinding(@NonNull ReceiptQrCodeImageItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ReceiptQrCodeImageItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptQrCodeImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptQrCodeImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receipt_qr_code_image_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptQrCodeImageItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a ReceiptQrCodeImageItemView.
    return new ReceiptQrCodeImageItemViewBinding((ReceiptQrCodeImageItemView) rootView);
  }
}
