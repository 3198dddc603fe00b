/*
 * Binds the my-location control layout: a FrameLayout root holding one required ImageButton. Both
 * inflate overloads end in bind, which finds the button by id and passes it with the cast root to
 * the private constructor. A binding therefore exists only when that button is present.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;

public final class DgisMyLocationControlBinding implements ViewBinding {
  /**
   * Root container of the inflated layout, which getRoot returns as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton dgisMyLocation;

  /**
   * Private so that instances come only from bind, after the button lookup succeeded.
   */
  private DgisMyLocationControlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton dgisMyLocation) {
    this.rootView = rootView;
    this.dgisMyLocation = dgisMyLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgisMyLocationControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgisMyLocationControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params; attaching happens by hand
    // below, so false is passed here.
    View root = inflater.inflate(R.layout.dgis_my_location_control, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes a single lookup below rootView; the root itself is not checked against the button id.
   */
  @NonNull
  public static DgisMyLocationControlBinding bind(@NonNull View rootView) {
    // A missing view leaves the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.dgis_my_location;
      ImageButton dgisMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (dgisMyLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new DgisMyLocationControlBinding((FrameLayout) rootView, dgisMyLocation);
    }
    // getResourceName gives the full resource name, so the message ends in ":id/dgis_my_location".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
