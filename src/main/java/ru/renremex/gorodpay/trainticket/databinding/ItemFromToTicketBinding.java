/*
 * Holds direct references to every child view of the item_from_to_ticket layout, so a caller can
 * fill the card without repeated lookups. Both inflate overloads build the view tree and hand it
 * to bind. bind resolves each required child by id and either constructs an instance or throws,
 * naming the first absent id. The root view also serves as fromToTicketContainer, so both fields
 * point to one FromToTicketItemView. All fields are final and set once in the private constructor,
 * so an instance always describes the exact tree it was bound from.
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
import ru.renremex.gorodpay.trainticket.presentation.view.FromToTicketItemView;

@SuppressWarnings("CheckReturnValue")
public final class ItemFromToTicketBinding implements ViewBinding {
  /**
   * Same object as fromToTicketContainer; it is kept private and exposed through getRoot to
   * satisfy ViewBinding.
   */
  @NonNull
  private final FromToTicketItemView rootView;

  @NonNull
  public final ImageView bottomSemicircleTicket;

  @NonNull
  public final ImageView dottedLine;

  /**
   * The first* and second* fields form two parallel groups with identical view types, each with
   * its own route LinearLayout, so code that fills one group usually has a matching step for the
   * other.
   */
  @NonNull
  public final TextView firstArrivalTime;

  @NonNull
  public final TextView firstDepartureDate;

  @NonNull
  public final TextView firstDepartureTime;

  @NonNull
  public final TextView firstFromTo;

  @NonNull
  public final TextView firstPrice;

  @NonNull
  public final LinearLayout firstRoute;

  @NonNull
  public final TextView firstTrainName;

  /**
   * Not a separate child: bind fills it by casting the root, so this is the same instance getRoot
   * returns.
   */
  @NonNull
  public final FromToTicketItemView fromToTicketContainer;

  @NonNull
  public final TextView secondArrivalTime;

  @NonNull
  public final TextView secondDepartureDate;

  @NonNull
  public final TextView secondDepartureTime;

  @NonNull
  public final TextView secondFromTo;

  @NonNull
  public final TextView secondPrice;

  @NonNull
  public final LinearLayout secondRoute;

  @NonNull
  public final TextView secondTrainName;

  @NonNull
  public final ImageView topSemicircleTicket;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the tree.
   */
  private ItemFromToTicketBinding(@NonNull FromToTicketItemView rootView,
      @NonNull ImageView bottomSemicircleTicket, @NonNull ImageView dottedLine,
      @NonNull TextView firstArrivalTime, @NonNull TextView firstDepartureDate,
      @NonNull TextView firstDepartureTime, @NonNull TextView firstFromTo,
      @NonNull TextView firstPrice, @NonNull LinearLayout firstRoute,
      @NonNull TextView firstTrainName, @NonNull FromToTicketItemView fromToTicketContainer,
      @NonNull TextView secondArrivalTime, @NonNull TextView secondDepartureDate,
      @NonNull TextView secondDepartureTime, @NonNull TextView secondFromTo,
      @NonNull TextView secondPrice, @NonNull LinearLayout secondRoute,
      @NonNull TextView secondTrainName, @NonNull ImageView topSemicircleTicket) {
    this.rootView = rootView;
    this.bottomSemicircleTicket = bottomSemicircleTicket;
    this.dottedLine = dottedLine;
    this.firstArrivalTime = firstArrivalTime;
    this.firstDepartureDate = firstDepartureDate;
    this.firstDepartureTime = firstDepartureTime;
    this.firstFromTo = firstFromTo;
    this.firstPrice = firstPrice;
    this.firstRoute = firstRoute;
    this.firstTrainName = firstTrainName;
    this.fromToTicketContainer = fromToTicketContainer;
    this.secondArrivalTime = secondArrivalTime;
    this.secondDepartureDate = secondDepartureDate;
    this.secondDepartureTime = secondDepartureTime;
    this.secondFromTo = secondFromTo;
    this.secondPrice = secondPrice;
    this.secondRoute = secondRoute;
    this.secondTrainName = secondTrainName;
    this.topSemicircleTicket = topSemicircleTicket;
  }

  @Override
  @NonNull
  public FromToTicketItemView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the item goes into a ViewGroup.
   */
  @NonNull
  public static ItemFromToTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFromToTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterward, so bind receives the item root rather
    // than the parent that attachToRoot true would return; the parent is still passed so its
    // layout params are generated for the root.
    View root = inflater.inflate(R.layout.item_from_to_ticket, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFromToTicketBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the thrown message names exactly
    // the view that was not found.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, and only a full run of
    // successful lookups reaches the return. Lookups run in a fixed order, so if several views are
    // absent only the first one checked is reported.
    missingId: {
      id = R.id.bottom_semicircle_ticket;
      // findChildViewById searches beneath rootView rather than the root itself, and returns null
      // when no descendant has this id.
      ImageView bottomSemicircleTicket = ViewBindings.findChildViewById(rootView, id);
      if (bottomSemicircleTicket == null) {
        break missingId;
      }

      id = R.id.dotted_line;
      ImageView dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.first_arrival_time;
      TextView firstArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (firstArrivalTime == null) {
        break missingId;
      }

      id = R.id.first_departure_date;
      TextView firstDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (firstDepartureDate == null) {
        break missingId;
      }

      id = R.id.first_departure_time;
      TextView firstDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (firstDepartureTime == null) {
        break missingId;
      }

      id = R.id.first_from_to;
      TextView firstFromTo = ViewBindings.findChildViewById(rootView, id);
      if (firstFromTo == null) {
        break missingId;
      }

      id = R.id.first_price;
      TextView firstPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstPrice == null) {
        break missingId;
      }

      id = R.id.first_route;
      LinearLayout firstRoute = ViewBindings.findChildViewById(rootView, id);
      if (firstRoute == null) {
        break missingId;
      }

      id = R.id.first_train_name;
      TextView firstTrainName = ViewBindings.findChildViewById(rootView, id);
      if (firstTrainName == null) {
        break missingId;
      }

      // The root is the container, so it is cast instead of looked up; a root of another type
      // fails here with ClassCastException rather than with the missing-id message.
      FromToTicketItemView fromToTicketContainer = (FromToTicketItemView) rootView;

      id = R.id.second_arrival_time;
      TextView secondArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (secondArrivalTime == null) {
        break missingId;
      }

      id = R.id.second_departure_date;
      TextView secondDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (secondDepartureDate == null) {
        break missingId;
      }

      id = R.id.second_departure_time;
      TextView secondDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (secondDepartureTime == null) {
        break missingId;
      }

      id = R.id.second_from_to;
      TextView secondFromTo = ViewBindings.findChildViewById(rootView, id);
      if (secondFromTo == null) {
        break missingId;
      }

      id = R.id.second_price;
      TextView secondPrice = ViewBindings.findChildViewById(rootView, id);
      if (secondPrice == null) {
        break missingId;
      }

      id = R.id.second_route;
      LinearLayout secondRoute = ViewBindings.findChildViewById(rootView, id);
      if (secondRoute == null) {
        break missingId;
      }

      id = R.id.second_train_name;
      TextView secondTrainName = ViewBindings.findChildViewById(rootView, id);
      if (secondTrainName == null) {
        break missingId;
      }

      id = R.id.top_semicircle_ticket;
      ImageView topSemicircleTicket = ViewBindings.findChildViewById(rootView, id);
      if (topSemicircleTicket == null) {
        break missingId;
      }

      // Casts rootView again for the private root field, so root and fromToTicketContainer end up
      // referencing the same view.
      return new ItemFromToTicketBinding((FromToTicketItemView) rootView, bottomSemicircleTicket,
          dottedLine, firstArrivalTime, firstDepartureDate, firstDepartureTime, firstFromTo,
          firstPrice, firstRoute, firstTrainName, fromToTicketContainer, secondArrivalTime,
          secondDepartureDate, secondDepartureTime, secondFromTo, secondPrice, secondRoute,
          secondTrainName, topSemicircleTicket);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable, for example ending in id/second_price when that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
