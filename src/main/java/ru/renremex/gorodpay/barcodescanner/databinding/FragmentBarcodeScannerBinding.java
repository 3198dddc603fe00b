/*
 * Binds the barcode scanner fragment layout to typed fields: a LinearLayout root, the nested
 * camera overlay binding and a CameraView. inflate builds the view tree and always finishes in
 * bind. bind looks up each required child by ID and throws on the first one that is absent, so a
 * binding never holds null views.
 */
package ru.renremex.gorodpay.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

import ru.renremex.gorodpay.barcodescanner.R;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCameraOverlayBinding cameraOverlay;

  @NonNull
  public final CameraView cameraView;

  private FragmentBarcodeScannerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCameraOverlayBinding cameraOverlay, @NonNull CameraView cameraView) {
    this.rootView = rootView;
    this.cameraOverlay = cameraOverlay;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent only supplies layout params, and the
    // view is added by hand afterwards. Because of this, passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any missing view breaks out of the labelled block to one shared error path, and id still
    // holds the ID that failed. The overlay is checked first, then camera_view.
    missingId: {
      id = R.id.camera_overlay;
      View cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }
      // The overlay is bound right away, so a missing view inside it throws from
      // LayoutCameraOverlayBinding.bind before camera_view is ever looked up.
      LayoutCameraOverlayBinding binding_cameraOverlay = LayoutCameraOverlayBinding.bind(cameraOverlay);

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new FragmentBarcodeScannerBinding((LinearLayout) rootView, binding_cameraOverlay,
          cameraView);
    }
    // Turns the numeric ID into its resource name so the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
