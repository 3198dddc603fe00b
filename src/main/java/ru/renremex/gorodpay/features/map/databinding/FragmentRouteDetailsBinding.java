/*
 * Binds the route details layout's views to typed fields. inflate builds the tree from
 * R.layout.fragment_route_details and passes its root to bind, which finds each required child by
 * id. bind wraps the action buttons in their own binding and returns a filled instance, or throws
 * naming the first id it could not find.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;

/**
 * All fields are final and set once by the private constructor, so a caller always gets either
 * every view or an exception.
 */
public final class FragmentRouteDetailsBinding implements ViewBinding {
  /**
   * The inflated root; bind passes the same object as routeDetailsScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding; reach its views through its own fields.
   */
  @NonNull
  public final LayoutActionButtonsBinding routeDetailsActionButtons;

  @NonNull
  public final ImageView routeDetailsCloseButton;

  @NonNull
  public final RecyclerView routeDetailsDirectionRecyclerView;

  /**
   * Held as a plain View, so only View methods such as setVisibility apply to it.
   */
  @NonNull
  public final View routeDetailsExpandedDivider;

  @NonNull
  public final ImageView routeDetailsIcon;

  @NonNull
  public final ImageView routeDetailsIconConditioner;

  @NonNull
  public final ImageView routeDetailsIconInvalid;

  @NonNull
  public final RecyclerView routeDetailsRouteEndpointsRecyclerView;

  @NonNull
  public final NestedScrollView routeDetailsScrollView;

  @NonNull
  public final TextView routeDetailsTitle;

  private FragmentRouteDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutActionButtonsBinding routeDetailsActionButtons,
      @NonNull ImageView routeDetailsCloseButton,
      @NonNull RecyclerView routeDetailsDirectionRecyclerView,
      @NonNull View routeDetailsExpandedDivider, @NonNull ImageView routeDetailsIcon,
      @NonNull ImageView routeDetailsIconConditioner, @NonNull ImageView routeDetailsIconInvalid,
      @NonNull RecyclerView routeDetailsRouteEndpointsRecyclerView,
      @NonNull NestedScrollView routeDetailsScrollView, @NonNull TextView routeDetailsTitle) {
    this.rootView = rootView;
    this.routeDetailsActionButtons = routeDetailsActionButtons;
    this.routeDetailsCloseButton = routeDetailsCloseButton;
    this.routeDetailsDirectionRecyclerView = routeDetailsDirectionRecyclerView;
    this.routeDetailsExpandedDivider = routeDetailsExpandedDivider;
    this.routeDetailsIcon = routeDetailsIcon;
    this.routeDetailsIconConditioner = routeDetailsIconConditioner;
    this.routeDetailsIconInvalid = routeDetailsIconInvalid;
    this.routeDetailsRouteEndpointsRecyclerView = routeDetailsRouteEndpointsRecyclerView;
    this.routeDetailsScrollView = routeDetailsScrollView;
    this.routeDetailsTitle = routeDetailsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout's root; the parent, if given,
    // only supplies layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_route_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // A break skips the return and reaches the throw with id still holding the id just tried. For
    // example, if route_details_icon is absent, id equals R.id.route_details_icon there, after the
    // action buttons, close button, both recycler views and the divider were found.
    missingId: {
      id = R.id.route_details_action_buttons;
      View routeDetailsActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsActionButtons == null) {
        break missingId;
      }
      // Runs before the close button is checked, so any exception from the nested bind comes out
      // first.
      LayoutActionButtonsBinding binding_routeDetailsActionButtons = LayoutActionButtonsBinding.bind(routeDetailsActionButtons);

      id = R.id.route_details_close_button;
      ImageView routeDetailsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsCloseButton == null) {
        break missingId;
      }

      id = R.id.route_details_direction_recycler_view;
      RecyclerView routeDetailsDirectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsDirectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.route_details_expanded_divider;
      View routeDetailsExpandedDivider = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsExpandedDivider == null) {
        break missingId;
      }

      id = R.id.route_details_icon;
      ImageView routeDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsIcon == null) {
        break missingId;
      }

      id = R.id.route_details_icon_conditioner;
      ImageView routeDetailsIconConditioner = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsIconConditioner == null) {
        break missingId;
      }

      id = R.id.route_details_icon_invalid;
      ImageView routeDetailsIconInvalid = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsIconInvalid == null) {
        break missingId;
      }

      id = R.id.route_details_route_endpoints_recycler_view;
      RecyclerView routeDetailsRouteEndpointsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsRouteEndpointsRecyclerView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a NestedScrollView throws a
      // ClassCastException here, before route_details_title is ever checked.
      NestedScrollView routeDetailsScrollView = (NestedScrollView) rootView;

      id = R.id.route_details_title;
      TextView routeDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so no argument is null.
      return new FragmentRouteDetailsBinding((NestedScrollView) rootView,
          binding_routeDetailsActionButtons, routeDetailsCloseButton,
          routeDetailsDirectionRecyclerView, routeDetailsExpandedDivider, routeDetailsIcon,
          routeDetailsIconConditioner, routeDetailsIconInvalid, routeDetailsRouteEndpointsRecyclerView,
          routeDetailsScrollView, routeDetailsTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
