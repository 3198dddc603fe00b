/*
 * Binds the bar code layout's logo and QR ImageViews to typed fields. Unlike the other bindings,
 * inflate puts the layout straight into a required parent and then binds that parent, so getRoot
 * returns the caller's ViewGroup, not a view made here. bind throws a NullPointerException naming
 * the missing id when either image is absent.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;

public final class BarCodeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView qrImage;

  private BarCodeViewBinding(@NonNull View rootView, @NonNull ImageView logoImage,
      @NonNull ImageView qrImage) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.qrImage = qrImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BarCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is inflated into it and the parent then serves as
    // the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bar_code_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BarCodeViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      return new BarCodeViewBinding(rootView, logoImage, qrImage);
    }
    // id still holds the lookup that failed, so getResourceName yields its full name; a missing
    // qr_image, for example, is reported in its package:id/qr_image form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
