/*
 * Binds the three date text views of item_dispatch_date, whose content is inflated directly into a
 * required parent. inflate attaches the layout to that parent and binds against it, so getRoot
 * returns the parent. bind looks up the choose-date, today and tomorrow views in that order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;

public final class ItemDispatchDateBinding implements ViewBinding {
  /**
   * Typed as View because it is the caller's container, not a root from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ticketDateChooseDate;

  @NonNull
  public final TextView ticketDateToday;

  @NonNull
  public final TextView ticketDateTomorrow;

  private ItemDispatchDateBinding(@NonNull View rootView, @NonNull TextView ticketDateChooseDate,
      @NonNull TextView ticketDateToday, @NonNull TextView ticketDateTomorrow) {
    this.rootView = rootView;
    this.ticketDateChooseDate = ticketDateChooseDate;
    this.ticketDateToday = ticketDateToday;
    this.ticketDateTomorrow = ticketDateTomorrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDispatchDateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is only an annotation, so a null parent is checked here, before any inflation, with
    // a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes the inflater attach the content and return parent, so bind searches
    // from parent.
    inflater.inflate(R.layout.item_dispatch_date, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemDispatchDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id holds the view being searched when a break happens. For example, if ticket_date_today is
    // absent, choose-date has already been found and the message names ticket_date_today.
    missingId: {
      id = R.id.ticket_date_choose_date;
      TextView ticketDateChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDateChooseDate == null) {
        break missingId;
      }

      id = R.id.ticket_date_today;
      TextView ticketDateToday = ViewBindings.findChildViewById(rootView, id);
      if (ticketDateToday == null) {
        break missingId;
      }

      id = R.id.ticket_date_tomorrow;
      TextView ticketDateTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (ticketDateTomorrow == null) {
        break missingId;
      }

      return new ItemDispatchDateBinding(rootView, ticketDateChooseDate, ticketDateToday,
          ticketDateTomorrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
