/*
 * Binds the ride_detail_item layout: a RideDetailItemView root with two TextViews, rideItemText
 * and rideItemTitle. inflate creates the view, adds it to a parent only when attachToParent is
 * true, and calls bind. bind looks up both views by id and either builds the binding or throws
 * with the resource name of the first view it could not find.
 */
package ru.renremex.gorodpay.ridedetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.ridedetails.R;
import ru.renremex.gorodpay.ridedetails.presentation.details.view.RideDetailItemView;

/**
 * A view binding class generated from the {@code ride_detail_item.xml} layout file.
 */
public final class RideDetailItemBinding implements ViewBinding {
  private final RideDetailItemView rootView;

  public final TextView rideItemText;

  public final TextView rideItemTitle;

  private RideDetailItemBinding(RideDetailItemView rootView,
      TextView rideItemText, TextView rideItemTitle) {
    this.rootView = rootView;
    this.rideItemText = rideItemText;
    this.rideItemTitle = rideItemTitle;
  }

  @Override
  public RideDetailItemView getRoot() {
    return rootView;
  }

  public static RideDetailItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RideDetailItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    LayoutInflater from = inflater;
    int layoutResId = R.layout.ride_detail_item;
    View root = from.inflate(layoutResId, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException. The
    // single-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RideDetailItemBinding bind(View rootView) {
    int id;
    // The text view is looked up before the title, so when both are missing the error names
    // ride_item_text. id holds whichever lookup broke out of the block.
    missingId: {
      id = R.id.ride_item_text;
      TextView rideItemText = ViewBindings.findChildViewById(rootView, id);
      if (rideItemText == null) {
        break missingId;
      }

      id = R.id.ride_item_title;
      TextView rideItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (rideItemTitle == null) {
        break missingId;
      }

      // The root cast expects a RideDetailItemView as the layout's top element, and throws
      // ClassCastException otherwise.
      return new RideDetailItemBinding((RideDetailItemView) rootView, rideItemText, rideItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
