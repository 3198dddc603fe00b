/*
 * Binds the ticket_item_view layout, whose root is a TicketItemView holding date and time texts, a
 * description and two semicircle images. The inflate overloads create the view and pass it to
 * bind. bind finds each child by id, casts the root for ticketContainer, and throws with the first
 * missing id. bind also works alone on a view that was inflated elsewhere.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.R;
import ru.renremex.gorodpay.coreui.view.ticketitem.TicketItemView;

public final class TicketItemViewBinding implements ViewBinding {
  @NonNull
  private final TicketItemView rootView;

  @NonNull
  public final TextView dispatchDate;

  @NonNull
  public final TextView dispatchTime;

  /**
   * Not a child view: this is the root itself, the same instance that getRoot() returns.
   */
  @NonNull
  public final TicketItemView ticketContainer;

  @NonNull
  public final TextView ticketDescription;

  @NonNull
  public final ImageView ticketLeftSemicircle;

  @NonNull
  public final ImageView ticketRightSemicircle;

  private TicketItemViewBinding(@NonNull TicketItemView rootView, @NonNull TextView dispatchDate,
      @NonNull TextView dispatchTime, @NonNull TicketItemView ticketContainer,
      @NonNull TextView ticketDescription, @NonNull ImageView ticketLeftSemicircle,
      @NonNull ImageView ticketRightSemicircle) {
    this.rootView = rootView;
    this.dispatchDate = dispatchDate;
    this.dispatchTime = dispatchTime;
    this.ticketContainer = ticketContainer;
    this.ticketDescription = ticketDescription;
    this.ticketLeftSemicircle = ticketLeftSemicircle;
    this.ticketRightSemicircle = ticketRightSemicircle;
  }

  @Override
  @NonNull
  public TicketItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step parent only provides layout params; it is attached below when requested, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.ticket_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the first view not
    // found. For example, with the date and time found but no description, the message names
    // ticket_description.
    missingId: {
      id = R.id.dispatch_date;
      TextView dispatchDate = ViewBindings.findChildViewById(rootView, id);
      if (dispatchDate == null) {
        break missingId;
      }

      id = R.id.dispatch_time;
      TextView dispatchTime = ViewBindings.findChildViewById(rootView, id);
      if (dispatchTime == null) {
        break missingId;
      }

      // The container needs no lookup or null check because it is the root. A root that is not a
      // TicketItemView throws ClassCastException here, after the date and time lookups have
      // already succeeded.
      TicketItemView ticketContainer = (TicketItemView) rootView;

      id = R.id.ticket_description;
      TextView ticketDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketDescription == null) {
        break missingId;
      }

      id = R.id.ticket_left_semicircle;
      ImageView ticketLeftSemicircle = ViewBindings.findChildViewById(rootView, id);
      if (ticketLeftSemicircle == null) {
        break missingId;
      }

      id = R.id.ticket_right_semicircle;
      ImageView ticketRightSemicircle = ViewBindings.findChildViewById(rootView, id);
      if (ticketRightSemicircle == null) {
        break missingId;
      }

      return new TicketItemViewBinding((TicketItemView) rootView, dispatchDate, dispatchTime,
          ticketContainer, ticketDescription, ticketLeftSemicircle, ticketRightSemicircle);
    }
    // getResourceName gives the package-qualified name for the id, which turns the raw integer
    // into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
