/*
 * Gives typed access to the receipt_text_item_view layout, whose root is a ReceiptTextItemView
 * holding two TextViews. The bind method finds receipt_info_text and then receipt_info_title by id
 * and fails on the first one absent. Only then does it cast the root, so a binding never holds a
 * null field.
 */
package ru.renremex.gorodpay.receipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.receipt.R;
import ru.renremex.gorodpay.receipt.presentation.view.ReceiptTextItemView;

public final class ReceiptTextItemViewBinding implements ViewBinding {
  @NonNull
  private final ReceiptTextItemView rootView;

  @NonNull
  public final TextView receiptInfoText;

  @NonNull
  public final TextView receiptInfoTitle;

  private ReceiptTextItemViewBinding(@NonNull ReceiptTextItemView rootView,
      @NonNull TextView receiptInfoText, @NonNull TextView receiptInfoTitle) {
    this.rootView = rootView;
    this.receiptInfoText = receiptInfoText;
    this.receiptInfoTitle = receiptInfoTitle;
  }

  @Override
  @NonNull
  public ReceiptTextItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptTextItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptTextItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the custom item view itself, which bind casts.
    View root = inflater.inflate(R.layout.receipt_text_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptTextItemViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The text view is looked up before the title, so if both are missing the exception names
      // receipt_info_text.
      id = R.id.receipt_info_text;
      TextView receiptInfoText = ViewBindings.findChildViewById(rootView, id);
      if (receiptInfoText == null) {
        break missingId;
      }

      id = R.id.receipt_info_title;
      TextView receiptInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptInfoTitle == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a wrong root type that still has both children fails
      // with ClassCastException rather than the missing-view error.
      return new ReceiptTextItemViewBinding((ReceiptTextItemView) rootView, receiptInfoText,
          receiptInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
