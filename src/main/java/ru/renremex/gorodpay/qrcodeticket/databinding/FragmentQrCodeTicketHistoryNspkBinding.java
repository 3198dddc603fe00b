/*
 * Binds a fragment layout whose top view is a SwipeRefreshLayout to typed references for its app
 * bar, toolbar, title texts, filter, active-ticket and ride lists, loader and empty or error
 * views. Callers either use one of the inflate methods, which always end in bind, or pass an
 * already inflated root straight to bind. bind resolves every child once and fails on the first
 * one that is absent. Only then does it call the private constructor, so a built binding never
 * holds a null view. An instance only caches these references and keeps no other state.
 */
package ru.renremex.gorodpay.qrcodeticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.recycler.VFEPaddingRecyclerView;
import ru.renremex.gorodpay.qrcodeticket.R;

public final class FragmentQrCodeTicketHistoryNspkBinding implements ViewBinding {
  /**
   * Same object as qrNspkHistorySwipeRefreshContainer, since bind takes both from the root view;
   * getRoot exposes it under its concrete type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyErrorStateView qrNspkHistoryActiveTicketsError;

  @NonNull
  public final RecyclerView qrNspkHistoryActiveTicketsRecycler;

  @NonNull
  public final AppBarLayout qrNspkHistoryAppbarLayout;

  @NonNull
  public final CollapsingToolbarLayout qrNspkHistoryCollapsingToolbarLayout;

  @NonNull
  public final TextView qrNspkHistoryDescription;

  @NonNull
  public final VFEPaddingRecyclerView qrNspkHistoryFiltersRecycler;

  @NonNull
  public final ImageView qrNspkHistoryImage;

  @NonNull
  public final EmptyErrorStateView qrNspkHistoryRidesEmptyView;

  @NonNull
  public final TextView qrNspkHistoryRidesHeader;

  @NonNull
  public final ProgressBar qrNspkHistoryRidesLoader;

  @NonNull
  public final VFEPaddingRecyclerView qrNspkHistoryRidesRecycler;

  @NonNull
  public final SwipeRefreshLayout qrNspkHistorySwipeRefreshContainer;

  @NonNull
  public final TextView qrNspkHistoryTitle;

  @NonNull
  public final MaterialToolbar qrNspkHistoryToolbar;

  @NonNull
  public final TextView qrNspkHistoryToolbarTitle;

  private FragmentQrCodeTicketHistoryNspkBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyErrorStateView qrNspkHistoryActiveTicketsError,
      @NonNull RecyclerView qrNspkHistoryActiveTicketsRecycler,
      @NonNull AppBarLayout qrNspkHistoryAppbarLayout,
      @NonNull CollapsingToolbarLayout qrNspkHistoryCollapsingToolbarLayout,
      @NonNull TextView qrNspkHistoryDescription,
      @NonNull VFEPaddingRecyclerView qrNspkHistoryFiltersRecycler,
      @NonNull ImageView qrNspkHistoryImage,
      @NonNull EmptyErrorStateView qrNspkHistoryRidesEmptyView,
      @NonNull TextView qrNspkHistoryRidesHeader, @NonNull ProgressBar qrNspkHistoryRidesLoader,
      @NonNull VFEPaddingRecyclerView qrNspkHistoryRidesRecycler,
      @NonNull SwipeRefreshLayout qrNspkHistorySwipeRefreshContainer,
      @NonNull TextView qrNspkHistoryTitle, @NonNull MaterialToolbar qrNspkHistoryToolbar,
      @NonNull TextView qrNspkHistoryToolbarTitle) {
    this.rootView = rootView;
    this.qrNspkHistoryActiveTicketsError = qrNspkHistoryActiveTicketsError;
    this.qrNspkHistoryActiveTicketsRecycler = qrNspkHistoryActiveTicketsRecycler;
    this.qrNspkHistoryAppbarLayout = qrNspkHistoryAppbarLayout;
    this.qrNspkHistoryCollapsingToolbarLayout = qrNspkHistoryCollapsingToolbarLayout;
    this.qrNspkHistoryDescription = qrNspkHistoryDescription;
    this.qrNspkHistoryFiltersRecycler = qrNspkHistoryFiltersRecycler;
    this.qrNspkHistoryImage = qrNspkHistoryImage;
    this.qrNspkHistoryRidesEmptyView = qrNspkHistoryRidesEmptyView;
    this.qrNspkHistoryRidesHeader = qrNspkHistoryRidesHeader;
    this.qrNspkHistoryRidesLoader = qrNspkHistoryRidesLoader;
    this.qrNspkHistoryRidesRecycler = qrNspkHistoryRidesRecycler;
    this.qrNspkHistorySwipeRefreshContainer = qrNspkHistorySwipeRefreshContainer;
    this.qrNspkHistoryTitle = qrNspkHistoryTitle;
    this.qrNspkHistoryToolbar = qrNspkHistoryToolbar;
    this.qrNspkHistoryToolbarTitle = qrNspkHistoryToolbarTitle;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root gets no layout params generated from a parent and is
   * left detached.
   */
  @NonNull
  public static FragmentQrCodeTicketHistoryNspkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeTicketHistoryNspkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the layout's own root rather than the
    // parent; the parent, when given, still supplies layout params. Attaching, if asked for, is
    // done by hand just below.
    View root = inflater.inflate(R.layout.fragment_qr_code_ticket_history_nspk, parent, false);
    // With attachToParent true the parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeTicketHistoryNspkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still set to the view it was seeking, so the code
    // after the block knows which one to name. Success returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.qr_nspk_history_active_tickets_error;
      EmptyErrorStateView qrNspkHistoryActiveTicketsError = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryActiveTicketsError == null) {
        break missingId;
      }

      id = R.id.qr_nspk_history_active_tickets_recycler;
      RecyclerView qrNspkHistoryActiveTicketsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryActiveTicketsRecycler == null) {
        break missingId;
      }

      id = R.id.qr_nspk_history_appbar_layout;
      AppBarLayout qrNspkHistoryAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryAppbarLayout == null) {
        break missingId;
      }

      id = R.id.qr_nspk_history_collapsing_toolbar_layout;
      CollapsingToolbarLayout qrNspkHistoryCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.qr_nspk_history_description;
      TextView qrNspkHistoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryDescription == null) {
        break missingId;
      }

      id = R.id.qr_nspk_history_filters_recycler;
      VFEPaddingRecyclerView qrNspkHistoryFiltersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryFiltersRecycler == null) {
        break missingId;
      }

      id = R.id.qr_nspk_history_image;
      ImageView qrNspkHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryImage == null) {
        break missingId;
      }

      id = R.id.qr_nspk_history_rides_empty_view;
      EmptyErrorStateView qrNspkHistoryRidesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryRidesEmptyView == null) {
        break missingId;
      }

      id = R.id.qr_nspk_history_rides_header;
      TextView qrNspkHistoryRidesHeader = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryRidesHeader == null) {
        break missingId;
      }

      id = R.id.qr_nspk_history_rides_loader;
      ProgressBar qrNspkHistoryRidesLoader = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryRidesLoader == null) {
        break missingId;
      }

      id = R.id.qr_nspk_history_rides_recycler;
      VFEPaddingRecyclerView qrNspkHistoryRidesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryRidesRecycler == null) {
        break missingId;
      }

      // The container is the root itself, which the child lookup does not search, so it is taken
      // by casting. id is not updated here. If the root is not a SwipeRefreshLayout this cast
      // throws ClassCastException instead of the missing-ID error.
      SwipeRefreshLayout qrNspkHistorySwipeRefreshContainer = (SwipeRefreshLayout) rootView;

      id = R.id.qr_nspk_history_title;
      TextView qrNspkHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryTitle == null) {
        break missingId;
      }

      id = R.id.qr_nspk_history_toolbar;
      MaterialToolbar qrNspkHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryToolbar == null) {
        break missingId;
      }

      id = R.id.qr_nspk_history_toolbar_title;
      TextView qrNspkHistoryToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrNspkHistoryToolbarTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type (four
      // TextViews, two EmptyErrorStateViews, two VFEPaddingRecyclerViews), so a swap would still
      // compile and bind the wrong view.
      return new FragmentQrCodeTicketHistoryNspkBinding((SwipeRefreshLayout) rootView,
          qrNspkHistoryActiveTicketsError, qrNspkHistoryActiveTicketsRecycler,
          qrNspkHistoryAppbarLayout, qrNspkHistoryCollapsingToolbarLayout,
          qrNspkHistoryDescription, qrNspkHistoryFiltersRecycler, qrNspkHistoryImage,
          qrNspkHistoryRidesEmptyView, qrNspkHistoryRidesHeader, qrNspkHistoryRidesLoader,
          qrNspkHistoryRidesRecycler, qrNspkHistorySwipeRefreshContainer,
          qrNspkHistoryTitle, qrNspkHistoryToolbar, qrNspkHistoryToolbarTitle);
    }
    // Reached only by a break. The numeric id becomes its full resource name for the message; e.g.
    // if only the toolbar is absent, id is R.id.qr_nspk_history_toolbar when the block is left,
    // and that name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
