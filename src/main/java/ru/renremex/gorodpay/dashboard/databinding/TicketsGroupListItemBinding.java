/*
 * Binds tickets_group_list_item, whose root is a TicketsGroupListItemView, to a header text view
 * and a RecyclerView for tickets. Both inflate overloads feed the inflated root into bind, which
 * resolves header_text and then tickets_recycler, casts the root and builds the binding. A missing
 * child ends in an exception naming it, so a partly filled binding is never returned.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.TicketsGroupListItemView;

public final class TicketsGroupListItemBinding implements ViewBinding {
  @NonNull
  private final TicketsGroupListItemView rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView ticketsRecycler;

  private TicketsGroupListItemBinding(@NonNull TicketsGroupListItemView rootView,
      @NonNull TextView headerText, @NonNull RecyclerView ticketsRecycler) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.ticketsRecycler = ticketsRecycler;
  }

  @Override
  @NonNull
  public TicketsGroupListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView attaches the view when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tickets_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsGroupListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Reached after header_text resolved, so a missing recycler produces a message naming
      // tickets_recycler.
      id = R.id.tickets_recycler;
      RecyclerView ticketsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a TicketsGroupListItemView.
      return new TicketsGroupListItemBinding((TicketsGroupListItemView) rootView, headerText,
          ticketsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
