/*
 * Wraps the rate_activation_date_view layout, whose root is a RateActivationDateWidgetView, and
 * exposes its single RadioButtonGroupWidgetView child. inflate loads the layout and forwards it to
 * bind. bind looks up that one ID and either builds the binding or throws a NullPointerException
 * naming the missing ID.
 */
package ru.renremex.gorodpay.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.button.RadioButtonGroupWidgetView;
import ru.renremex.gorodpay.rates.R;
import ru.renremex.gorodpay.rates.presentation.ticket.view.RateActivationDateWidgetView;

public final class RateActivationDateViewBinding implements ViewBinding {
  /**
   * The root is typed as the custom widget itself, so getRoot returns it without a cast on the
   * caller's side.
   */
  @NonNull
  private final RateActivationDateWidgetView rootView;

  @NonNull
  public final RadioButtonGroupWidgetView ratesTicketDetailsActivationDateWidget;

  private RateActivationDateViewBinding(@NonNull RateActivationDateWidgetView rootView,
      @NonNull RadioButtonGroupWidgetView ratesTicketDetailsActivationDateWidget) {
    this.rootView = rootView;
    this.ratesTicketDetailsActivationDateWidget = ratesTicketDetailsActivationDateWidget;
  }

  @Override
  @NonNull
  public RateActivationDateWidgetView getRoot() {
    return rootView;
  }

  @NonNull
  public static RateActivationDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateActivationDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root; if attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.rate_activation_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateActivationDateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this is the only lookup, a break here always reports
      // rates_ticket_details_activation_date_widget.
      id = R.id.rates_ticket_details_activation_date_widget;
      RadioButtonGroupWidgetView ratesTicketDetailsActivationDateWidget = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsActivationDateWidget == null) {
        break missingId;
      }

      // rootView must be a RateActivationDateWidgetView; any other root type throws a
      // ClassCastException here.
      return new RateActivationDateViewBinding((RateActivationDateWidgetView) rootView,
          ratesTicketDetailsActivationDateWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
