/*
 * Binds the action-button layout, whose constraint-layout root holds the choose-point, large
 * favorite, small favorite and route buttons. Both inflate overloads end in bind, which finds the
 * four children one after another and returns a binding only if all exist, otherwise throwing with
 * the first missing id. Three of the fields use the project's button type, while the small
 * favorite is a plain ImageButton.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.features.map.R;

public final class LayoutActionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GpbButton choosePointBigButton;

  @NonNull
  public final GpbButton favoriteBigButton;

  @NonNull
  public final ImageButton favoriteSmallButton;

  @NonNull
  public final GpbButton routeButton;

  private LayoutActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GpbButton choosePointBigButton, @NonNull GpbButton favoriteBigButton,
      @NonNull ImageButton favoriteSmallButton, @NonNull GpbButton routeButton) {
    this.rootView = rootView;
    this.choosePointBigButton = choosePointBigButton;
    this.favoriteBigButton = favoriteBigButton;
    this.favoriteSmallButton = favoriteSmallButton;
    this.routeButton = routeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the parent's layout params while deferring the add;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionButtonsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The order is choose point, large favorite, small favorite, route; a layout lacking both
    // favorites reports only the large one.
    missingId: {
      id = R.id.choose_point_big_button;
      GpbButton choosePointBigButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePointBigButton == null) {
        break missingId;
      }

      id = R.id.favorite_big_button;
      GpbButton favoriteBigButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBigButton == null) {
        break missingId;
      }

      id = R.id.favorite_small_button;
      // The target type differs here, so this child must be an ImageButton-compatible view, not
      // one of the other buttons.
      ImageButton favoriteSmallButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSmallButton == null) {
        break missingId;
      }

      id = R.id.route_button;
      GpbButton routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutActionButtonsBinding((ConstraintLayout) rootView, choosePointBigButton,
          favoriteBigButton, favoriteSmallButton, routeButton);
    }
    // The full resource name of the failing id makes the message point at the exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
