/*
 * Binds the compass control layout, whose root is itself the only bound view, an ImageButton.
 * Because nothing is looked up below the root, bind only checks for null and casts.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.features.map.R;

public final class DgisCompassControlBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  /**
   * Always the same object as the root, since bind passes one view for both arguments.
   */
  @NonNull
  public final ImageButton dgisCompass;

  private DgisCompassControlBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton dgisCompass) {
    this.rootView = rootView;
    this.dgisCompass = dgisCompass;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DgisCompassControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgisCompassControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dgis_compass_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgisCompassControlBinding bind(@NonNull View rootView) {
    // With no child lookup, this is the only check before the casts, and the message names the
    // argument rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not an ImageButton.
    ImageButton dgisCompass = (ImageButton) rootView;

    return new DgisCompassControlBinding((ImageButton) rootView, dgisCompass);
  }
}
