/*
 * Binds the tariff info layout (an image with a price and a type label) into an existing parent,
 * giving callers typed references instead of id lookups. inflate adds the layout's views straight
 * into the given parent and then runs bind on that parent, so the parent itself becomes the
 * binding's root. bind can also be used alone on any view that already contains the three
 * children.
 */
package ru.renremex.gorodpay.qrcodeticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.qrcodeticket.R;

public final class BuyTicketTariffInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ticketImage;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView ticketType;

  private BuyTicketTariffInfoBinding(@NonNull View rootView, @NonNull ImageView ticketImage,
      @NonNull TextView ticketPrice, @NonNull TextView ticketType) {
    this.rootView = rootView;
    this.ticketImage = ticketImage;
    this.ticketPrice = ticketPrice;
    this.ticketType = ticketType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyTicketTariffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required despite the annotation being checked only statically: without it
    // nothing would be attached and bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.buy_ticket_tariff_info, parent);
    return bind(parent);
  }

  @NonNull
  public static BuyTicketTariffInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.ticket_image;
      ImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketImage == null) {
        break missingId;
      }

      id = R.id.ticket_price;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticket_type;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      return new BuyTicketTariffInfoBinding(rootView, ticketImage, ticketPrice, ticketType);
    }
    // id still holds the last looked-up id, so if ticket_price is absent the message ends with
    // id/ticket_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
