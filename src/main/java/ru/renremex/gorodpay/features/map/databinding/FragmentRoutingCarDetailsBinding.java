/*
 * Binds the car route details layout, whose root is a NestedScrollView, to typed references: bind
 * finds one plain divider view plus two included sub-layouts and wraps each sub-layout in its own
 * binding via that binding's bind. The root serves twice, as getRoot and as carDetailsScrollView,
 * so both return the same object. inflate builds the tree from
 * R.layout.fragment_routing_car_details and delegates to bind.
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

public final class FragmentRoutingCarDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView carDetailsScrollView;

  @NonNull
  public final View routingCarDetailsExpandedDivider;

  /**
   * The included content is held as its own binding object, built by ContentCarRouteBinding.bind
   * in bind below, rather than as a raw View.
   */
  @NonNull
  public final ContentCarRouteBinding routingCarDetailsRouteContent;

  @NonNull
  public final ItemRouteHeaderBinding routingCarDetailsRouteHeader;

  private FragmentRoutingCarDetailsBinding(@NonNull NestedScrollView rootView,
                                           @NonNull NestedScrollView carDetailsScrollView,
                                           @NonNull View routingCarDetailsExpandedDivider,
                                           @NonNull ContentCarRouteBinding routingCarDetailsRouteContent,
                                           @NonNull ItemRouteHeaderBinding routingCarDetailsRouteHeader) {
    this.rootView = rootView;
    this.carDetailsScrollView = carDetailsScrollView;
    this.routingCarDetailsExpandedDivider = routingCarDetailsExpandedDivider;
    this.routingCarDetailsRouteContent = routingCarDetailsRouteContent;
    this.routingCarDetailsRouteHeader = routingCarDetailsRouteHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_routing_car_details, parent, false);
    // Attaching is done by addView only when requested, which then requires a non-null parent; the
    // inflater itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingCarDetailsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The scroll view is the root itself, so it is cast instead of searched for; a root of any
      // other type throws ClassCastException before any lookup.
      NestedScrollView carDetailsScrollView = (NestedScrollView) rootView;

      id = R.id.routing_car_details_expanded_divider;
      View routingCarDetailsExpandedDivider = ViewBindings.findChildViewById(rootView, id);
      if (routingCarDetailsExpandedDivider == null) {
        break missingId;
      }

      id = R.id.routing_car_details_route_content;
      View routingCarDetailsRouteContent = ViewBindings.findChildViewById(rootView, id);
      if (routingCarDetailsRouteContent == null) {
        break missingId;
      }
      // The found child is handed to ContentCarRouteBinding.bind, so anything that call throws
      // propagates from here, before the header is looked up.
      ContentCarRouteBinding binding_routingCarDetailsRouteContent = ContentCarRouteBinding.bind(routingCarDetailsRouteContent);

      id = R.id.routing_car_details_route_header;
      View routingCarDetailsRouteHeader = ViewBindings.findChildViewById(rootView, id);
      if (routingCarDetailsRouteHeader == null) {
        break missingId;
      }
      ItemRouteHeaderBinding binding_routingCarDetailsRouteHeader = ItemRouteHeaderBinding.bind(routingCarDetailsRouteHeader);

      // Passes rootView twice, once as root and once as carDetailsScrollView, so the two fields
      // always hold the same instance.
      return new FragmentRoutingCarDetailsBinding((NestedScrollView) rootView, carDetailsScrollView,
          routingCarDetailsExpandedDivider, binding_routingCarDetailsRouteContent,
          binding_routingCarDetailsRouteHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
