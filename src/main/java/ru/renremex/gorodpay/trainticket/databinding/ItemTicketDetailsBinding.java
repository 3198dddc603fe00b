/*
 * Wraps an inflated item_ticket_details layout in an object that holds typed, non-null references
 * to its root TicketDetailsItemView and to twenty-two child views found by id. Callers either use
 * one of the inflate overloads, which build the view tree and then delegate to bind, or pass an
 * already inflated view straight to bind. bind resolves every child in a fixed order and
 * constructs the binding only when all of them are found. Otherwise it throws and names the first
 * id that was absent. All fields are final, so the references stay fixed for the life of the
 * binding.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.button.ActionButton;
import ru.renremex.gorodpay.trainticket.R;
import ru.renremex.gorodpay.trainticket.presentation.ticketdetails.items.BarCodeView;
import ru.renremex.gorodpay.trainticket.presentation.ticketdetails.items.TicketDetailsItemView;

public final class ItemTicketDetailsBinding implements ViewBinding {
  /**
   * Stored privately and exposed only through getRoot, whose return type is narrowed to
   * TicketDetailsItemView so callers need no cast.
   */
  @NonNull
  private final TicketDetailsItemView rootView;

  /**
   * Each public field below is final and is assigned from a lookup that bind has already checked
   * for null, so code holding a binding can use these views without null checks.
   */
  @NonNull
  public final ActionButton actionExpand;

  @NonNull
  public final TextView arrivalTimeText;

  @NonNull
  public final FrameLayout dashedLine;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dispatchTimeText;

  @NonNull
  public final TextView expandedFromToText;

  /**
   * expandedQrImage and qrImageRollUp share the BarCodeView type but come from different ids,
   * expanded_qr_image and qr_image_roll_up, so they are distinct view objects.
   */
  @NonNull
  public final BarCodeView expandedQrImage;

  @NonNull
  public final ConstraintLayout expandedQrImageContainer;

  @NonNull
  public final TextView expandedValidUntilText;

  @NonNull
  public final TextView fromToText;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final BarCodeView qrImageRollUp;

  @NonNull
  public final LinearLayout ticketDecoration;

  @NonNull
  public final TextView ticketExpiredText;

  @NonNull
  public final TextView ticketId;

  @NonNull
  public final LinearLayout ticketInfoContainer;

  @NonNull
  public final LinearLayout ticketInfoQrContainer;

  @NonNull
  public final TextView ticketPriceText;

  @NonNull
  public final TextView ticketTypeText;

  @NonNull
  public final TextView trainTypeText;

  @NonNull
  public final TextView validUntilText;

  @NonNull
  public final TextView watchRouteText;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found; the
   * constructor just stores the references and does no checking of its own.
   */
  private ItemTicketDetailsBinding(@NonNull TicketDetailsItemView rootView,
      @NonNull ActionButton actionExpand, @NonNull TextView arrivalTimeText,
      @NonNull FrameLayout dashedLine, @NonNull TextView dateText,
      @NonNull TextView dispatchTimeText, @NonNull TextView expandedFromToText,
      @NonNull BarCodeView expandedQrImage,
      @NonNull ConstraintLayout expandedQrImageContainer,
      @NonNull TextView expandedValidUntilText, @NonNull TextView fromToText,
      @NonNull FrameLayout headerContainer, @NonNull BarCodeView qrImageRollUp,
      @NonNull LinearLayout ticketDecoration, @NonNull TextView ticketExpiredText,
      @NonNull TextView ticketId, @NonNull LinearLayout ticketInfoContainer,
      @NonNull LinearLayout ticketInfoQrContainer, @NonNull TextView ticketPriceText,
      @NonNull TextView ticketTypeText, @NonNull TextView trainTypeText,
      @NonNull TextView validUntilText, @NonNull TextView watchRouteText) {
    this.rootView = rootView;
    this.actionExpand = actionExpand;
    this.arrivalTimeText = arrivalTimeText;
    this.dashedLine = dashedLine;
    this.dateText = dateText;
    this.dispatchTimeText = dispatchTimeText;
    this.expandedFromToText = expandedFromToText;
    this.expandedQrImage = expandedQrImage;
    this.expandedQrImageContainer = expandedQrImageContainer;
    this.expandedValidUntilText = expandedValidUntilText;
    this.fromToText = fromToText;
    this.headerContainer = headerContainer;
    this.qrImageRollUp = qrImageRollUp;
    this.ticketDecoration = ticketDecoration;
    this.ticketExpiredText = ticketExpiredText;
    this.ticketId = ticketId;
    this.ticketInfoContainer = ticketInfoContainer;
    this.ticketInfoQrContainer = ticketInfoQrContainer;
    this.ticketPriceText = ticketPriceText;
    this.ticketTypeText = ticketTypeText;
    this.trainTypeText = trainTypeText;
    this.validUntilText = validUntilText;
    this.watchRouteText = watchRouteText;
  }

  @Override
  @NonNull
  public TicketDetailsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the root. The parent is passed only so the root
    // gets layout params that match it.
    View root = inflater.inflate(R.layout.item_ticket_details, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is then called on
    // it directly; a null parent makes this line throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation are shared with the bind entry point, so an inflated layout that lacks
    // a required id fails here exactly as a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // In this labeled block any failed lookup jumps with break straight to the error lines after
    // the block and skips the return; the block itself always ends in return. id is reassigned
    // before each lookup, so after a break it still holds the id that failed.
    missingId: {
      // Ids are checked in this sequence, so if both action_expand and watch_route_text were
      // absent, the exception would name only action_expand, the first one reached.
      id = R.id.action_expand;
      // findChildViewById returns null when no descendant carries the id; its generic result is
      // cast to the declared variable type, so a view of another class under this id would throw
      // ClassCastException.
      ActionButton actionExpand = ViewBindings.findChildViewById(rootView, id);
      if (actionExpand == null) {
        break missingId;
      }

      id = R.id.arrival_time_text;
      TextView arrivalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeText == null) {
        break missingId;
      }

      id = R.id.dashed_line;
      FrameLayout dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dispatch_time_text;
      TextView dispatchTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dispatchTimeText == null) {
        break missingId;
      }

      id = R.id.expanded_from_to_text;
      TextView expandedFromToText = ViewBindings.findChildViewById(rootView, id);
      if (expandedFromToText == null) {
        break missingId;
      }

      id = R.id.expanded_qr_image;
      BarCodeView expandedQrImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedQrImage == null) {
        break missingId;
      }

      id = R.id.expanded_qr_image_container;
      ConstraintLayout expandedQrImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedQrImageContainer == null) {
        break missingId;
      }

      id = R.id.expanded_valid_until_text;
      TextView expandedValidUntilText = ViewBindings.findChildViewById(rootView, id);
      if (expandedValidUntilText == null) {
        break missingId;
      }

      id = R.id.from_to_text;
      TextView fromToText = ViewBindings.findChildViewById(rootView, id);
      if (fromToText == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.qr_image_roll_up;
      BarCodeView qrImageRollUp = ViewBindings.findChildViewById(rootView, id);
      if (qrImageRollUp == null) {
        break missingId;
      }

      id = R.id.ticket_decoration;
      LinearLayout ticketDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ticketDecoration == null) {
        break missingId;
      }

      id = R.id.ticket_expired_text;
      TextView ticketExpiredText = ViewBindings.findChildViewById(rootView, id);
      if (ticketExpiredText == null) {
        break missingId;
      }

      id = R.id.ticket_id;
      TextView ticketId = ViewBindings.findChildViewById(rootView, id);
      if (ticketId == null) {
        break missingId;
      }

      id = R.id.ticket_info_container;
      LinearLayout ticketInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoContainer == null) {
        break missingId;
      }

      id = R.id.ticket_info_qr_container;
      LinearLayout ticketInfoQrContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoQrContainer == null) {
        break missingId;
      }

      id = R.id.ticket_price_text;
      TextView ticketPriceText = ViewBindings.findChildViewById(rootView, id);
      if (ticketPriceText == null) {
        break missingId;
      }

      id = R.id.ticket_type_text;
      TextView ticketTypeText = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeText == null) {
        break missingId;
      }

      id = R.id.train_type_text;
      TextView trainTypeText = ViewBindings.findChildViewById(rootView, id);
      if (trainTypeText == null) {
        break missingId;
      }

      id = R.id.valid_until_text;
      TextView validUntilText = ViewBindings.findChildViewById(rootView, id);
      if (validUntilText == null) {
        break missingId;
      }

      id = R.id.watch_route_text;
      TextView watchRouteText = ViewBindings.findChildViewById(rootView, id);
      if (watchRouteText == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null, which is what makes the
      // @NonNull annotations on the fields hold.
      return new ItemTicketDetailsBinding((TicketDetailsItemView) rootView, actionExpand,
          arrivalTimeText, dashedLine, dateText, dispatchTimeText, expandedFromToText,
          expandedQrImage, expandedQrImageContainer, expandedValidUntilText, fromToText,
          headerContainer, qrImageRollUp, ticketDecoration, ticketExpiredText, ticketId,
          ticketInfoContainer, ticketInfoQrContainer, ticketPriceText, ticketTypeText,
          trainTypeText, validUntilText, watchRouteText);
    }
    // getResourceName turns the numeric id back into its full resource name, for example one
    // ending in ":id/dashed_line", so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a view tree that does not match this binding; the message is
    // the fixed prefix joined with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
