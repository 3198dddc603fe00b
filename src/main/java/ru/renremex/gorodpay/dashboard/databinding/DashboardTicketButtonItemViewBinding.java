/*
 * Binds the ticket-button layout, whose root is a DashboardTicketButtonItemView, to typed fields
 * for its image and text children. A caller can inflate the layout through inflate, which funnels
 * into bind, or pass an already inflated root straight to bind. Both paths end in the same lookup
 * and fail the same way when a child is absent.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.DashboardTicketButtonItemView;

public final class DashboardTicketButtonItemViewBinding implements ViewBinding {
  @NonNull
  private final DashboardTicketButtonItemView rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final TextView buttonText;

  private DashboardTicketButtonItemViewBinding(@NonNull DashboardTicketButtonItemView rootView,
      @NonNull ImageView buttonImage, @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public DashboardTicketButtonItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTicketButtonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTicketButtonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; attaching
    // would make it return parent instead. Attaching is then done by hand, so bind receives the
    // root either way.
    View root = inflater.inflate(R.layout.dashboard_ticket_button_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTicketButtonItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in `id`.
    int id;
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      // If the image was found, id is moved on before this lookup, so a missing text view is the
      // id the failure path reports.
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a DashboardTicketButtonItemView; any other root ends
      // in ClassCastException here.
      return new DashboardTicketButtonItemViewBinding((DashboardTicketButtonItemView) rootView,
          buttonImage, buttonText);
    }
    // getResourceName turns the int id into its full resource name for the message. When only the
    // text child is missing, for example, the message ends in id/button_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
