/*
 * Binds the camera overlay layout to typed fields under a ConstraintLayout root: two focus
 * ImageViews, a GpbButton, title and subtitle TextViews and a MaterialToolbar. A caller can
 * inflate the layout, which always ends in bind. A caller can also pass an overlay view that is
 * already inflated straight to bind, as FragmentBarcodeScannerBinding does with its camera_overlay
 * child. bind looks up the six children in a fixed order and throws on the first one missing.
 */
package ru.renremex.gorodpay.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.barcodescanner.R;
import ru.renremex.gorodpay.coreui.view.button.GpbButton;

public final class LayoutCameraOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeFocus;

  @NonNull
  public final ImageView qrcodeFocus;

  @NonNull
  public final GpbButton scannerButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutCameraOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeFocus, @NonNull ImageView qrcodeFocus,
      @NonNull GpbButton scannerButton, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.barcodeFocus = barcodeFocus;
    this.qrcodeFocus = qrcodeFocus;
    this.scannerButton = scannerButton;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are dropped instead of being resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens below, so attachToParent as
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_camera_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The IDs are checked in this order: barcode_focus, qrcode_focus, scanner_button, subtitle,
    // title, toolbar. If two views are missing, only the first one in that order is reported.
    missingId: {
      id = R.id.barcode_focus;
      ImageView barcodeFocus = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFocus == null) {
        break missingId;
      }

      id = R.id.qrcode_focus;
      ImageView qrcodeFocus = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeFocus == null) {
        break missingId;
      }

      id = R.id.scanner_button;
      // findChildViewById is generic, so the result is typed as GpbButton with no explicit cast. A
      // view of the wrong class under this ID fails at this assignment.
      GpbButton scannerButton = ViewBindings.findChildViewById(rootView, id);
      if (scannerButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this point means all six lookups succeeded. The cast requires the overlay root to
      // be a ConstraintLayout.
      return new LayoutCameraOverlayBinding((ConstraintLayout) rootView, barcodeFocus, qrcodeFocus,
          scannerButton, subtitle, title, toolbar);
    }
    // id still holds the last ID that was tried, which is the one that failed, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
