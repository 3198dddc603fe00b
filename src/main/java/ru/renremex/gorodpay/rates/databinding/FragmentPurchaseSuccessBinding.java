/*
 * Gives typed access to the two views of the purchase success layout: a GpbButton and a
 * GpbFullScreenMessageView. inflate creates the layout and passes its root to bind. bind looks up
 * both ids in order and throws, naming the first one that is absent; the root must be a
 * ConstraintLayout.
 */
package ru.renremex.gorodpay.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageView;
import ru.renremex.gorodpay.rates.R;

public final class FragmentPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GpbButton ratesSuccessFinishButton;

  @NonNull
  public final GpbFullScreenMessageView ratesSuccessMessage;

  private FragmentPurchaseSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull GpbButton ratesSuccessFinishButton,
      @NonNull GpbFullScreenMessageView ratesSuccessMessage) {
    this.rootView = rootView;
    this.ratesSuccessFinishButton = ratesSuccessFinishButton;
    this.ratesSuccessMessage = ratesSuccessMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps root as the returned view; a non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the failure path below can report it; if both views are
      // missing, only rates_success_finish_button is named.
      id = R.id.rates_success_finish_button;
      GpbButton ratesSuccessFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (ratesSuccessFinishButton == null) {
        break missingId;
      }

      id = R.id.rates_success_message;
      GpbFullScreenMessageView ratesSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (ratesSuccessMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPurchaseSuccessBinding((ConstraintLayout) rootView,
          ratesSuccessFinishButton, ratesSuccessMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
