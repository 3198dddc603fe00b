/*
 * Binds a status-notification layout whose views are inflated straight into a caller-supplied
 * parent, and exposes its single text view. The parent itself becomes the binding's root, so this
 * binding has no separate root view to attach.
 */
package ru.renremex.gorodpay.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.rates.R;

public final class TicketDetailsStatusNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ticketDetailsBottomSheetStatusNotificationText;

  private TicketDetailsStatusNotificationBinding(@NonNull View rootView,
      @NonNull TextView ticketDetailsBottomSheetStatusNotificationText) {
    this.rootView = rootView;
    this.ticketDetailsBottomSheetStatusNotificationText = ticketDetailsBottomSheetStatusNotificationText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailsStatusNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here, because the layout is inflated into it and it then serves as
    // the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind receives
    // parent and not a separate inflated root.
    inflater.inflate(R.layout.ticket_details_status_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static TicketDetailsStatusNotificationBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.ticket_details_bottom_sheet_status_notification_text;
      TextView ticketDetailsBottomSheetStatusNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetStatusNotificationText == null) {
        break missingId;
      }

      return new TicketDetailsStatusNotificationBinding(rootView,
          ticketDetailsBottomSheetStatusNotificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
