/*
 * Binds a ticket details item whose layout is inflated straight into a caller-supplied parent, so
 * that parent becomes the binding's root instead of a view the layout creates. It caches
 * references to the carrier, date, route, type, vehicle, price, validation and ID texts with their
 * captions and icons, plus the dashed line, decoration and containers. inflate adds the layout's
 * views to the parent and then calls bind on that same parent. bind can also be used alone on a
 * view that already holds these children. Either way, bind returns a full set of non-null views or
 * throws.
 */
package ru.renremex.gorodpay.qrcodeticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.qrcodeticket.R;

public final class ItemQrTicketDetailsBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller supplies, not a type
   * fixed by the layout; getRoot returns that same container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout dashedLine;

  @NonNull
  public final TextView qrTicketDetailsCarrier;

  @NonNull
  public final TextView qrTicketDetailsCarrierCaption;

  @NonNull
  public final TextView qrTicketDetailsDate;

  @NonNull
  public final TextView qrTicketDetailsDateCaption;

  @NonNull
  public final LinearLayout qrTicketDetailsDecoration;

  @NonNull
  public final TextView qrTicketDetailsId;

  @NonNull
  public final ConstraintLayout qrTicketDetailsInfoContainer;

  @NonNull
  public final ImageView qrTicketDetailsLogoImage;

  @NonNull
  public final TextView qrTicketDetailsPrice;

  @NonNull
  public final ImageView qrTicketDetailsPriceIcon;

  @NonNull
  public final TextView qrTicketDetailsRoute;

  @NonNull
  public final TextView qrTicketDetailsRouteCaption;

  @NonNull
  public final TextView qrTicketDetailsType;

  @NonNull
  public final TextView qrTicketDetailsTypeCaption;

  @NonNull
  public final TextView qrTicketDetailsValidation;

  @NonNull
  public final FrameLayout qrTicketDetailsValidationContainer;

  @NonNull
  public final ImageView qrTicketDetailsValidationIcon;

  @NonNull
  public final TextView qrTicketDetailsVehicle;

  @NonNull
  public final TextView qrTicketDetailsVehicleCaption;

  /**
   * Private; bind is the only caller and passes twenty children already checked for null, in
   * parameter order. Several share a type, so a swap would still compile.
   */
  private ItemQrTicketDetailsBinding(@NonNull View rootView, @NonNull FrameLayout dashedLine,
      @NonNull TextView qrTicketDetailsCarrier, @NonNull TextView qrTicketDetailsCarrierCaption,
      @NonNull TextView qrTicketDetailsDate, @NonNull TextView qrTicketDetailsDateCaption,
      @NonNull LinearLayout qrTicketDetailsDecoration, @NonNull TextView qrTicketDetailsId,
      @NonNull ConstraintLayout qrTicketDetailsInfoContainer,
      @NonNull ImageView qrTicketDetailsLogoImage, @NonNull TextView qrTicketDetailsPrice,
      @NonNull ImageView qrTicketDetailsPriceIcon, @NonNull TextView qrTicketDetailsRoute,
      @NonNull TextView qrTicketDetailsRouteCaption, @NonNull TextView qrTicketDetailsType,
      @NonNull TextView qrTicketDetailsTypeCaption, @NonNull TextView qrTicketDetailsValidation,
      @NonNull FrameLayout qrTicketDetailsValidationContainer,
      @NonNull ImageView qrTicketDetailsValidationIcon, @NonNull TextView qrTicketDetailsVehicle,
      @NonNull TextView qrTicketDetailsVehicleCaption) {
    this.rootView = rootView;
    this.dashedLine = dashedLine;
    this.qrTicketDetailsCarrier = qrTicketDetailsCarrier;
    this.qrTicketDetailsCarrierCaption = qrTicketDetailsCarrierCaption;
    this.qrTicketDetailsDate = qrTicketDetailsDate;
    this.qrTicketDetailsDateCaption = qrTicketDetailsDateCaption;
    this.qrTicketDetailsDecoration = qrTicketDetailsDecoration;
    this.qrTicketDetailsId = qrTicketDetailsId;
    this.qrTicketDetailsInfoContainer = qrTicketDetailsInfoContainer;
    this.qrTicketDetailsLogoImage = qrTicketDetailsLogoImage;
    this.qrTicketDetailsPrice = qrTicketDetailsPrice;
    this.qrTicketDetailsPriceIcon = qrTicketDetailsPriceIcon;
    this.qrTicketDetailsRoute = qrTicketDetailsRoute;
    this.qrTicketDetailsRouteCaption = qrTicketDetailsRouteCaption;
    this.qrTicketDetailsType = qrTicketDetailsType;
    this.qrTicketDetailsTypeCaption = qrTicketDetailsTypeCaption;
    this.qrTicketDetailsValidation = qrTicketDetailsValidation;
    this.qrTicketDetailsValidationContainer = qrTicketDetailsValidationContainer;
    this.qrTicketDetailsValidationIcon = qrTicketDetailsValidationIcon;
    this.qrTicketDetailsVehicle = qrTicketDetailsVehicle;
    this.qrTicketDetailsVehicleCaption = qrTicketDetailsVehicleCaption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No form without a parent exists, because the layout needs a parent to receive its views.
   */
  @NonNull
  public static ItemQrTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is only an annotation; a null parent fails here with the
    // message "parent" before reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a parent is given, the two-argument inflate attaches the inflated views to it. The
    // returned view is ignored and the parent is bound instead.
    inflater.inflate(R.layout.item_qr_ticket_details, parent);
    // Binding the parent means getRoot later returns the caller's container and not a view from
    // this layout.
    return bind(parent);
  }

  @NonNull
  public static ItemQrTicketDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Twenty lookups in this order, with id always holding the one being tried, so the first
    // absent view in the sequence is the one named. For example, a layout lacking only
    // qr_ticket_details_price_icon fails on the eleventh lookup, after the ten before it succeed.
    missingId: {
      id = R.id.dashed_line;
      FrameLayout dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_carrier;
      TextView qrTicketDetailsCarrier = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsCarrier == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_carrier_caption;
      TextView qrTicketDetailsCarrierCaption = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsCarrierCaption == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_date;
      TextView qrTicketDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsDate == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_date_caption;
      TextView qrTicketDetailsDateCaption = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsDateCaption == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_decoration;
      LinearLayout qrTicketDetailsDecoration = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsDecoration == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_id;
      TextView qrTicketDetailsId = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsId == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_info_container;
      ConstraintLayout qrTicketDetailsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsInfoContainer == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_logo_image;
      ImageView qrTicketDetailsLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsLogoImage == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_price;
      TextView qrTicketDetailsPrice = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsPrice == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_price_icon;
      ImageView qrTicketDetailsPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsPriceIcon == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_route;
      TextView qrTicketDetailsRoute = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsRoute == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_route_caption;
      TextView qrTicketDetailsRouteCaption = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsRouteCaption == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_type;
      TextView qrTicketDetailsType = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsType == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_type_caption;
      TextView qrTicketDetailsTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsTypeCaption == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_validation;
      TextView qrTicketDetailsValidation = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsValidation == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_validation_container;
      FrameLayout qrTicketDetailsValidationContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsValidationContainer == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_validation_icon;
      ImageView qrTicketDetailsValidationIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsValidationIcon == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_vehicle;
      TextView qrTicketDetailsVehicle = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsVehicle == null) {
        break missingId;
      }

      id = R.id.qr_ticket_details_vehicle_caption;
      TextView qrTicketDetailsVehicleCaption = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketDetailsVehicleCaption == null) {
        break missingId;
      }

      // No cast is made, unlike bindings with a typed root: any View is accepted as the root, so
      // only a missing child makes bind fail here.
      return new ItemQrTicketDetailsBinding(rootView, dashedLine, qrTicketDetailsCarrier,
          qrTicketDetailsCarrierCaption, qrTicketDetailsDate, qrTicketDetailsDateCaption,
          qrTicketDetailsDecoration, qrTicketDetailsId, qrTicketDetailsInfoContainer,
          qrTicketDetailsLogoImage, qrTicketDetailsPrice, qrTicketDetailsPriceIcon,
          qrTicketDetailsRoute, qrTicketDetailsRouteCaption, qrTicketDetailsType,
          qrTicketDetailsTypeCaption, qrTicketDetailsValidation, qrTicketDetailsValidationContainer,
          qrTicketDetailsValidationIcon, qrTicketDetailsVehicle, qrTicketDetailsVehicleCaption);
    }
    // Reached only by a break; the message carries the resource name of the id recorded at the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
