/*
 * Wraps an inflated ticket-details info layout whose root is an InfoItemView, and keeps direct
 * references to its nine child views so callers can fill them in without repeated lookups. Both
 * inflate paths build the tree from R.layout.ticket_details_info_item_view and pass the root to
 * bind. bind resolves every child by ID and either returns a complete binding or throws. The
 * binding holds only these final references, so it is valid only for the view tree it was bound
 * to.
 */
package ru.renremex.gorodpay.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.rates.R;
import ru.renremex.gorodpay.rates.presentation.ticket.view.InfoItemView;

public final class TicketDetailsInfoItemViewBinding implements ViewBinding {
  /**
   * Typed as InfoItemView because bind casts the incoming root to that type, so getRoot returns
   * the custom view with no further cast by callers.
   */
  @NonNull
  private final InfoItemView rootView;

  /**
   * Every child field is non-null after construction, because bind calls the constructor only
   * after all nine lookups have succeeded.
   */
  @NonNull
  public final View ratesTicketDetailsInfoActivateDateDivider;

  @NonNull
  public final ConstraintLayout ratesTicketDetailsInfoActivateDateLayout;

  @NonNull
  public final TextView ratesTicketDetailsInfoActivateDateTitle;

  @NonNull
  public final TextView ratesTicketDetailsInfoActivateDateValue;

  @NonNull
  public final TextView ratesTicketDetailsInfoActivationTypeValue;

  @NonNull
  public final TextView ratesTicketDetailsInfoPeriodValue;

  @NonNull
  public final TextView ratesTicketDetailsInfoTicketCostValue;

  @NonNull
  public final TextView ratesTicketDetailsInfoTripsValue;

  @NonNull
  public final ImageView ratesTicketDetailsQuestionIcon;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument was actually found in the tree.
   */
  private TicketDetailsInfoItemViewBinding(@NonNull InfoItemView rootView,
      @NonNull View ratesTicketDetailsInfoActivateDateDivider,
      @NonNull ConstraintLayout ratesTicketDetailsInfoActivateDateLayout,
      @NonNull TextView ratesTicketDetailsInfoActivateDateTitle,
      @NonNull TextView ratesTicketDetailsInfoActivateDateValue,
      @NonNull TextView ratesTicketDetailsInfoActivationTypeValue,
      @NonNull TextView ratesTicketDetailsInfoPeriodValue,
      @NonNull TextView ratesTicketDetailsInfoTicketCostValue,
      @NonNull TextView ratesTicketDetailsInfoTripsValue,
      @NonNull ImageView ratesTicketDetailsQuestionIcon) {
    this.rootView = rootView;
    this.ratesTicketDetailsInfoActivateDateDivider = ratesTicketDetailsInfoActivateDateDivider;
    this.ratesTicketDetailsInfoActivateDateLayout = ratesTicketDetailsInfoActivateDateLayout;
    this.ratesTicketDetailsInfoActivateDateTitle = ratesTicketDetailsInfoActivateDateTitle;
    this.ratesTicketDetailsInfoActivateDateValue = ratesTicketDetailsInfoActivateDateValue;
    this.ratesTicketDetailsInfoActivationTypeValue = ratesTicketDetailsInfoActivationTypeValue;
    this.ratesTicketDetailsInfoPeriodValue = ratesTicketDetailsInfoPeriodValue;
    this.ratesTicketDetailsInfoTicketCostValue = ratesTicketDetailsInfoTicketCostValue;
    this.ratesTicketDetailsInfoTripsValue = ratesTicketDetailsInfoTripsValue;
    this.ratesTicketDetailsQuestionIcon = ratesTicketDetailsQuestionIcon;
  }

  @Override
  @NonNull
  public InfoItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailsInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container, and the
    // root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDetailsInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent. When a parent is given, it is still passed so the root receives layout
    // params generated for that parent.
    View root = inflater.inflate(R.layout.ticket_details_info_item_view, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true requires a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailsInfoItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of the labelled block with id still holding the ID that failed.
    // For example, if only the title is absent, id equals
    // R.id.rates_ticket_details_info_activate_date_title when control reaches the throw.
    missingId: {
      id = R.id.rates_ticket_details_info_activate_date_divider;
      View ratesTicketDetailsInfoActivateDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsInfoActivateDateDivider == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_info_activate_date_layout;
      // findChildViewById is generic, so the result is assigned to ConstraintLayout without a
      // written cast. A view with this ID but of another type fails here with a ClassCastException
      // rather than with the missing-view error.
      ConstraintLayout ratesTicketDetailsInfoActivateDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsInfoActivateDateLayout == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_info_activate_date_title;
      TextView ratesTicketDetailsInfoActivateDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsInfoActivateDateTitle == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_info_activate_date_value;
      TextView ratesTicketDetailsInfoActivateDateValue = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsInfoActivateDateValue == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_info_activation_type_value;
      TextView ratesTicketDetailsInfoActivationTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsInfoActivationTypeValue == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_info_period_value;
      TextView ratesTicketDetailsInfoPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsInfoPeriodValue == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_info_ticket_cost_value;
      TextView ratesTicketDetailsInfoTicketCostValue = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsInfoTicketCostValue == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_info_trips_value;
      TextView ratesTicketDetailsInfoTripsValue = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsInfoTripsValue == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_question_icon;
      ImageView ratesTicketDetailsQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsQuestionIcon == null) {
        break missingId;
      }

      // The cast requires the root to be an InfoItemView, so any other root type fails here even
      // when all children are present.
      return new TicketDetailsInfoItemViewBinding((InfoItemView) rootView,
          ratesTicketDetailsInfoActivateDateDivider, ratesTicketDetailsInfoActivateDateLayout,
          ratesTicketDetailsInfoActivateDateTitle, ratesTicketDetailsInfoActivateDateValue,
          ratesTicketDetailsInfoActivationTypeValue, ratesTicketDetailsInfoPeriodValue,
          ratesTicketDetailsInfoTicketCostValue, ratesTicketDetailsInfoTripsValue,
          ratesTicketDetailsQuestionIcon);
    }
    // Turns the numeric ID into its full resource name so the exception message identifies which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
