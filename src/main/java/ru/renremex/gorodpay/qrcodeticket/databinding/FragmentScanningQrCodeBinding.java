/*
 * Binds a scanning screen layout rooted at a FrameLayout: a camera preview, an error state view,
 * and an overlay with a toolbar, title, subtitle and action button. inflate builds the view tree
 * and delegates to bind. bind resolves each child and throws on the first one absent. The
 * resulting object only caches those seven references plus the root.
 */
package ru.renremex.gorodpay.qrcodeticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.otaliastudios.cameraview.CameraView;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.qrcodeticket.R;

public final class FragmentScanningQrCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final EmptyErrorStateView errorStateView;

  @NonNull
  public final GpbButton overlayActionButton;

  @NonNull
  public final ConstraintLayout overlayContainer;

  @NonNull
  public final TextView overlaySubtitle;

  @NonNull
  public final TextView overlayTitle;

  @NonNull
  public final MaterialToolbar overlayToolbar;

  /**
   * Private; only bind calls it, after all seven lookups have returned non-null views.
   */
  private FragmentScanningQrCodeBinding(@NonNull FrameLayout rootView,
      @NonNull CameraView cameraView, @NonNull EmptyErrorStateView errorStateView,
      @NonNull GpbButton overlayActionButton, @NonNull ConstraintLayout overlayContainer,
      @NonNull TextView overlaySubtitle, @NonNull TextView overlayTitle,
      @NonNull MaterialToolbar overlayToolbar) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.errorStateView = errorStateView;
    this.overlayActionButton = overlayActionButton;
    this.overlayContainer = overlayContainer;
    this.overlaySubtitle = overlaySubtitle;
    this.overlayTitle = overlayTitle;
    this.overlayToolbar = overlayToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root stays detached and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentScanningQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanningQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root and not the
    // parent. Attaching, if requested, happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scanning_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanningQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the fixed order below, and only the first absent view in that order is
    // reported; e.g. if both camera_view and overlay_title are missing, the error names
    // camera_view.
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.error_state_view;
      EmptyErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.overlay_action_button;
      GpbButton overlayActionButton = ViewBindings.findChildViewById(rootView, id);
      if (overlayActionButton == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      ConstraintLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.overlay_subtitle;
      TextView overlaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (overlaySubtitle == null) {
        break missingId;
      }

      id = R.id.overlay_title;
      TextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (overlayTitle == null) {
        break missingId;
      }

      id = R.id.overlay_toolbar;
      MaterialToolbar overlayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (overlayToolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found, so a root of another
      // type fails here with ClassCastException and not with the missing-ID message.
      return new FragmentScanningQrCodeBinding((FrameLayout) rootView, cameraView, errorStateView,
          overlayActionButton, overlayContainer, overlaySubtitle, overlayTitle, overlayToolbar);
    }
    // Reached only through a break; id still holds the lookup that failed, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
