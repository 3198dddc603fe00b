/*
 * Binds the bank-card details screen, rooted at a SwipeRefreshLayout, to fourteen typed views.
 * These are the collapsing app bar with its toolbar and card header, the card content list and
 * month summary, and the rides section with its filters, list, loader, title and empty/error view.
 * inflate creates the layout and forwards its root to bind. bind resolves thirteen children by id
 * and takes the swipe-refresh container from the root itself. The binding is built only when every
 * lookup succeeds; otherwise bind throws with the resource name of the first missing id.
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
import ru.renremex.gorodpay.dashboard.presentation.view.CardInfoHeaderView;

public final class FragmentBankCardDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout bankCardAppbarLayout;

  @NonNull
  public final CollapsingToolbarLayout bankCardCollapsingToolbarLayout;

  @NonNull
  public final RecyclerView bankCardContentRecyclerView;

  @NonNull
  public final LinearLayout bankCardExpandedToolbarContentLayout;

  @NonNull
  public final CardInfoHeaderView bankCardInfoHeaderView;

  @NonNull
  public final MonthSummaryView bankCardMonthSummary;

  /**
   * Refers to the same object as rootView, so this field and getRoot() return one instance, and
   * refresh state set through either is shared.
   */
  @NonNull
  public final SwipeRefreshLayout bankCardSwipeRefreshContainer;

  @NonNull
  public final MaterialToolbar bankCardToolbarLayout;

  @NonNull
  public final TextView bankCardToolbarTitle;

  @NonNull
  public final EmptyErrorStateView ridesEmptyErrorView;

  @NonNull
  public final VFEPaddingRecyclerView ridesFiltersRecyclerView;

  @NonNull
  public final ProgressBar ridesLoading;

  @NonNull
  public final RecyclerView ridesRecyclerView;

  @NonNull
  public final TextView ridesTitle;

  private FragmentBankCardDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout bankCardAppbarLayout,
      @NonNull CollapsingToolbarLayout bankCardCollapsingToolbarLayout,
      @NonNull RecyclerView bankCardContentRecyclerView,
      @NonNull LinearLayout bankCardExpandedToolbarContentLayout,
      @NonNull CardInfoHeaderView bankCardInfoHeaderView,
      @NonNull MonthSummaryView bankCardMonthSummary,
      @NonNull SwipeRefreshLayout bankCardSwipeRefreshContainer,
      @NonNull MaterialToolbar bankCardToolbarLayout, @NonNull TextView bankCardToolbarTitle,
      @NonNull EmptyErrorStateView ridesEmptyErrorView,
      @NonNull VFEPaddingRecyclerView ridesFiltersRecyclerView, @NonNull ProgressBar ridesLoading,
      @NonNull RecyclerView ridesRecyclerView, @NonNull TextView ridesTitle) {
    this.rootView = rootView;
    this.bankCardAppbarLayout = bankCardAppbarLayout;
    this.bankCardCollapsingToolbarLayout = bankCardCollapsingToolbarLayout;
    this.bankCardContentRecyclerView = bankCardContentRecyclerView;
    this.bankCardExpandedToolbarContentLayout = bankCardExpandedToolbarContentLayout;
    this.bankCardInfoHeaderView = bankCardInfoHeaderView;
    this.bankCardMonthSummary = bankCardMonthSummary;
    this.bankCardSwipeRefreshContainer = bankCardSwipeRefreshContainer;
    this.bankCardToolbarLayout = bankCardToolbarLayout;
    this.bankCardToolbarTitle = bankCardToolbarTitle;
    this.ridesEmptyErrorView = ridesEmptyErrorView;
    this.ridesFiltersRecyclerView = ridesFiltersRecyclerView;
    this.ridesLoading = ridesLoading;
    this.ridesRecyclerView = ridesRecyclerView;
    this.ridesTitle = ridesTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached, and its layout_* attributes from XML are not
    // applied until a container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the screen root instead of parent. The manual addView
    // performs the attach, so bind always receives the SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_bank_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCardDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in `id`.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. The id assigned before each one is what
      // the failure path reports, so an absent app bar is reported before anything else.
      id = R.id.bank_card_appbar_layout;
      AppBarLayout bankCardAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankCardAppbarLayout == null) {
        break missingId;
      }

      id = R.id.bank_card_collapsing_toolbar_layout;
      CollapsingToolbarLayout bankCardCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankCardCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.bank_card_content_recycler_view;
      RecyclerView bankCardContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.bank_card_expanded_toolbar_content_layout;
      LinearLayout bankCardExpandedToolbarContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankCardExpandedToolbarContentLayout == null) {
        break missingId;
      }

      id = R.id.bank_card_info_header_view;
      CardInfoHeaderView bankCardInfoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardInfoHeaderView == null) {
        break missingId;
      }

      id = R.id.bank_card_month_summary;
      MonthSummaryView bankCardMonthSummary = ViewBindings.findChildViewById(rootView, id);
      if (bankCardMonthSummary == null) {
        break missingId;
      }

      // Not looked up by id: ViewBindings.findChildViewById searches only below the root, so it
      // would never match the root's own id. The root is cast instead, which requires bind to
      // receive a SwipeRefreshLayout.
      SwipeRefreshLayout bankCardSwipeRefreshContainer = (SwipeRefreshLayout) rootView;

      // id is not reassigned for the swipe-refresh step and still holds bank_card_month_summary
      // until this line, but no break can occur in between.
      id = R.id.bank_card_toolbar_layout;
      MaterialToolbar bankCardToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankCardToolbarLayout == null) {
        break missingId;
      }

      id = R.id.bank_card_toolbar_title;
      TextView bankCardToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankCardToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rides_empty_error_view;
      EmptyErrorStateView ridesEmptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (ridesEmptyErrorView == null) {
        break missingId;
      }

      id = R.id.rides_filters_recycler_view;
      VFEPaddingRecyclerView ridesFiltersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ridesFiltersRecyclerView == null) {
        break missingId;
      }

      id = R.id.rides_loading;
      ProgressBar ridesLoading = ViewBindings.findChildViewById(rootView, id);
      if (ridesLoading == null) {
        break missingId;
      }

      id = R.id.rides_recycler_view;
      RecyclerView ridesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ridesRecyclerView == null) {
        break missingId;
      }

      id = R.id.rides_title;
      TextView ridesTitle = ViewBindings.findChildViewById(rootView, id);
      if (ridesTitle == null) {
        break missingId;
      }

      // Both the first argument and bankCardSwipeRefreshContainer are the root view; a root of
      // another type already failed at the earlier cast.
      return new FragmentBankCardDetailsBinding((SwipeRefreshLayout) rootView,
          bankCardAppbarLayout, bankCardCollapsingToolbarLayout, bankCardContentRecyclerView,
          bankCardExpandedToolbarContentLayout, bankCardInfoHeaderView, bankCardMonthSummary,
          bankCardSwipeRefreshContainer, bankCardToolbarLayout, bankCardToolbarTitle,
          ridesEmptyErrorView, ridesFiltersRecyclerView, ridesLoading, ridesRecyclerView,
          ridesTitle);
    }
    // For example, if every view through bank_card_toolbar_title exists but rides_empty_error_view
    // does not, id holds R.id.rides_empty_error_view and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
