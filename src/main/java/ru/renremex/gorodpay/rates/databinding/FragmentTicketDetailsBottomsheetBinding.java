/*
 * Gives the ticket details bottom sheet layout, fragment_ticket_details_bottomsheet, typed access
 * to its eleven child views. These range from plain TextViews to TicketStatusNotificationView,
 * EmptyErrorStateView, TextLabelView and ActionButton. Both inflate overloads inflate that layout
 * and pass the result to bind, and bind can also be called on a view inflated elsewhere. bind
 * searches the children in declaration order and stops at the first absent ID, so a returned
 * binding always has every field filled. Nothing changes after construction, and the binding never
 * shows, hides or fills any of these views itself.
 */
package ru.renremex.gorodpay.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.button.ActionButton;
import ru.renremex.gorodpay.coreui.view.label.TextLabelView;
import ru.renremex.gorodpay.rates.R;
import ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.view.TicketStatusNotificationView;

public final class FragmentTicketDetailsBottomsheetBinding implements ViewBinding {
  /**
   * The root is private, and callers reach it through getRoot, the single accessor the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TicketStatusNotificationView ticketDetailsBottomSheetActivationMethodText;

  @NonNull
  public final ImageView ticketDetailsBottomSheetCardImg;

  @NonNull
  public final LinearLayout ticketDetailsBottomSheetDescriptionLl;

  @NonNull
  public final CircularProgressIndicator ticketDetailsBottomSheetDescriptionLoader;

  @NonNull
  public final RecyclerView ticketDetailsBottomSheetDescriptionRecycler;

  @NonNull
  public final EmptyErrorStateView ticketDetailsBottomSheetEmpty;

  @NonNull
  public final TextLabelView ticketDetailsBottomSheetLabel;

  @NonNull
  public final ActionButton ticketDetailsBottomSheetReceiptActionButton;

  @NonNull
  public final TextView ticketDetailsBottomSheetSubtitle;

  @NonNull
  public final TextView ticketDetailsBottomSheetTitle;

  @NonNull
  public final MaterialToolbar ticketDetailsBottomSheetToolbar;

  /**
   * The argument order matches the field order and the lookup order in bind. Several parameters
   * share a type, such as the subtitle and title TextViews, so swapping two of them would still
   * compile but would wire the wrong view to a field.
   */
  private FragmentTicketDetailsBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TicketStatusNotificationView ticketDetailsBottomSheetActivationMethodText,
      @NonNull ImageView ticketDetailsBottomSheetCardImg,
      @NonNull LinearLayout ticketDetailsBottomSheetDescriptionLl,
      @NonNull CircularProgressIndicator ticketDetailsBottomSheetDescriptionLoader,
      @NonNull RecyclerView ticketDetailsBottomSheetDescriptionRecycler,
      @NonNull EmptyErrorStateView ticketDetailsBottomSheetEmpty,
      @NonNull TextLabelView ticketDetailsBottomSheetLabel,
      @NonNull ActionButton ticketDetailsBottomSheetReceiptActionButton,
      @NonNull TextView ticketDetailsBottomSheetSubtitle,
      @NonNull TextView ticketDetailsBottomSheetTitle,
      @NonNull MaterialToolbar ticketDetailsBottomSheetToolbar) {
    this.rootView = rootView;
    this.ticketDetailsBottomSheetActivationMethodText = ticketDetailsBottomSheetActivationMethodText;
    this.ticketDetailsBottomSheetCardImg = ticketDetailsBottomSheetCardImg;
    this.ticketDetailsBottomSheetDescriptionLl = ticketDetailsBottomSheetDescriptionLl;
    this.ticketDetailsBottomSheetDescriptionLoader = ticketDetailsBottomSheetDescriptionLoader;
    this.ticketDetailsBottomSheetDescriptionRecycler = ticketDetailsBottomSheetDescriptionRecycler;
    this.ticketDetailsBottomSheetEmpty = ticketDetailsBottomSheetEmpty;
    this.ticketDetailsBottomSheetLabel = ticketDetailsBottomSheetLabel;
    this.ticketDetailsBottomSheetReceiptActionButton = ticketDetailsBottomSheetReceiptActionButton;
    this.ticketDetailsBottomSheetSubtitle = ticketDetailsBottomSheetSubtitle;
    this.ticketDetailsBottomSheetTitle = ticketDetailsBottomSheetTitle;
    this.ticketDetailsBottomSheetToolbar = ticketDetailsBottomSheetToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketDetailsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce LayoutParams
    // until the view is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketDetailsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The view is attached by
    // hand below because LayoutInflater returns the parent, not the inflated root, when it
    // attaches the view itself, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_ticket_details_bottomsheet, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketDetailsBottomsheetBinding bind(@NonNull View rootView) {
    // id carries the current lookup's ID out of the labeled block to the error path.
    int id;
    // Every lookup below follows the same pattern: assign id, search under rootView, and break on
    // null. With eleven lookups, a layout that lacks only the toolbar passes the first ten checks
    // and breaks at the last one, so the error names ticket_details_bottom_sheet_toolbar.
    missingId: {
      id = R.id.ticket_details_bottom_sheet_activation_method_text;
      TicketStatusNotificationView ticketDetailsBottomSheetActivationMethodText = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetActivationMethodText == null) {
        break missingId;
      }

      id = R.id.ticket_details_bottom_sheet_card_img;
      ImageView ticketDetailsBottomSheetCardImg = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetCardImg == null) {
        break missingId;
      }

      id = R.id.ticket_details_bottom_sheet_description_ll;
      LinearLayout ticketDetailsBottomSheetDescriptionLl = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetDescriptionLl == null) {
        break missingId;
      }

      id = R.id.ticket_details_bottom_sheet_description_loader;
      CircularProgressIndicator ticketDetailsBottomSheetDescriptionLoader = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetDescriptionLoader == null) {
        break missingId;
      }

      id = R.id.ticket_details_bottom_sheet_description_recycler;
      RecyclerView ticketDetailsBottomSheetDescriptionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetDescriptionRecycler == null) {
        break missingId;
      }

      id = R.id.ticket_details_bottom_sheet_empty;
      EmptyErrorStateView ticketDetailsBottomSheetEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetEmpty == null) {
        break missingId;
      }

      id = R.id.ticket_details_bottom_sheet_label;
      TextLabelView ticketDetailsBottomSheetLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetLabel == null) {
        break missingId;
      }

      id = R.id.ticket_details_bottom_sheet_receipt_action_button;
      ActionButton ticketDetailsBottomSheetReceiptActionButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetReceiptActionButton == null) {
        break missingId;
      }

      id = R.id.ticket_details_bottom_sheet_subtitle;
      TextView ticketDetailsBottomSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.ticket_details_bottom_sheet_title;
      TextView ticketDetailsBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.ticket_details_bottom_sheet_toolbar;
      MaterialToolbar ticketDetailsBottomSheetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomSheetToolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the final check; a layout whose root has another type
      // passes every ID lookup and then fails with a ClassCastException.
      return new FragmentTicketDetailsBottomsheetBinding((ConstraintLayout) rootView,
          ticketDetailsBottomSheetActivationMethodText, ticketDetailsBottomSheetCardImg,
          ticketDetailsBottomSheetDescriptionLl, ticketDetailsBottomSheetDescriptionLoader,
          ticketDetailsBottomSheetDescriptionRecycler, ticketDetailsBottomSheetEmpty,
          ticketDetailsBottomSheetLabel, ticketDetailsBottomSheetReceiptActionButton,
          ticketDetailsBottomSheetSubtitle, ticketDetailsBottomSheetTitle,
          ticketDetailsBottomSheetToolbar);
    }
    // The local String can share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // When a layout lacks a required child, callers see a NullPointerException whose message
    // carries the full resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
