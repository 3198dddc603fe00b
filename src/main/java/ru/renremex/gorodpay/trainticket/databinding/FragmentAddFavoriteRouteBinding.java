/*
 * Binds the add-favorite-route screen: a toolbar with its title, from and to point texts, an
 * arrows ImageButton, a TextInputEditText for the route description and an ActionButton that adds
 * the route. inflate builds the LinearLayout root without attaching it, attaches it only on
 * request, and passes it to bind. bind resolves seven views in a fixed order or throws a
 * NullPointerException naming the first missing id.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import ru.renremex.gorodpay.coreui.view.button.ActionButton;
import ru.renremex.gorodpay.trainticket.R;

public final class FragmentAddFavoriteRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton addFavoriteRouteButton;

  @NonNull
  public final ImageButton arrows;

  @NonNull
  public final TextView fromPoint;

  @NonNull
  public final TextInputEditText routeDescription;

  @NonNull
  public final TextView toPoint;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every field is non-null.
   */
  private FragmentAddFavoriteRouteBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton addFavoriteRouteButton, @NonNull ImageButton arrows,
      @NonNull TextView fromPoint, @NonNull TextInputEditText routeDescription,
      @NonNull TextView toPoint, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addFavoriteRouteButton = addFavoriteRouteButton;
    this.arrows = arrows;
    this.fromPoint = fromPoint;
    this.routeDescription = routeDescription;
    this.toPoint = toPoint;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFavoriteRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFavoriteRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; with attachToRoot true, inflate
    // would return the parent instead of this layout's root, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_add_favorite_route, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFavoriteRouteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups search only under rootView, so the ids toolbar and toolbar_title resolve to this
      // layout's views even though the buy-ticket layout uses the same ids.
      id = R.id.add_favorite_route_button;
      ActionButton addFavoriteRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteRouteButton == null) {
        break missingId;
      }

      id = R.id.arrows;
      ImageButton arrows = ViewBindings.findChildViewById(rootView, id);
      if (arrows == null) {
        break missingId;
      }

      id = R.id.from_point;
      TextView fromPoint = ViewBindings.findChildViewById(rootView, id);
      if (fromPoint == null) {
        break missingId;
      }

      id = R.id.route_description;
      TextInputEditText routeDescription = ViewBindings.findChildViewById(rootView, id);
      if (routeDescription == null) {
        break missingId;
      }

      id = R.id.to_point;
      TextView toPoint = ViewBindings.findChildViewById(rootView, id);
      if (toPoint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentAddFavoriteRouteBinding((LinearLayout) rootView, addFavoriteRouteButton,
          arrows, fromPoint, routeDescription, toPoint, toolbar, toolbarTitle);
    }
    // If route_description were the first absent view, id would be R.id.route_description here and
    // the message would end with its resource name in package:id/route_description form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
