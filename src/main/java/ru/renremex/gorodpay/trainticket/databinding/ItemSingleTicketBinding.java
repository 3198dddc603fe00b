/*
 * Binds the item_single_ticket layout, whose SingleTicketItemView root contains a ticket_info view
 * with its own binding. bind finds that child and hands it to ItemTicketInfoBinding.bind to
 * resolve the nested views. It then builds this binding around the root, which also serves as
 * ticketInfoContainer.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;
import ru.renremex.gorodpay.trainticket.presentation.view.SingleTicketItemView;

@SuppressWarnings("CheckReturnValue")
public final class ItemSingleTicketBinding implements ViewBinding {
  @NonNull
  private final SingleTicketItemView rootView;

  /**
   * A nested binding rather than a view, so its children are reached as fields of ticketInfo.
   */
  @NonNull
  public final ItemTicketInfoBinding ticketInfo;

  @NonNull
  public final SingleTicketItemView ticketInfoContainer;

  private ItemSingleTicketBinding(@NonNull SingleTicketItemView rootView,
      @NonNull ItemTicketInfoBinding ticketInfo,
      @NonNull SingleTicketItemView ticketInfoContainer) {
    this.rootView = rootView;
    this.ticketInfo = ticketInfo;
    this.ticketInfoContainer = ticketInfoContainer;
  }

  @Override
  @NonNull
  public SingleTicketItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ticket_info;
      // Looked up as a plain View because it serves only as the root passed to the nested bind.
      View ticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }
      // Nothing here catches failures from the nested bind, so any exception it throws for views
      // inside ticket_info propagates unchanged to the caller.
      ItemTicketInfoBinding binding_ticketInfo = ItemTicketInfoBinding.bind(ticketInfo);

      // Same instance as the result of getRoot; a root of another type fails this cast.
      SingleTicketItemView ticketInfoContainer = (SingleTicketItemView) rootView;

      return new ItemSingleTicketBinding((SingleTicketItemView) rootView, binding_ticketInfo,
          ticketInfoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
