/*
 * Wraps the route screen's inflated layout and keeps typed handles to its child views, so callers
 * reach them without repeated id lookups. Both inflate overloads build the tree from the route
 * layout and pass it to bind. bind finds each required child by id and either returns a fully
 * populated binding or throws, naming the first id it could not find. Every field is set once in
 * the private constructor, so a binding exists only when all listed views were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.button.ActionButton;
import ru.renremex.gorodpay.trainticket.R;

public final class FragmentRouteBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; bind casts the root to this type, so a layout whose root is
   * another view class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton actionBuy;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final FrameLayout paymentButtonLayout;

  @NonNull
  public final EmptyErrorStateView routeEmptyView;

  @NonNull
  public final SwipeRefreshLayout routeSwipeRefreshContainer;

  @NonNull
  public final RecyclerView routerRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentRouteBinding(@NonNull LinearLayout rootView, @NonNull ActionButton actionBuy,
      @NonNull CircularProgressIndicator loader, @NonNull FrameLayout paymentButtonLayout,
      @NonNull EmptyErrorStateView routeEmptyView,
      @NonNull SwipeRefreshLayout routeSwipeRefreshContainer,
      @NonNull RecyclerView routerRecyclerView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionBuy = actionBuy;
    this.loader = loader;
    this.paymentButtonLayout = paymentButtonLayout;
    this.routeEmptyView = routeEmptyView;
    this.routeSwipeRefreshContainer = routeSwipeRefreshContainer;
    this.routerRecyclerView = routerRecyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was inflated or passed to bind, so it and the child fields act on
    // one tree.
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent LayoutParams are built for the layout's root at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed, with attachToRoot false, so the inflater builds LayoutParams for
    // the parent's type while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The id is overwritten before each lookup, so after a break it still holds the id that
      // failed. If both loader and toolbar are absent, loader is checked first and is the one
      // reported.
      id = R.id.action_buy;
      ActionButton actionBuy = ViewBindings.findChildViewById(rootView, id);
      if (actionBuy == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.payment_button_layout;
      FrameLayout paymentButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonLayout == null) {
        break missingId;
      }

      id = R.id.route_empty_view;
      EmptyErrorStateView routeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (routeEmptyView == null) {
        break missingId;
      }

      id = R.id.route_swipe_refresh_container;
      SwipeRefreshLayout routeSwipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (routeSwipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.router_recycler_view;
      RecyclerView routerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routerRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentRouteBinding((LinearLayout) rootView, actionBuy, loader,
          paymentButtonLayout, routeEmptyView, routeSwipeRefreshContainer, routerRecyclerView,
          toolbar, toolbarTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
