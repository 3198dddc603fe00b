/*
 * Binds the pedestrian route details layout, whose root is a NestedScrollView, to typed fields:
 * one divider view and two included sections, each wrapped in its own binding type. inflate
 * creates the layout without attaching it, attaches it itself only when asked, and hands the root
 * to bind. bind resolves the divider, the route content and the route header in that order. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;

public final class FragmentRoutingPedestrianDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field refers to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView pedestrianDetailsScrollView;

  @NonNull
  public final View routingPedestrianDetailsExpandedDivider;

  /**
   * The route content and header are exposed as bindings rather than raw views, so their inner
   * views are reached through these fields.
   */
  @NonNull
  public final ContentPedestrianRouteBinding routingPedestrianDetailsRouteContent;

  @NonNull
  public final ItemRouteHeaderBinding routingPedestrianDetailsRouteHeader;

  private FragmentRoutingPedestrianDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView pedestrianDetailsScrollView,
      @NonNull View routingPedestrianDetailsExpandedDivider,
      @NonNull ContentPedestrianRouteBinding routingPedestrianDetailsRouteContent,
      @NonNull ItemRouteHeaderBinding routingPedestrianDetailsRouteHeader) {
    this.rootView = rootView;
    this.pedestrianDetailsScrollView = pedestrianDetailsScrollView;
    this.routingPedestrianDetailsExpandedDivider = routingPedestrianDetailsExpandedDivider;
    this.routingPedestrianDetailsRouteContent = routingPedestrianDetailsRouteContent;
    this.routingPedestrianDetailsRouteHeader = routingPedestrianDetailsRouteHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingPedestrianDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingPedestrianDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root, not the parent. The parent,
    // when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_routing_pedestrian_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingPedestrianDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast throws ClassCastException unless the given view is the NestedScrollView root of
      // this layout.
      NestedScrollView pedestrianDetailsScrollView = (NestedScrollView) rootView;

      id = R.id.routing_pedestrian_details_expanded_divider;
      View routingPedestrianDetailsExpandedDivider = ViewBindings.findChildViewById(rootView, id);
      if (routingPedestrianDetailsExpandedDivider == null) {
        break missingId;
      }

      id = R.id.routing_pedestrian_details_route_content;
      View routingPedestrianDetailsRouteContent = ViewBindings.findChildViewById(rootView, id);
      if (routingPedestrianDetailsRouteContent == null) {
        break missingId;
      }
      // This line is reached only once the content view has been found, so each include is checked
      // for presence before its own binding is built.
      ContentPedestrianRouteBinding binding_routingPedestrianDetailsRouteContent = ContentPedestrianRouteBinding.bind(routingPedestrianDetailsRouteContent);

      id = R.id.routing_pedestrian_details_route_header;
      View routingPedestrianDetailsRouteHeader = ViewBindings.findChildViewById(rootView, id);
      if (routingPedestrianDetailsRouteHeader == null) {
        break missingId;
      }
      ItemRouteHeaderBinding binding_routingPedestrianDetailsRouteHeader = ItemRouteHeaderBinding.bind(routingPedestrianDetailsRouteHeader);

      return new FragmentRoutingPedestrianDetailsBinding((NestedScrollView) rootView,
          pedestrianDetailsScrollView, routingPedestrianDetailsExpandedDivider,
          binding_routingPedestrianDetailsRouteContent,
          binding_routingPedestrianDetailsRouteHeader);
    }
    // For example, if only the header is absent, id still holds
    // routing_pedestrian_details_route_header when control leaves the block. The message then ends
    // with that name in "package:id/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
