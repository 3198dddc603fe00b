/*
 * Binds ride_info_base_header_view, whose views are inflated straight into a given parent, which
 * then serves as the binding's root. The five bound children are the header's info, status, sum
 * and type texts and a transport type image. inflate requires a parent, inflates into it, then
 * binds against that same parent. bind throws on the first id it cannot find.
 */
package ru.renremex.gorodpay.ridedetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.ridedetails.R;

/**
 * A view binding class generated from the {@code ride_info_base_header_view.xml} layout file.
 */
public final class RideInfoBaseHeaderViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was passed to bind, which from inflate is
   * the caller's parent rather than an element of this layout.
   */
  private final View rootView;

  public final TextView rideDetailsHeaderInfo;

  public final TextView rideDetailsHeaderStatus;

  public final TextView rideDetailsHeaderSum;

  public final ImageView rideDetailsHeaderTransportType;

  public final TextView rideDetailsHeaderType;

  private RideInfoBaseHeaderViewBinding(View rootView,
      TextView rideDetailsHeaderInfo, TextView rideDetailsHeaderStatus,
      TextView rideDetailsHeaderSum, ImageView rideDetailsHeaderTransportType,
      TextView rideDetailsHeaderType) {
    this.rootView = rootView;
    this.rideDetailsHeaderInfo = rideDetailsHeaderInfo;
    this.rideDetailsHeaderStatus = rideDetailsHeaderStatus;
    this.rideDetailsHeaderSum = rideDetailsHeaderSum;
    this.rideDetailsHeaderTransportType = rideDetailsHeaderTransportType;
    this.rideDetailsHeaderType = rideDetailsHeaderType;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings there is no overload without a parent: this layout's views must be
   * placed into an existing ViewGroup.
   */
  public static RideInfoBaseHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so parent gains the
    // header's views. parent is then the view that bind searches.
    inflater.inflate(R.layout.ride_info_base_header_view, parent);
    // getRoot will return the caller's own ViewGroup. Calling inflate twice on one parent adds the
    // header's views a second time.
    return bind(parent);
  }

  public static RideInfoBaseHeaderViewBinding bind(View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    // Lookups run in order from info to type, so if status and sum are both absent the message
    // names ride_details_header_status.
    missingId: {
      id = R.id.ride_details_header_info;
      TextView rideDetailsHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsHeaderInfo == null) {
        break missingId;
      }

      id = R.id.ride_details_header_status;
      TextView rideDetailsHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsHeaderStatus == null) {
        break missingId;
      }

      id = R.id.ride_details_header_sum;
      TextView rideDetailsHeaderSum = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsHeaderSum == null) {
        break missingId;
      }

      id = R.id.ride_details_header_transport_type;
      ImageView rideDetailsHeaderTransportType = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsHeaderTransportType == null) {
        break missingId;
      }

      id = R.id.ride_details_header_type;
      TextView rideDetailsHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsHeaderType == null) {
        break missingId;
      }

      // No cast is needed, since rootView is stored as the plain View it was passed in as.
      return new RideInfoBaseHeaderViewBinding(rootView, rideDetailsHeaderInfo,
          rideDetailsHeaderStatus, rideDetailsHeaderSum, rideDetailsHeaderTransportType,
          rideDetailsHeaderType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
