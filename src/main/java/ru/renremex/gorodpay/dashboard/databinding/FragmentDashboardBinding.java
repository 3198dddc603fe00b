/*
 * Binds the dashboard layout to typed view references so callers avoid repeated id lookups.
 * Callers either use an inflate overload, which always ends in bind, or pass an already inflated
 * root straight to bind. bind checks the required ids in a fixed order and stops at the first one
 * it cannot find, reporting that id by resource name. Otherwise it hands every found view, plus
 * two nested bindings for included layouts, to the private constructor. The object only holds
 * final references, so it reflects the view tree as it was at bind time.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.databinding.CardsHeaderWithActionBinding;
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.banner.DrumBanner;
import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.FireSubscriptionBannerItemView;
import ru.renremex.gorodpay.dashboard.presentation.view.SummaryView;
import ru.renremex.gorodpay.dashboard.presentation.view.TicketInfoView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is non-null once one is returned.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the same object into swipeRefreshContainer, so
   * both fields point at one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A binding of an included layout rather than a plain view; the included layout's children are
   * reached through this nested object.
   */
  @NonNull
  public final CardsHeaderWithActionBinding cardsHeader;

  @NonNull
  public final CircularProgressIndicator cardsLoading;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final NestedScrollView dashboardContainer;

  @NonNull
  public final DrumBanner dashboardDrumBanner;

  @NonNull
  public final CircularProgressIndicator dashboardLoader;

  @NonNull
  public final EmptyErrorStateView dashboardMainEmpty;

  @NonNull
  public final LinearLayout dashboardRegion;

  @NonNull
  public final TextView dashboardRegionName;

  @NonNull
  public final RecyclerView dashboardStoriesPreviewRecycler;

  /**
   * Also a nested binding, built by LayoutNotificationCounterBinding.bind on the included root
   * found by its id.
   */
  @NonNull
  public final LayoutNotificationCounterBinding layoutNotification;

  /**
   * qrcodeTicketInfoView and trainTicketInfoView share a type but come from different ids, so they
   * are two distinct views.
   */
  @NonNull
  public final TicketInfoView qrcodeTicketInfoView;

  @NonNull
  public final FrameLayout storiesContainer;

  @NonNull
  public final EmptyErrorStateView storiesEmptyView;

  @NonNull
  public final FireSubscriptionBannerItemView subscriptionBanner;

  @NonNull
  public final SummaryView summaryView;

  /**
   * Not looked up by id: bind assigns the cast root here, so any change made through this field
   * affects rootView as well.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final TicketInfoView trainTicketInfoView;

  /**
   * Stores the references without checking them; bind is responsible for passing non-null views of
   * the right types.
   */
  private FragmentDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardsHeaderWithActionBinding cardsHeader,
      @NonNull CircularProgressIndicator cardsLoading, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView contentRecycler, @NonNull NestedScrollView dashboardContainer,
      @NonNull DrumBanner dashboardDrumBanner, @NonNull CircularProgressIndicator dashboardLoader,
      @NonNull EmptyErrorStateView dashboardMainEmpty, @NonNull LinearLayout dashboardRegion,
      @NonNull TextView dashboardRegionName, @NonNull RecyclerView dashboardStoriesPreviewRecycler,
      @NonNull LayoutNotificationCounterBinding layoutNotification,
      @NonNull TicketInfoView qrcodeTicketInfoView, @NonNull FrameLayout storiesContainer,
      @NonNull EmptyErrorStateView storiesEmptyView,
      @NonNull FireSubscriptionBannerItemView subscriptionBanner, @NonNull SummaryView summaryView,
      @NonNull SwipeRefreshLayout swipeRefreshContainer,
      @NonNull TicketInfoView trainTicketInfoView) {
    this.rootView = rootView;
    this.cardsHeader = cardsHeader;
    this.cardsLoading = cardsLoading;
    this.contentLayout = contentLayout;
    this.contentRecycler = contentRecycler;
    this.dashboardContainer = dashboardContainer;
    this.dashboardDrumBanner = dashboardDrumBanner;
    this.dashboardLoader = dashboardLoader;
    this.dashboardMainEmpty = dashboardMainEmpty;
    this.dashboardRegion = dashboardRegion;
    this.dashboardRegionName = dashboardRegionName;
    this.dashboardStoriesPreviewRecycler = dashboardStoriesPreviewRecycler;
    this.layoutNotification = layoutNotification;
    this.qrcodeTicketInfoView = qrcodeTicketInfoView;
    this.storiesContainer = storiesContainer;
    this.storiesEmptyView = storiesEmptyView;
    this.subscriptionBanner = subscriptionBanner;
    this.summaryView = summaryView;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.trainTicketInfoView = trainTicketInfoView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params that match
    // parent while still returning the layout's own root, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step assigns it before searching, so after a break it
    // names the first missing view.
    int id;
    // The labeled block acts as an early exit: any break skips the return and jumps to the error
    // path below, so no nested if is needed for each view.
    missingId: {
      id = R.id.cards_header;
      // findChildViewById searches beneath rootView and returns null when no view carries this id;
      // that null is the signal to break.
      View cardsHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardsHeader == null) {
        break missingId;
      }
      // Binding the included header can itself throw if one of its own required children is
      // absent, before the remaining ids here are checked.
      CardsHeaderWithActionBinding bindingCardsHeader = CardsHeaderWithActionBinding.bind(cardsHeader);

      id = R.id.cards_loading;
      CircularProgressIndicator cardsLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardsLoading == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_recycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.dashboard_container;
      NestedScrollView dashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_drum_banner;
      DrumBanner dashboardDrumBanner = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDrumBanner == null) {
        break missingId;
      }

      id = R.id.dashboard_loader;
      CircularProgressIndicator dashboardLoader = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoader == null) {
        break missingId;
      }

      id = R.id.dashboard_main_empty;
      EmptyErrorStateView dashboardMainEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMainEmpty == null) {
        break missingId;
      }

      id = R.id.dashboard_region;
      LinearLayout dashboardRegion = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRegion == null) {
        break missingId;
      }

      id = R.id.dashboard_region_name;
      TextView dashboardRegionName = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRegionName == null) {
        break missingId;
      }

      id = R.id.dashboard_stories_preview_recycler;
      RecyclerView dashboardStoriesPreviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dashboardStoriesPreviewRecycler == null) {
        break missingId;
      }

      id = R.id.layout_notification;
      View layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }
      LayoutNotificationCounterBinding bindingLayoutNotification = LayoutNotificationCounterBinding.bind(layoutNotification);

      id = R.id.qrcode_ticket_info_view;
      TicketInfoView qrcodeTicketInfoView = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTicketInfoView == null) {
        break missingId;
      }

      id = R.id.stories_container;
      FrameLayout storiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (storiesContainer == null) {
        break missingId;
      }

      id = R.id.stories_empty_view;
      EmptyErrorStateView storiesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (storiesEmptyView == null) {
        break missingId;
      }

      id = R.id.subscription_banner;
      FireSubscriptionBannerItemView subscriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBanner == null) {
        break missingId;
      }

      id = R.id.summary_view;
      SummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it; the cast throws ClassCastException if the
      // layout root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshContainer = (SwipeRefreshLayout) rootView;

      id = R.id.train_ticket_info_view;
      TicketInfoView trainTicketInfoView = ViewBindings.findChildViewById(rootView, id);
      if (trainTicketInfoView == null) {
        break missingId;
      }

      // Reached only when all eighteen id lookups succeed; the root is passed twice, once as
      // rootView and once as swipeRefreshContainer.
      return new FragmentDashboardBinding((SwipeRefreshLayout) rootView, bindingCardsHeader,
          cardsLoading, contentLayout, contentRecycler, dashboardContainer, dashboardDrumBanner,
          dashboardLoader, dashboardMainEmpty, dashboardRegion, dashboardRegionName,
          dashboardStoriesPreviewRecycler, bindingLayoutNotification, qrcodeTicketInfoView,
          storiesContainer, storiesEmptyView, subscriptionBanner, summaryView, swipeRefreshContainer,
          trainTicketInfoView);
    }
    // Example: if content_layout is absent, id still holds R.id.content_layout, and
    // getResourceName turns it into a name of the form package:id/content_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the readable resource name, so a
    // layout missing a required view fails during binding rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
