/*
 * Binds the rate_item_view layout, whose root is a RateItemView, to six TextView fields. inflate
 * loads the layout and always hands it to bind. bind resolves the six IDs in a fixed order and
 * returns a binding only when all of them exist; otherwise it throws a NullPointerException naming
 * the first absent one.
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
import ru.renremex.gorodpay.rates.presentation.main.view.RateItemView;

public final class RateItemViewBinding implements ViewBinding {
  /**
   * The root is the RateItemView itself, so code holding this binding can reach that view's own
   * methods through getRoot without casting.
   */
  @NonNull
  private final RateItemView rootView;

  @NonNull
  public final TextView ratesDescription;

  @NonNull
  public final TextView ratesPeriod;

  @NonNull
  public final TextView ratesPrice;

  @NonNull
  public final TextView ratesPriceFrom;

  @NonNull
  public final TextView ratesTitle;

  @NonNull
  public final TextView ratesTrip;

  /**
   * All six text parameters share the TextView type, so the compiler cannot catch a reordering;
   * the order must match the field list and the lookups in bind.
   */
  private RateItemViewBinding(@NonNull RateItemView rootView,
      @NonNull TextView ratesDescription, @NonNull TextView ratesPeriod,
      @NonNull TextView ratesPrice, @NonNull TextView ratesPriceFrom, @NonNull TextView ratesTitle,
      @NonNull TextView ratesTrip) {
    this.rootView = rootView;
    this.ratesDescription = ratesDescription;
    this.ratesPeriod = ratesPeriod;
    this.ratesPrice = ratesPrice;
    this.ratesPriceFrom = ratesPriceFrom;
    this.ratesTitle = ratesTitle;
    this.ratesTrip = ratesTrip;
  }

  @Override
  @NonNull
  public RateItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static RateItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment happens below; passing
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.rate_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. For example, if rates_price_from is absent, the scan
    // breaks at the fourth step, and rates_title and rates_trip are never searched.
    missingId: {
      id = R.id.rates_description;
      TextView ratesDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratesDescription == null) {
        break missingId;
      }

      id = R.id.rates_period;
      TextView ratesPeriod = ViewBindings.findChildViewById(rootView, id);
      if (ratesPeriod == null) {
        break missingId;
      }

      id = R.id.rates_price;
      TextView ratesPrice = ViewBindings.findChildViewById(rootView, id);
      if (ratesPrice == null) {
        break missingId;
      }

      id = R.id.rates_price_from;
      TextView ratesPriceFrom = ViewBindings.findChildViewById(rootView, id);
      if (ratesPriceFrom == null) {
        break missingId;
      }

      id = R.id.rates_title;
      TextView ratesTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratesTitle == null) {
        break missingId;
      }

      id = R.id.rates_trip;
      TextView ratesTrip = ViewBindings.findChildViewById(rootView, id);
      if (ratesTrip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RateItemView; any other root type throws a
      // ClassCastException even after all six children were found.
      return new RateItemViewBinding((RateItemView) rootView, ratesDescription, ratesPeriod,
          ratesPrice, ratesPriceFrom, ratesTitle, ratesTrip);
    }
    // This point is reached only through a break, and getResourceName maps the int ID to its
    // resource name so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
