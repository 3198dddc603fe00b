/*
 * Binds the tickets_header_with_action layout, a LinearLayout root holding two TextViews,
 * allTickets and headerText. inflate creates the view and passes it to bind. bind looks up both
 * ids beneath the root and throws a NullPointerException naming whichever is missing first,
 * checking all_tickets before header_text.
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

public final class TicketsHeaderWithActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTickets;

  @NonNull
  public final TextView headerText;

  /**
   * Private; instances come only from bind, after both lookups have returned non-null views.
   */
  private TicketsHeaderWithActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allTickets, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.allTickets = allTickets;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsHeaderWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsHeaderWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tickets_header_with_action, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsHeaderWithActionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.all_tickets;
      TextView allTickets = ViewBindings.findChildViewById(rootView, id);
      if (allTickets == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException here instead of reporting a missing view.
      return new TicketsHeaderWithActionBinding((LinearLayout) rootView, allTickets, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
