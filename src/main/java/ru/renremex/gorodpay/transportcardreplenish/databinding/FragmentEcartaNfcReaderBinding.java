/*
 * Wraps the NFC reader screen, exposing a ConstraintLayout root, an image, a
 * GpbFullScreenMessageView used as loaderContainer, a subtitle, a title and a toolbar. inflate
 * builds the tree from R.layout.fragment_ecarta_nfc_reader and then calls bind. bind resolves the
 * five children in order and returns a binding only if all of them exist; otherwise it throws
 * naming the first missing id.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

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

import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageView;
import ru.renremex.gorodpay.transportcardreplenish.R;

public final class FragmentEcartaNfcReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Despite the name, this holds a GpbFullScreenMessageView, so only that view's API is available
   * through it.
   */
  @NonNull
  public final GpbFullScreenMessageView loaderContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentEcartaNfcReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull GpbFullScreenMessageView loaderContainer,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.image = image;
    this.loaderContainer = loaderContainer;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes get no LayoutParams from a parent here; they
   * apply once the root is added to a container.
   */
  @NonNull
  public static FragmentEcartaNfcReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcartaNfcReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added to parent by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ecarta_nfc_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcartaNfcReaderBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup makes the failure report exact; e.g. if image and
    // loader_container are found but subtitle is not, the exception names subtitle and title and
    // toolbar are skipped.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader_container;
      GpbFullScreenMessageView loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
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

      // The ConstraintLayout cast happens only once every child has been found.
      return new FragmentEcartaNfcReaderBinding((ConstraintLayout) rootView, image, loaderContainer,
          subtitle, title, toolbar);
    }
    // getResourceName converts the failing id into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
