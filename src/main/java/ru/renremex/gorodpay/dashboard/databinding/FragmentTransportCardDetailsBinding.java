/*
 * Binds the transport card details layout to typed view fields. The root is a swipe-to-refresh
 * layout containing a collapsing app bar with a toolbar and header, a description block, a month
 * summary, and a payments section with filters, list, loader and empty or error state. The inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, then call
 * bind. bind checks seventeen ids in order and either builds the object or throws naming the first
 * missing id. No lookups happen after construction, so the fields keep pointing at the views found
 * at bind time.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.ActionBuyRefill;
import ru.renremex.gorodpay.dashboard.presentation.view.CardInfoHeaderView;

/**
 * The constructor is private, so instances come only from bind, and each public field is non-null
 * once an object is returned.
 */
public final class FragmentTransportCardDetailsBinding implements ViewBinding {
  /**
   * The root view; bind casts the same object into transportCardSwipeRefreshContainer, so both
   * references point at one SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout cardDescriptionLayout;

  @NonNull
  public final TextView cardDescriptionText;

  @NonNull
  public final TextView cardDescriptionTitle;

  @NonNull
  public final EmptyErrorStateView paymentsEmptyErrorView;

  @NonNull
  public final LinearLayout paymentsFiltersLayout;

  @NonNull
  public final VFEPaddingRecyclerView paymentsFiltersRecyclerView;

  @NonNull
  public final ProgressBar paymentsLoading;

  @NonNull
  public final RecyclerView paymentsRecyclerView;

  @NonNull
  public final TextView paymentsTitle;

  @NonNull
  public final ActionBuyRefill transportCardActionReplenish;

  @NonNull
  public final AppBarLayout transportCardAppbarLayout;

  @NonNull
  public final CollapsingToolbarLayout transportCardCollapsingToolbarLayout;

  @NonNull
  public final LinearLayout transportCardExpandedToolbarContentLayout;

  @NonNull
  public final CardInfoHeaderView transportCardInfoHeaderView;

  @NonNull
  public final MonthSummaryView transportCardMonthSummary;

  /**
   * Not found by id but taken from the root itself, so it is identical to rootView.
   */
  @NonNull
  public final SwipeRefreshLayout transportCardSwipeRefreshContainer;

  @NonNull
  public final MaterialToolbar transportCardToolbarLayout;

  @NonNull
  public final TextView transportCardToolbarTitle;

