/*
 * Holds references to the description, title and value text views of one ticket info row whose
 * root is a TicketInfoItemView. inflate builds R.layout.ticket_info_item and delegates to bind.
 * bind looks up the three children and either returns a complete binding or throws, naming the
 * first missing ID.
 */
package ru.renremex.gorodpay.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.rates.R;
import ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.view.TicketInfoItemView;

public final class TicketInfoItemBinding implements ViewBinding {
  @NonNull
  private final TicketInfoItemView rootView;

  @NonNull
  public final TextView ticketDetailsBottomSheetInfoItemDescription;

  @NonNull
  public final TextView ticketDetailsBottomSheetInfoItemTitle;

  @NonNull
  public final TextView ticketDetailsBottomSheetInfoItemValue;

  private TicketInfoItemBinding(@NonNull TicketInfoItemView rootView,
      @NonNull TextView ticketDetailsBottomSheetInfoItemDescription,
      @NonNull TextView ticketDetailsBottomSheetInfoItemTitle,
      @NonNull TextView ticketDetailsBottomSheetInfoItemValue) {
    this.rootView = rootView;
    this.ticketDetailsBottomSheetInfoItemDescription = ticketDetailsBottomSheetInfoItemDescription;
    this.ticketDetailsBottomSheetInfoItemTitle = ticketDetailsBottomSheetInfoItemTitle;
    this.ticketDetailsBottomSheetInfoItemValue = ticketDetailsBottomSheetInfoItemValue;
  }

  @Override
  @NonNull
  public TicketInfoItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the row's own root. A given parent only supplies
    // layout params, and attaching happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ticket_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order description, title, value, and that order decides which ID is
    // reported when more than one child is missing.
    missingId: {
      id = R.id.ticket_details_bottom_sheet_info_item_description;
      TextView ticketDetailsBottomSheetInfoItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetInfoItemDescription == null) {
        break missingId;
      }

      id = R.id.ticket_details_bottom_sheet_info_item_title;
      TextView ticketDetailsBottomSheetInfoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetInfoItemTitle == null) {
        break missingId;
      }

      id = R.id.ticket_details_bottom_sheet_info_item_value;
      TextView ticketDetailsBottomSheetInfoItemValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetInfoItemValue == null) {
        break missingId;
      }

      // The cast requires the root to be a TicketInfoItemView, so any other view type fails here
      // after all three lookups succeed.
      return new TicketInfoItemBinding((TicketInfoItemView) rootView,
          ticketDetailsBottomSheetInfoItemDescription, ticketDetailsBottomSheetInfoItemTitle,
          ticketDetailsBottomSheetInfoItemValue);
    }
    // Resolves the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
