/*
 * Binds the views of the QR-ticket history layout, whose root is a SwipeRefreshLayout, to sixteen
 * typed fields plus the root. inflate inflates the layout detached, adds it to the parent only
 * when asked, and passes the inflated root to bind. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent, throwing an exception that names it. Otherwise
 * it builds the instance in a single constructor call. The swipe-refresh container is the root
 * itself, so the same object is held twice: as rootView and as qrHistorySwipeRefreshContainer.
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

import ru.renremex.gorodpay.cards.presentation.view.MonthSummaryView;
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.recycler.VFEPaddingRecyclerView;
import ru.renremex.gorodpay.qrcodeticket.R;

/**
 * All view fields are final and non-null once constructed. The two EmptyErrorStateView fields and
 * the two VFEPaddingRecyclerView fields are told apart only by their ids, not their types. If
 * those ids were swapped in the layout, the views would bind the wrong way round with no error.
 */
public final class FragmentQrCodeTicketHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyErrorStateView qrHistoryActiveTicketsError;

  @NonNull
  public final RecyclerView qrHistoryActiveTicketsRecycler;

  @NonNull
  public final AppBarLayout qrHistoryAppbarLayout;

  @NonNull
  public final CollapsingToolbarLayout qrHistoryCollapsingToolbarLayout;

  @NonNull
  public final TextView qrHistoryDescription;

  @NonNull
  public final VFEPaddingRecyclerView qrHistoryFiltersRecycler;

  @NonNull
  public final ImageView qrHistoryImage;

  @NonNull
  public final MonthSummaryView qrHistoryMonthSummary;

  @NonNull
  public final EmptyErrorStateView qrHistoryRidesEmptyView;

  @NonNull
  public final TextView qrHistoryRidesHeader;

  @NonNull
  public final ProgressBar qrHistoryRidesLoader;

  @NonNull
  public final VFEPaddingRecyclerView qrHistoryRidesRecycler;

  /**
   * Never looked up by id, because bind fills it by casting the root. It can therefore never be
   * the view named in a missing-view error.
   */
  @NonNull
  public final SwipeRefreshLayout qrHistorySwipeRefreshContainer;

  @NonNull
  public final TextView qrHistoryTitle;

  @NonNull
  public final MaterialToolbar qrHistoryToolbar;

  @NonNull
  public final TextView qrHistoryToolbarTitle;

  /**
   * Private so that instances come only from bind. The argument order must match the call at the
   * end of bind: several parameters share a type, so a swap would still compile and bind the wrong
   * views.
   */
  private FragmentQrCodeTicketHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyErrorStateView qrHistoryActiveTicketsError,
      @NonNull RecyclerView qrHistoryActiveTicketsRecycler,
      @NonNull AppBarLayout qrHistoryAppbarLayout,
      @NonNull CollapsingToolbarLayout qrHistoryCollapsingToolbarLayout,
      @NonNull TextView qrHistoryDescription,
      @NonNull VFEPaddingRecyclerView qrHistoryFiltersRecycler, @NonNull ImageView qrHistoryImage,
      @NonNull MonthSummaryView qrHistoryMonthSummary,
      @NonNull EmptyErrorStateView qrHistoryRidesEmptyView,
      @NonNull TextView qrHistoryRidesHeader, @NonNull ProgressBar qrHistoryRidesLoader,
      @NonNull VFEPaddingRecyclerView qrHistoryRidesRecycler,
      @NonNull SwipeRefreshLayout qrHistorySwipeRefreshContainer, @NonNull TextView qrHistoryTitle,
      @NonNull MaterialToolbar qrHistoryToolbar, @NonNull TextView qrHistoryToolbarTitle) {
    this.rootView = rootView;
    this.qrHistoryActiveTicketsError = qrHistoryActiveTicketsError;
    this.qrHistoryActiveTicketsRecycler = qrHistoryActiveTicketsRecycler;
    this.qrHistoryAppbarLayout = qrHistoryAppbarLayout;
    this.qrHistoryCollapsingToolbarLayout = qrHistoryCollapsingToolbarLayout;
    this.qrHistoryDescription = qrHistoryDescription;
    this.qrHistoryFiltersRecycler = qrHistoryFiltersRecycler;
    this.qrHistoryImage = qrHistoryImage;
    this.qrHistoryMonthSummary = qrHistoryMonthSummary;
    this.qrHistoryRidesEmptyView = qrHistoryRidesEmptyView;
    this.qrHistoryRidesHeader = qrHistoryRidesHeader;
    this.qrHistoryRidesLoader = qrHistoryRidesLoader;
    this.qrHistoryRidesRecycler = qrHistoryRidesRecycler;
    this.qrHistorySwipeRefreshContainer = qrHistorySwipeRefreshContainer;
    this.qrHistoryTitle = qrHistoryTitle;
    this.qrHistoryToolbar = qrHistoryToolbar;
    this.qrHistoryToolbarTitle = qrHistoryToolbarTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to SwipeRefreshLayout, so callers can reach
   * refresh methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeTicketHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container LayoutParams are applied to the root and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeTicketHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because, with true, LayoutInflater would return the parent and
    // bind would search the wrong view. Attaching is instead done by hand below.
    View root = inflater.inflate(R.layout.fragment_qr_code_ticket_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeTicketHistoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    // The checks run in field order, so when several views are absent only the first is reported.
    // For example, a missing active-tickets error view is named even if the rides loader is
    // missing too.
    missingId: {
      id = R.id.qr_history_active_tickets_error;
      EmptyErrorStateView qrHistoryActiveTicketsError = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryActiveTicketsError == null) {
        break missingId;
      }

      id = R.id.qr_history_active_tickets_recycler;
      RecyclerView qrHistoryActiveTicketsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryActiveTicketsRecycler == null) {
        break missingId;
      }

      id = R.id.qr_history_appbar_layout;
      AppBarLayout qrHistoryAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryAppbarLayout == null) {
        break missingId;
      }

      id = R.id.qr_history_collapsing_toolbar_layout;
      CollapsingToolbarLayout qrHistoryCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.qr_history_description;
      TextView qrHistoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryDescription == null) {
        break missingId;
      }

      id = R.id.qr_history_filters_recycler;
      VFEPaddingRecyclerView qrHistoryFiltersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryFiltersRecycler == null) {
        break missingId;
      }

      id = R.id.qr_history_image;
      ImageView qrHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryImage == null) {
        break missingId;
      }

      id = R.id.qr_history_month_summary;
      MonthSummaryView qrHistoryMonthSummary = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryMonthSummary == null) {
        break missingId;
      }

      id = R.id.qr_history_rides_empty_view;
      EmptyErrorStateView qrHistoryRidesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryRidesEmptyView == null) {
        break missingId;
      }

      id = R.id.qr_history_rides_header;
      TextView qrHistoryRidesHeader = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryRidesHeader == null) {
        break missingId;
      }

      id = R.id.qr_history_rides_loader;
      ProgressBar qrHistoryRidesLoader = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryRidesLoader == null) {
        break missingId;
      }

      id = R.id.qr_history_rides_recycler;
      VFEPaddingRecyclerView qrHistoryRidesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryRidesRecycler == null) {
        break missingId;
      }

      // The root is used as the swipe-refresh container without a lookup or null check. If the
      // root is of another type, this line throws ClassCastException before the remaining lookups
      // run.
      SwipeRefreshLayout qrHistorySwipeRefreshContainer = (SwipeRefreshLayout) rootView;

      id = R.id.qr_history_title;
      TextView qrHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryTitle == null) {
        break missingId;
      }

      id = R.id.qr_history_toolbar;
      MaterialToolbar qrHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryToolbar == null) {
        break missingId;
      }

      id = R.id.qr_history_toolbar_title;
      TextView qrHistoryToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrHistoryToolbarTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field. The same cast already succeeded at the
      // container step, so it cannot fail here.
      return new FragmentQrCodeTicketHistoryBinding((SwipeRefreshLayout) rootView,
          qrHistoryActiveTicketsError, qrHistoryActiveTicketsRecycler, qrHistoryAppbarLayout,
          qrHistoryCollapsingToolbarLayout, qrHistoryDescription, qrHistoryFiltersRecycler,
          qrHistoryImage, qrHistoryMonthSummary, qrHistoryRidesEmptyView, qrHistoryRidesHeader,
          qrHistoryRidesLoader, qrHistoryRidesRecycler, qrHistorySwipeRefreshContainer,
          qrHistoryTitle, qrHistoryToolbar, qrHistoryToolbarTitle);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
