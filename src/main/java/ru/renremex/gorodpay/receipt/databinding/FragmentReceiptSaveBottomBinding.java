/*
 * Gives typed access to the fragment_receipt_save_bottom layout: a title text and two buttons,
 * each button wrapped in its own ResImageButtonBinding. The bind method finds each view by id in
 * order and stops at the first one that is missing. For the buttons it delegates to
 * ResImageButtonBinding.bind. Inflating always goes through bind, so a returned binding has every
 * part in place.
 */
package ru.renremex.gorodpay.receipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.databinding.ResImageButtonBinding;
import ru.renremex.gorodpay.receipt.R;

public final class FragmentReceiptSaveBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView receiptSaveTitle;

  @NonNull
  public final ResImageButtonBinding receiptSaveToGalleryButton;

  @NonNull
  public final ResImageButtonBinding receiptShareButton;

  private FragmentReceiptSaveBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView receiptSaveTitle,
      @NonNull ResImageButtonBinding receiptSaveToGalleryButton,
      @NonNull ResImageButtonBinding receiptShareButton) {
    this.rootView = rootView;
    this.receiptSaveTitle = receiptSaveTitle;
    this.receiptSaveToGalleryButton = receiptSaveToGalleryButton;
    this.receiptShareButton = receiptShareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptSaveBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptSaveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own view; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_receipt_save_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptSaveBottomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.receipt_save_title;
      AppCompatTextView receiptSaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptSaveTitle == null) {
        break missingId;
      }

      id = R.id.receipt_save_to_gallery_button;
      // Looked up as a plain View because its own children are bound by ResImageButtonBinding just
      // below.
      View receiptSaveToGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptSaveToGalleryButton == null) {
        break missingId;
      }
      // A failure inside ResImageButtonBinding.bind propagates from there and does not reach the
      // missing-id handler below.
      ResImageButtonBinding binding_receiptSaveToGalleryButton = ResImageButtonBinding.bind(receiptSaveToGalleryButton);

      id = R.id.receipt_share_button;
      View receiptShareButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptShareButton == null) {
        break missingId;
      }
      ResImageButtonBinding binding_receiptShareButton = ResImageButtonBinding.bind(receiptShareButton);

      // Casts the root to LinearLayout; a layout with another root type throws ClassCastException.
      return new FragmentReceiptSaveBottomBinding((LinearLayout) rootView, receiptSaveTitle,
          binding_receiptSaveToGalleryButton, binding_receiptShareButton);
    }
    // id holds the last id tried, for example R.id.receipt_share_button when only the share button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
