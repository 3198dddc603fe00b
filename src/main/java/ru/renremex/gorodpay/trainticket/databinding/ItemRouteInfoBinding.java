/*
 * Binds the item_route_info layout, a LinearLayout holding five text views for arrival time, date
 * interval, departure time, from-to and train type and number. inflate builds the tree and
 * delegates to bind. bind looks up each text view by id and constructs the binding only when all
 * five exist; otherwise it throws, naming the first missing id. Callers write to the public final
 * fields instead of calling findViewById repeatedly.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;

@SuppressWarnings("CheckReturnValue")
public final class ItemRouteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView dateInterval;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView fromTo;

  @NonNull
  public final TextView trainTypeAndNumber;

  private ItemRouteInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView arrivalTime,
      @NonNull TextView dateInterval, @NonNull TextView departureTime, @NonNull TextView fromTo,
      @NonNull TextView trainTypeAndNumber) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.dateInterval = dateInterval;
    this.departureTime = departureTime;
    this.fromTo = fromTo;
    this.trainTypeAndNumber = trainTypeAndNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and calls addView itself, so bind always receives the inflated root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_route_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw, with id still holding the id just tried; checks run
    // in field order, so arrival_time is reported before the others if several are absent.
    missingId: {
      id = R.id.arrival_time;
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

      id = R.id.train_type_and_number;
      TextView trainTypeAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (trainTypeAndNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a lookup, so a root of a different type throws
      // ClassCastException rather than the missing-view error.
      return new ItemRouteInfoBinding((LinearLayout) rootView, arrivalTime, dateInterval,
          departureTime, fromTo, trainTypeAndNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
