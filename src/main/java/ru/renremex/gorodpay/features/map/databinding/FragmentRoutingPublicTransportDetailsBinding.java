/*
 * Gives typed access to the public transport route details layout. It holds a divider view, a
 * RecyclerView, two included sections wrapped in their own bindings, and the NestedScrollView
 * root. inflate builds the view tree detached, adds it to the parent only on request, and passes
 * the root to bind. bind looks up the children in a fixed order and wraps each include as soon as
 * it is found; only after that does it cast the root. The first id that cannot be found ends the
 * lookup with a NullPointerException carrying that id's resource name.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;

public final class FragmentRoutingPublicTransportDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View routingPublicTransportDetailsExpandedDivider;

  /**
   * Unlike the header and the transfers, this child is kept as the RecyclerView itself rather than
   * wrapped in a binding, so callers work with the list widget directly.
   */
  @NonNull
  public final RecyclerView routingPublicTransportDetailsRouteContent;

  @NonNull
  public final ContentPublicTransportRouteHeaderBinding routingPublicTransportDetailsRouteHeader;

  @NonNull
  public final ItemPublicTransportTransferListBinding routingPublicTransportDetailsRouteTransfers;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final NestedScrollView transportDetailsScrollView;

  private FragmentRoutingPublicTransportDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull View routingPublicTransportDetailsExpandedDivider,
      @NonNull RecyclerView routingPublicTransportDetailsRouteContent,
      @NonNull ContentPublicTransportRouteHeaderBinding routingPublicTransportDetailsRouteHeader,
      @NonNull ItemPublicTransportTransferListBinding routingPublicTransportDetailsRouteTransfers,
      @NonNull NestedScrollView transportDetailsScrollView) {
    this.rootView = rootView;
    this.routingPublicTransportDetailsExpandedDivider = routingPublicTransportDetailsExpandedDivider;
    this.routingPublicTransportDetailsRouteContent = routingPublicTransportDetailsRouteContent;
    this.routingPublicTransportDetailsRouteHeader = routingPublicTransportDetailsRouteHeader;
    this.routingPublicTransportDetailsRouteTransfers = routingPublicTransportDetailsRouteTransfers;
    this.transportDetailsScrollView = transportDetailsScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingPublicTransportDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingPublicTransportDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root that bind expects. The
    // parent, if any, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_routing_public_transport_details, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingPublicTransportDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.routing_public_transport_details_expanded_divider;
      View routingPublicTransportDetailsExpandedDivider = ViewBindings.findChildViewById(rootView, id);
      if (routingPublicTransportDetailsExpandedDivider == null) {
        break missingId;
      }

      id = R.id.routing_public_transport_details_route_content;
      // findChildViewById returns whatever type the assignment asks for. A view with this id that
      // is not a RecyclerView therefore fails here with ClassCastException rather than yielding
      // null.
      RecyclerView routingPublicTransportDetailsRouteContent = ViewBindings.findChildViewById(rootView, id);
      if (routingPublicTransportDetailsRouteContent == null) {
        break missingId;
      }

      id = R.id.routing_public_transport_details_route_header;
      View routingPublicTransportDetailsRouteHeader = ViewBindings.findChildViewById(rootView, id);
      if (routingPublicTransportDetailsRouteHeader == null) {
        break missingId;
      }
      ContentPublicTransportRouteHeaderBinding binding_routingPublicTransportDetailsRouteHeader = ContentPublicTransportRouteHeaderBinding.bind(routingPublicTransportDetailsRouteHeader);

      id = R.id.routing_public_transport_details_route_transfers;
      View routingPublicTransportDetailsRouteTransfers = ViewBindings.findChildViewById(rootView, id);
      if (routingPublicTransportDetailsRouteTransfers == null) {
        break missingId;
      }
      ItemPublicTransportTransferListBinding binding_routingPublicTransportDetailsRouteTransfers = ItemPublicTransportTransferListBinding.bind(routingPublicTransportDetailsRouteTransfers);

      // The root is cast only after all four children have been found, so a missing child is
      // reported before a root of the wrong type would be.
      NestedScrollView transportDetailsScrollView = (NestedScrollView) rootView;

      return new FragmentRoutingPublicTransportDetailsBinding((NestedScrollView) rootView,
          routingPublicTransportDetailsExpandedDivider, routingPublicTransportDetailsRouteContent,
          binding_routingPublicTransportDetailsRouteHeader,
          binding_routingPublicTransportDetailsRouteTransfers, transportDetailsScrollView);
    }
    // For example, with the divider, content and header present but the transfers view absent, id
    // holds routing_public_transport_details_route_transfers when control leaves the block, so
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
