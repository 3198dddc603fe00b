/*
 * Binds the item_ticket_info layout, whose root is a TicketItemInfoView, to final, non-null
 * references for ten children found by id, plus the root itself. inflate builds the view and hands
 * it to bind, and bind can also be called on an existing view. Unlike the other children,
 * myContainer is not looked up: it is the root view cast to TicketItemInfoView, so myContainer and
 * getRoot() return the same object.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;
import ru.renremex.gorodpay.trainticket.presentation.view.TicketItemInfoView;

public final class ItemTicketInfoBinding implements ViewBinding {
  @NonNull
  private final TicketItemInfoView rootView;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final ImageView bottomSemicircleTicket;

  @NonNull
  public final FrameLayout dashedLine;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView fromTo;

  /**
   * Holds the same object as rootView. bind assigns it from a cast rather than an id lookup, so it
   * can never cause a missing-view exception.
   */
  @NonNull
  public final TicketItemInfoView myContainer;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final ImageView topSemicircleTicket;

  @NonNull
  public final TextView trainName;

  private ItemTicketInfoBinding(@NonNull TicketItemInfoView rootView,
      @NonNull TextView arrivalTime, @NonNull ImageView bottomSemicircleTicket,
      @NonNull FrameLayout dashedLine, @NonNull TextView departureDate,
      @NonNull TextView departureTime, @NonNull TextView fromTo,
      @NonNull TicketItemInfoView myContainer, @NonNull TextView price,
      @NonNull LinearLayout priceContainer, @NonNull ImageView topSemicircleTicket,
      @NonNull TextView trainName) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.bottomSemicircleTicket = bottomSemicircleTicket;
    this.dashedLine = dashedLine;
    this.departureDate = departureDate;
    this.departureTime = departureTime;
    this.fromTo = fromTo;
    this.myContainer = myContainer;
    this.price = price;
    this.priceContainer = priceContainer;
    this.topSemicircleTicket = topSemicircleTicket;
    this.trainName = trainName;
  }

  @Override
  @NonNull
  public TicketItemInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot stays false so that the layout root,
    // not the parent, is returned and passed to bind. Attachment, when requested, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ticket_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in alphabetical order of id name, which sets which id gets reported when several
    // are absent.
    missingId: {
      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.bottom_semicircle_ticket;
      ImageView bottomSemicircleTicket = ViewBindings.findChildViewById(rootView, id);
      if (bottomSemicircleTicket == null) {
        break missingId;
      }

      id = R.id.dashed_line;
      FrameLayout dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.departure_date;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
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

      // The cast sits in the middle of the chain. If the root is not a TicketItemInfoView, a
      // ClassCastException is thrown here, before price, price_container, top_semicircle_ticket
      // and train_name are checked, so a missing one of those goes unreported.
      TicketItemInfoView myContainer = (TicketItemInfoView) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.top_semicircle_ticket;
      ImageView topSemicircleTicket = ViewBindings.findChildViewById(rootView, id);
      if (topSemicircleTicket == null) {
        break missingId;
      }

      id = R.id.train_name;
      TextView trainName = ViewBindings.findChildViewById(rootView, id);
      if (trainName == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same reference, so the rootView
      // and myContainer fields are identical.
      return new ItemTicketInfoBinding((TicketItemInfoView) rootView, arrivalTime,
          bottomSemicircleTicket, dashedLine, departureDate, departureTime, fromTo, myContainer,
          price, priceContainer, topSemicircleTicket, trainName);
    }
    // For example, if arrival_time is present but bottom_semicircle_ticket is not, id still holds
    // R.id.bottom_semicircle_ticket at the break, and that resource name follows the message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
