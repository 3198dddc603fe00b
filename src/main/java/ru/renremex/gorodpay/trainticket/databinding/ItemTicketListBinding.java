/*
 * Binds the item_ticket_list layout, rooted at a TicketListItemView, and exposes five children: a
 * TextView, a RecyclerView, two EmptyErrorStateView instances and a LinearLayout. inflate creates
 * the view tree and delegates to bind. bind requires all five ids beneath the root and throws a
 * NullPointerException naming the first one absent.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.trainticket.R;
import ru.renremex.gorodpay.trainticket.presentation.tickets.items.TicketListItemView;

public final class ItemTicketListBinding implements ViewBinding {
  @NonNull
  private final TicketListItemView rootView;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final RecyclerView ticketRecycler;

  /**
   * ticketsEmptyView and ticketsErrorView share the EmptyErrorStateView type and differ only by
   * their ids, tickets_empty_view and tickets_error_view.
   */
  @NonNull
  public final EmptyErrorStateView ticketsEmptyView;

  @NonNull
  public final LinearLayout ticketsEmptyViewContainer;

  @NonNull
  public final EmptyErrorStateView ticketsErrorView;

  private ItemTicketListBinding(@NonNull TicketListItemView rootView, @NonNull TextView buyButton,
      @NonNull RecyclerView ticketRecycler, @NonNull EmptyErrorStateView ticketsEmptyView,
      @NonNull LinearLayout ticketsEmptyViewContainer,
      @NonNull EmptyErrorStateView ticketsErrorView) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.ticketRecycler = ticketRecycler;
    this.ticketsEmptyView = ticketsEmptyView;
    this.ticketsEmptyViewContainer = ticketsEmptyViewContainer;
    this.ticketsErrorView = ticketsErrorView;
  }

  @Override
  @NonNull
  public TicketListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root whether or not attachment is
    // requested, and bind needs that root. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // buy_button is read as a TextView, so the view under that id must be a TextView or a
      // subclass of it; otherwise this assignment throws ClassCastException.
      id = R.id.buy_button;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.ticket_recycler;
      RecyclerView ticketRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ticketRecycler == null) {
        break missingId;
      }

      id = R.id.tickets_empty_view;
      EmptyErrorStateView ticketsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsEmptyView == null) {
        break missingId;
      }

      id = R.id.tickets_empty_view_container;
      LinearLayout ticketsEmptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsEmptyViewContainer == null) {
        break missingId;
      }

      id = R.id.tickets_error_view;
      EmptyErrorStateView ticketsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsErrorView == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a
      // TicketListItemView fails with ClassCastException rather than a missing-view error.
      return new ItemTicketListBinding((TicketListItemView) rootView, buyButton, ticketRecycler,
          ticketsEmptyView, ticketsEmptyViewContainer, ticketsErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