  /**
   * Assigns the arguments in order without checks; bind is responsible for passing non-null views
   * of the right types.
   */
  private FragmentTransportCardDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout cardDescriptionLayout, @NonNull TextView cardDescriptionText,
      @NonNull TextView cardDescriptionTitle, @NonNull EmptyErrorStateView paymentsEmptyErrorView,
      @NonNull LinearLayout paymentsFiltersLayout,
      @NonNull VFEPaddingRecyclerView paymentsFiltersRecyclerView,
      @NonNull ProgressBar paymentsLoading, @NonNull RecyclerView paymentsRecyclerView,
      @NonNull TextView paymentsTitle,
      @NonNull ActionBuyRefill transportCardActionReplenish,
      @NonNull AppBarLayout transportCardAppbarLayout,
      @NonNull CollapsingToolbarLayout transportCardCollapsingToolbarLayout,
      @NonNull LinearLayout transportCardExpandedToolbarContentLayout,
      @NonNull CardInfoHeaderView transportCardInfoHeaderView,
      @NonNull MonthSummaryView transportCardMonthSummary,
      @NonNull SwipeRefreshLayout transportCardSwipeRefreshContainer,
      @NonNull MaterialToolbar transportCardToolbarLayout,
      @NonNull TextView transportCardToolbarTitle) {
    this.rootView = rootView;
    this.cardDescriptionLayout = cardDescriptionLayout;
    this.cardDescriptionText = cardDescriptionText;
    this.cardDescriptionTitle = cardDescriptionTitle;
    this.paymentsEmptyErrorView = paymentsEmptyErrorView;
    this.paymentsFiltersLayout = paymentsFiltersLayout;
    this.paymentsFiltersRecyclerView = paymentsFiltersRecyclerView;
    this.paymentsLoading = paymentsLoading;
    this.paymentsRecyclerView = paymentsRecyclerView;
    this.paymentsTitle = paymentsTitle;
    this.transportCardActionReplenish = transportCardActionReplenish;
    this.transportCardAppbarLayout = transportCardAppbarLayout;
    this.transportCardCollapsingToolbarLayout = transportCardCollapsingToolbarLayout;
    this.transportCardExpandedToolbarContentLayout = transportCardExpandedToolbarContentLayout;
    this.transportCardInfoHeaderView = transportCardInfoHeaderView;
    this.transportCardMonthSummary = transportCardMonthSummary;
    this.transportCardSwipeRefreshContainer = transportCardSwipeRefreshContainer;
    this.transportCardToolbarLayout = transportCardToolbarLayout;
    this.transportCardToolbarTitle = transportCardToolbarTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the inflater derive layout params
    // from it, and it returns the layout's own root, which bind requires as its starting point.
    View root = inflater.inflate(R.layout.fragment_transport_card_details, parent, false);
    // Attaching by hand keeps the return value the binding rather than the parent; a true flag
    // needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportCardDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; because it is set before every search, the error path after a
    // break always knows which view was missing.
    int id;
    // Any break leaves this block and skips the return, jumping to the error path; the block
    // cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.card_description_layout;
      // A null from findChildViewById means no view beneath rootView has this id; the first such
      // null ends the search, so later ids are never checked.
      LinearLayout cardDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.card_description_text;
      TextView cardDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (cardDescriptionText == null) {
        break missingId;
      }

      id = R.id.card_description_title;
      TextView cardDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.payments_empty_error_view;
      EmptyErrorStateView paymentsEmptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsEmptyErrorView == null) {
        break missingId;
      }

      id = R.id.payments_filters_layout;
      LinearLayout paymentsFiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentsFiltersLayout == null) {
        break missingId;
      }

      id = R.id.payments_filters_recycler_view;
      // The lookup result is cast to the variable's type on assignment, so a view with this id but
      // a different class throws ClassCastException instead of breaking out.
      VFEPaddingRecyclerView paymentsFiltersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsFiltersRecyclerView == null) {
        break missingId;
      }

      id = R.id.payments_loading;
      ProgressBar paymentsLoading = ViewBindings.findChildViewById(rootView, id);
      if (paymentsLoading == null) {
        break missingId;
      }

      id = R.id.payments_recycler_view;
      RecyclerView paymentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.payments_title;
      TextView paymentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentsTitle == null) {
        break missingId;
      }

      id = R.id.transport_card_action_replenish;
      ActionBuyRefill transportCardActionReplenish = ViewBindings.findChildViewById(rootView, id);
      if (transportCardActionReplenish == null) {
        break missingId;
      }

      id = R.id.transport_card_appbar_layout;
      AppBarLayout transportCardAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (transportCardAppbarLayout == null) {
        break missingId;
      }

      id = R.id.transport_card_collapsing_toolbar_layout;
      CollapsingToolbarLayout transportCardCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (transportCardCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.transport_card_expanded_toolbar_content_layout;
      LinearLayout transportCardExpandedToolbarContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (transportCardExpandedToolbarContentLayout == null) {
        break missingId;
      }

      id = R.id.transport_card_info_header_view;
      CardInfoHeaderView transportCardInfoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (transportCardInfoHeaderView == null) {
        break missingId;
      }

      id = R.id.transport_card_month_summary;
      MonthSummaryView transportCardMonthSummary = ViewBindings.findChildViewById(rootView, id);
      if (transportCardMonthSummary == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it; if the layout root is not a
      // SwipeRefreshLayout, this cast throws.
      SwipeRefreshLayout transportCardSwipeRefreshContainer = (SwipeRefreshLayout) rootView;

      id = R.id.transport_card_toolbar_layout;
      MaterialToolbar transportCardToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (transportCardToolbarLayout == null) {
        break missingId;
      }

      id = R.id.transport_card_toolbar_title;
      TextView transportCardToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (transportCardToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root appears twice in the argument
      // list, as rootView and as transportCardSwipeRefreshContainer.
      return new FragmentTransportCardDetailsBinding((SwipeRefreshLayout) rootView,
          cardDescriptionLayout, cardDescriptionText, cardDescriptionTitle, paymentsEmptyErrorView,
          paymentsFiltersLayout, paymentsFiltersRecyclerView, paymentsLoading, paymentsRecyclerView,
          paymentsTitle, transportCardActionReplenish, transportCardAppbarLayout,
          transportCardCollapsingToolbarLayout, transportCardExpandedToolbarContentLayout,
          transportCardInfoHeaderView, transportCardMonthSummary, transportCardSwipeRefreshContainer,
          transportCardToolbarLayout, transportCardToolbarTitle);
    }
    // Example: if payments_title is absent, id is R.id.payments_title here, and getResourceName
    // yields a name ending in id/payments_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with a readable name, so a layout missing a required view
    // fails immediately during binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
