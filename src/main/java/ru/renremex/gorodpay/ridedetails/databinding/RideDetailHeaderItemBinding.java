/*
 * Binds the ride_detail_header_item layout, whose root is a RideDetailHeaderItemView holding one
 * TextView, rideHeader. inflate creates the view tree, adds it to a parent only when asked, and
 * hands it to bind. bind either finds rideHeader by id or throws an exception naming that id.
 */
package ru.renremex.gorodpay.ridedetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.ridedetails.R;
import ru.renremex.gorodpay.ridedetails.presentation.details.view.RideDetailHeaderItemView;

/**
 * A view binding class generated from the {@code ride_detail_header_item.xml} layout file.
 */
public final class RideDetailHeaderItemBinding implements ViewBinding {
  private final RideDetailHeaderItemView rootView;

  public final TextView rideHeader;

  private RideDetailHeaderItemBinding(RideDetailHeaderItemView rootView,
      TextView rideHeader) {
    this.rootView = rootView;
    this.rideHeader = rideHeader;
  }

  @Override
  public RideDetailHeaderItemView getRoot() {
    return rootView;
  }

  public static RideDetailHeaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RideDetailHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    LayoutInflater from = inflater;
    int layoutResId = R.layout.ride_detail_header_item;
    // attachToRoot stays false, so root is the item view itself rather than the parent, and a
    // non-null parent only supplies LayoutParams.
    View root = from.inflate(layoutResId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block is left by break only when rideHeader is absent. So the throw after the
   * block always reports ride_header.
   */
  public static RideDetailHeaderItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ride_header;
      TextView rideHeader = ViewBindings.findChildViewById(rootView, id);
      if (rideHeader == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RideDetailHeaderItemView; any other
      // root type throws ClassCastException.
      return new RideDetailHeaderItemBinding((RideDetailHeaderItemView) rootView, rideHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
