/*
 * Gives typed access to the ten views of item_buy_ticket_info: nine text views and one image.
 * inflate attaches the layout to a required parent and then binds against that parent, so getRoot
 * returns the container passed in rather than a view of the layout. bind resolves each id in a
 * fixed order, stops at the first absent one, and throws a NullPointerException carrying that id's
 * resource name. A caller that already holds a tree with these ids can call bind directly on its
 * container.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;

public final class ItemBuyTicketInfoBinding implements ViewBinding {
  /**
   * Typed as View because it is the container the layout was inflated into, not a root defined by
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView dateInterval;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView fromTo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView route;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final ImageView timeArrow;

  @NonNull
  public final TextView trainType;

  @NonNull
  public final TextView travelTime;

  /**
   * Private, so instances exist only after bind has found all ten children.
   */
  private ItemBuyTicketInfoBinding(@NonNull View rootView, @NonNull TextView arrivalTime,
      @NonNull TextView dateInterval, @NonNull TextView departureTime, @NonNull TextView fromTo,
      @NonNull TextView price, @NonNull TextView route, @NonNull TextView ticketType,
      @NonNull ImageView timeArrow, @NonNull TextView trainType, @NonNull TextView travelTime) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.dateInterval = dateInterval;
    this.departureTime = departureTime;
    this.fromTo = fromTo;
    this.price = price;
    this.route = route;
    this.ticketType = ticketType;
    this.timeArrow = timeArrow;
    this.trainType = trainType;
    this.travelTime = travelTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null at runtime, so a null parent is rejected
    // explicitly, with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this call attaches the inflated content and returns parent, so the
    // lookups must search from parent.
    inflater.inflate(R.layout.item_buy_ticket_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemBuyTicketInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are checked in the alphabetical order of their field names, so if price and route
    // are both absent, the message reports price.
    missingId: {
      id = R.id.arrival_time;
      // Each typed assignment casts the found view, so a view with the right id but the wrong
      // class throws ClassCastException instead of the missing-view error.
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.date_interval;
      TextView dateInterval = ViewBindings.findChildViewById(rootView, id);
      if (dateInterval == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.from_to;
      TextView fromTo = ViewBindings.findChildViewById(rootView, id);
      if (fromTo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.route;
      TextView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.ticket_type;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.time_arrow;
      ImageView timeArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeArrow == null) {
        break missingId;
      }

      id = R.id.train_type;
      TextView trainType = ViewBindings.findChildViewById(rootView, id);
      if (trainType == null) {
        break missingId;
      }

      id = R.id.travel_time;
      TextView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. No cast of rootView is needed, because the
      // root stays typed as a plain View.
      return new ItemBuyTicketInfoBinding(rootView, arrivalTime, dateInterval, departureTime,
          fromTo, price, route, ticketType, timeArrow, trainType, travelTime);
    }
    // getResourceName converts the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
