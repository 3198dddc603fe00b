/*
 * Binds the child views of the fragment_ticket_details layout to typed fields so callers avoid
 * repeated findViewById lookups. Both inflate overloads inflate that layout and end in bind, and
 * bind can also take a view that was inflated elsewhere. bind looks up the eight child views by ID
 * in a fixed order and builds the object only when all of them are present. The first absent view
 * stops the lookup with a NullPointerException that names its resource. The instance holds only
 * final references, so it stays tied to the one view tree it was built from.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.view.recycler.VFEPaddingRecyclerView;
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutView;
import ru.renremex.gorodpay.rates.R;

public final class FragmentTicketDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated tree is private and is reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds a child view found under the root by bind, and none is null because
   * bind does not construct the object while any lookup fails.
   */
  @NonNull
  public final TextView ratesTicketDetailsCapture;

  @NonNull
  public final ImageView ratesTicketDetailsImage;

  @NonNull
  public final ConstraintLayout ratesTicketDetailsInfoContainer;

  @NonNull
  public final CircularProgressIndicator ratesTicketDetailsLoader;

  @NonNull
  public final TextView ratesTicketDetailsName;

  @NonNull
  public final PaymentTypeLayoutView ratesTicketDetailsPaymentLayout;

  @NonNull
  public final VFEPaddingRecyclerView ratesTicketDetailsRecycler;

  @NonNull
  public final MaterialToolbar ratesTicketDetailsToolbar;

  /**
   * The constructor is private so instances come only from bind, which has already confirmed that
   * every argument was found.
   */
  private FragmentTicketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ratesTicketDetailsCapture, @NonNull ImageView ratesTicketDetailsImage,
      @NonNull ConstraintLayout ratesTicketDetailsInfoContainer,
      @NonNull CircularProgressIndicator ratesTicketDetailsLoader,
      @NonNull TextView ratesTicketDetailsName,
      @NonNull PaymentTypeLayoutView ratesTicketDetailsPaymentLayout,
      @NonNull VFEPaddingRecyclerView ratesTicketDetailsRecycler,
      @NonNull MaterialToolbar ratesTicketDetailsToolbar) {
    this.rootView = rootView;
    this.ratesTicketDetailsCapture = ratesTicketDetailsCapture;
    this.ratesTicketDetailsImage = ratesTicketDetailsImage;
    this.ratesTicketDetailsInfoContainer = ratesTicketDetailsInfoContainer;
    this.ratesTicketDetailsLoader = ratesTicketDetailsLoader;
    this.ratesTicketDetailsName = ratesTicketDetailsName;
    this.ratesTicketDetailsPaymentLayout = ratesTicketDetailsPaymentLayout;
    this.ratesTicketDetailsRecycler = ratesTicketDetailsRecycler;
    this.ratesTicketDetailsToolbar = ratesTicketDetailsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML have no container to produce
    // LayoutParams, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from that
    // parent while returning the new root itself, and attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_ticket_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed.
    int id;
    // Each step stores the ID before searching and breaks out on null, which skips the return and
    // lands on the error path. For example, if rates_ticket_details_image is missing, the scan
    // stops at the second lookup and the remaining six are never searched.
    missingId: {
      id = R.id.rates_ticket_details_capture;
      TextView ratesTicketDetailsCapture = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsCapture == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_image;
      ImageView ratesTicketDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsImage == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_info_container;
      ConstraintLayout ratesTicketDetailsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsInfoContainer == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_loader;
      CircularProgressIndicator ratesTicketDetailsLoader = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsLoader == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_name;
      TextView ratesTicketDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsName == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_payment_layout;
      PaymentTypeLayoutView ratesTicketDetailsPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsPaymentLayout == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_recycler;
      VFEPaddingRecyclerView ratesTicketDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.rates_ticket_details_toolbar;
      MaterialToolbar ratesTicketDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ratesTicketDetailsToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here even after every child was found.
      return new FragmentTicketDetailsBinding((ConstraintLayout) rootView,
          ratesTicketDetailsCapture, ratesTicketDetailsImage, ratesTicketDetailsInfoContainer,
          ratesTicketDetailsLoader, ratesTicketDetailsName, ratesTicketDetailsPaymentLayout,
          ratesTicketDetailsRecycler, ratesTicketDetailsToolbar);
    }
    // This point is reached only by a break, and getResourceName turns the numeric ID into its
    // full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
