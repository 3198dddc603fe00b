/*
 * Binds the item_timetable layout, whose root is a plain LinearLayout, and holds final references
 * to nine children: eight TextViews and one ImageView. inflate creates the views and always routes
 * through bind, and bind can also wrap a view inflated elsewhere. bind checks the ids in a fixed
 * order and builds the binding only once every one is found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;

public final class ItemTimetableBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot gives callers LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalTimeText;

  @NonNull
  public final TextView arrivedAfterText;

  @NonNull
  public final ImageView arrowForward;

  @NonNull
  public final TextView dispatchTimeText;

  @NonNull
  public final TextView fromToText;

  @NonNull
  public final TextView onWayTimeText;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final TextView ticketPriceText;

  @NonNull
  public final TextView trainNameText;

  /**
   * Private: bind is the only path here, which ensures every argument was already checked
   * non-null.
   */
  private ItemTimetableBinding(@NonNull LinearLayout rootView, @NonNull TextView arrivalTimeText,
      @NonNull TextView arrivedAfterText, @NonNull ImageView arrowForward,
      @NonNull TextView dispatchTimeText, @NonNull TextView fromToText,
      @NonNull TextView onWayTimeText, @NonNull TextView routeText,
      @NonNull TextView ticketPriceText, @NonNull TextView trainNameText) {
    this.rootView = rootView;
    this.arrivalTimeText = arrivalTimeText;
    this.arrivedAfterText = arrivedAfterText;
    this.arrowForward = arrowForward;
    this.dispatchTimeText = dispatchTimeText;
    this.fromToText = fromToText;
    this.onWayTimeText = onWayTimeText;
    this.routeText = routeText;
    this.ticketPriceText = ticketPriceText;
    this.trainNameText = trainNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent rather than
    // the layout root that bind expects; the parent, when given, only shapes layout params.
    View root = inflater.inflate(R.layout.item_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimetableBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Check order follows the id names alphabetically, so if several ids are absent,
      // arrival_time_text is reported before any later one.
      id = R.id.arrival_time_text;
      TextView arrivalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeText == null) {
        break missingId;
      }

      id = R.id.arrived_after_text;
      TextView arrivedAfterText = ViewBindings.findChildViewById(rootView, id);
      if (arrivedAfterText == null) {
        break missingId;
      }

      id = R.id.arrow_forward;
      ImageView arrowForward = ViewBindings.findChildViewById(rootView, id);
      if (arrowForward == null) {
        break missingId;
      }

      id = R.id.dispatch_time_text;
      TextView dispatchTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dispatchTimeText == null) {
        break missingId;
      }

      id = R.id.from_to_text;
      TextView fromToText = ViewBindings.findChildViewById(rootView, id);
      if (fromToText == null) {
        break missingId;
      }

      id = R.id.on_way_time_text;
      TextView onWayTimeText = ViewBindings.findChildViewById(rootView, id);
      if (onWayTimeText == null) {
        break missingId;
      }

      id = R.id.route_text;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.ticket_price_text;
      TextView ticketPriceText = ViewBindings.findChildViewById(rootView, id);
      if (ticketPriceText == null) {
        break missingId;
      }

      id = R.id.train_name_text;
      TextView trainNameText = ViewBindings.findChildViewById(rootView, id);
      if (trainNameText == null) {
        break missingId;
      }

      // rootView must actually be a LinearLayout. This cast runs only after all nine lookups, so a
      // wrong root type surfaces here as a ClassCastException.
      return new ItemTimetableBinding((LinearLayout) rootView, arrivalTimeText, arrivedAfterText,
          arrowForward, dispatchTimeText, fromToText, onWayTimeText, routeText, ticketPriceText,
          trainNameText);
    }
    // For example, if route_text alone is absent, the first six lookups succeed, the seventh
    // breaks with id set to R.id.route_text, and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
