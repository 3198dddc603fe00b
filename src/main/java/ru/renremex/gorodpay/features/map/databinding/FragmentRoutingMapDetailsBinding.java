/*
 * Holds typed references to the required views of the routing-map details layout, whose root is a
 * NestedScrollView. Callers either get a new layout from inflate, which passes the fresh root to
 * bind, or call bind on a root they already hold. bind looks up each child by id in a fixed order
 * and builds the instance only when all of them are present. If a child is missing, the lookup
 * stops at the first absent id and throws a NullPointerException that names it. A layout edit that
 * drops or renames one of these ids therefore fails inside bind rather than later, when the view
 * is first used.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;

public final class FragmentRoutingMapDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final NestedScrollView routeDetailsScrollView;

  @NonNull
  public final ImageView routingMapDetailsCloseButton;

  @NonNull
  public final View routingMapDetailsDivider;

  /**
   * The included child is wrapped in its own binding type, so its inner views are reached through
   * this field rather than through this class.
   */
  @NonNull
  public final LayoutRoutingMapDetailsBinding routingMapDetailsExpandedDetailsLayout;

  @NonNull
  public final TextView routingMapDetailsFrom;

  @NonNull
  public final ImageView routingMapDetailsIcon;

  @NonNull
  public final TextView routingMapDetailsTo;

  /**
   * The constructor is private, so instances come only from bind, which passes it only views it
   * has already checked for null.
   */
  private FragmentRoutingMapDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView routeDetailsScrollView,
      @NonNull ImageView routingMapDetailsCloseButton, @NonNull View routingMapDetailsDivider,
      @NonNull LayoutRoutingMapDetailsBinding routingMapDetailsExpandedDetailsLayout,
      @NonNull TextView routingMapDetailsFrom, @NonNull ImageView routingMapDetailsIcon,
      @NonNull TextView routingMapDetailsTo) {
    this.rootView = rootView;
    this.routeDetailsScrollView = routeDetailsScrollView;
    this.routingMapDetailsCloseButton = routingMapDetailsCloseButton;
    this.routingMapDetailsDivider = routingMapDetailsDivider;
    this.routingMapDetailsExpandedDetailsLayout = routingMapDetailsExpandedDetailsLayout;
    this.routingMapDetailsFrom = routingMapDetailsFrom;
    this.routingMapDetailsIcon = routingMapDetailsIcon;
    this.routingMapDetailsTo = routingMapDetailsTo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingMapDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters to the inflation. When attachToParent is true, parent
   * must be non-null, because the root is then handed straight to its addView.
   */
  @NonNull
  public static FragmentRoutingMapDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflater returns the layout root rather than the
    // parent. bind therefore always receives the view it expects.
    View root = inflater.inflate(R.layout.fragment_routing_map_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingMapDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast throws ClassCastException if the given view is not a NestedScrollView, so bind
      // accepts only the root of this layout.
      NestedScrollView routeDetailsScrollView = (NestedScrollView) rootView;

      id = R.id.routing_map_details_close_button;
      ImageView routingMapDetailsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsCloseButton == null) {
        break missingId;
      }

      id = R.id.routing_map_details_divider;
      View routingMapDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsDivider == null) {
        break missingId;
      }

      id = R.id.routing_map_details_expanded_details_layout;
      View routingMapDetailsExpandedDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsExpandedDetailsLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the included view has been found, so a missing include is
      // reported under its own id.
      LayoutRoutingMapDetailsBinding binding_routingMapDetailsExpandedDetailsLayout = LayoutRoutingMapDetailsBinding.bind(routingMapDetailsExpandedDetailsLayout);

      id = R.id.routing_map_details_from;
      TextView routingMapDetailsFrom = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsFrom == null) {
        break missingId;
      }

      id = R.id.routing_map_details_icon;
      ImageView routingMapDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsIcon == null) {
        break missingId;
      }

      id = R.id.routing_map_details_to;
      TextView routingMapDetailsTo = ViewBindings.findChildViewById(rootView, id);
      if (routingMapDetailsTo == null) {
        break missingId;
      }

      return new FragmentRoutingMapDetailsBinding((NestedScrollView) rootView, routeDetailsScrollView,
          routingMapDetailsCloseButton, routingMapDetailsDivider,
          binding_routingMapDetailsExpandedDetailsLayout, routingMapDetailsFrom,
          routingMapDetailsIcon, routingMapDetailsTo);
    }
    // getResourceName returns the full "package:id/entry" name. For example, if the close button
    // exists but the divider is absent, id still holds routing_map_details_divider, and the
    // message ends with ":id/routing_map_details_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
