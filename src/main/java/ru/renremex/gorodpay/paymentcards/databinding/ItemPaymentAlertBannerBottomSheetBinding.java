/*
 * View binding for the bottom sheet's alert banner item, whose root LinearLayout is itself the
 * alert_banner view. bind casts the root, then looks up the title and text views by id, and throws
 * with the missing id's name if either is absent. inflate builds the layout and routes it through
 * bind.
 */
package ru.renremex.gorodpay.paymentcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.paymentcards.R;

/**
 * A view binding class for the layout "item_payment_alert_banner_bottom_sheet.xml".
 */
public final class ItemPaymentAlertBannerBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it comes from casting the root, not from an id lookup.
   */
  public final LinearLayout alertBanner;

  /**
   * A view with ID "alert_banner_text".
   */
  public final TextView alertBannerText;

  /**
   * A view with ID "alert_banner_title".
   */
  public final TextView alertBannerTitle;

  private ItemPaymentAlertBannerBottomSheetBinding(LinearLayout rootView,
      LinearLayout alertBanner, TextView alertBannerText,
      TextView alertBannerTitle) {
    this.rootView = rootView;
    this.alertBanner = alertBanner;
    this.alertBannerText = alertBannerText;
    this.alertBannerTitle = alertBannerTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPaymentAlertBannerBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPaymentAlertBannerBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_alert_banner_bottom_sheet, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPaymentAlertBannerBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is set, so a root that is not a LinearLayout throws
      // ClassCastException rather than reaching the missing-id path. No break happens before id is
      // assigned.
      LinearLayout alertBanner = (LinearLayout) rootView;

      id = R.id.alert_banner_text;
      // Text is looked up before title, so when both are missing the error names
      // alert_banner_text.
      TextView alertBannerText = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerText == null) {
        break missingId;
      }

      id = R.id.alert_banner_title;
      TextView alertBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerTitle == null) {
        break missingId;
      }

      return new ItemPaymentAlertBannerBottomSheetBinding((LinearLayout) rootView, alertBanner,
          alertBannerText, alertBannerTitle);
    }
    // Example: with alert_banner_text present but alert_banner_title absent, id holds
    // R.id.alert_banner_title when the block is left, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
