/*
 * Holds typed references to the views of the fragment_train_ticket layout, so callers need no id
 * lookups of their own. A binding comes either from inflate, which inflates the layout and passes
 * its root to bind, or from bind called on a tree that is already inflated. bind resolves every
 * required child once, in a fixed order, and wraps the two header subtrees in bindings of their
 * own. If a child is absent, it throws a NullPointerException naming the first id it could not
 * find. All references are final, so a binding stays tied to the tree it was built from, and each
 * new inflation needs a new binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.trainticket.R;
import ru.renremex.gorodpay.trainticket.presentation.view.FromToView;

public final class FragmentTrainTicketBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EmptyErrorStateView emptyFavoriteRouteView;

  @NonNull
  public final EmptyErrorStateView emptyTicketView;

  /**
   * Not a view but a nested binding over the favorite_header subtree, created inside bind from the
   * view found under that id.
   */
  @NonNull
  public final FavoriteHeaderWithActionBinding favoriteHeader;

  @NonNull
  public final RecyclerView favoriteRecyclerView;

  @NonNull
  public final FrameLayout favoritesContent;

  @NonNull
  public final FromToView fromToView;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final NestedScrollView screenScroll;

  @NonNull
  public final MaterialButton searchRouteButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final RecyclerView ticketRecyclerView;

  @NonNull
  public final FrameLayout ticketsContent;

  /**
   * Also a nested binding, built from the view found under tickets_header, so its own children are
   * resolved when this binding is made.
   */
  @NonNull
  public final TicketsHeaderWithActionBinding ticketsHeader;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentTrainTicketBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EmptyErrorStateView emptyFavoriteRouteView,
      @NonNull EmptyErrorStateView emptyTicketView,
      @NonNull FavoriteHeaderWithActionBinding favoriteHeader,
      @NonNull RecyclerView favoriteRecyclerView, @NonNull FrameLayout favoritesContent,
      @NonNull FromToView fromToView, @NonNull CircularProgressIndicator loader,
      @NonNull NestedScrollView screenScroll, @NonNull MaterialButton searchRouteButton,
      @NonNull SwipeRefreshLayout swipeRefreshContainer, @NonNull RecyclerView ticketRecyclerView,
      @NonNull FrameLayout ticketsContent, @NonNull TicketsHeaderWithActionBinding ticketsHeader,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyFavoriteRouteView = emptyFavoriteRouteView;
    this.emptyTicketView = emptyTicketView;
    this.favoriteHeader = favoriteHeader;
    this.favoriteRecyclerView = favoriteRecyclerView;
    this.favoritesContent = favoritesContent;
    this.fromToView = fromToView;
    this.loader = loader;
    this.screenScroll = screenScroll;
    this.searchRouteButton = searchRouteButton;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.ticketRecyclerView = ticketRecyclerView;
    this.ticketsContent = ticketsContent;
    this.ticketsHeader = ticketsHeader;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from, and
    // the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here, because with attach set it would return parent
    // instead of the layout root, and bind needs the root. parent is still passed so the root gets
    // LayoutParams that suit it.
    View root = inflater.inflate(R.layout.fragment_train_ticket, parent, false);
    // Attaching is done by hand; attachToParent true therefore requires a non-null parent, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    // Because the lookups run in this fixed order, if both loader and toolbar are absent the error
    // names loader.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches below rootView's children, not rootView itself, and yields null
      // when rootView is not a ViewGroup. The assignment casts the result, so a view with this id
      // but of another type throws ClassCastException instead of breaking out.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_favorite_route_view;
      EmptyErrorStateView emptyFavoriteRouteView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavoriteRouteView == null) {
        break missingId;
      }

      id = R.id.empty_ticket_view;
      EmptyErrorStateView emptyTicketView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTicketView == null) {
        break missingId;
      }

      id = R.id.favorite_header;
      View favoriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (favoriteHeader == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found. If the header's own layout lacks
      // a child, that bind throws here, before any later id in this method is checked.
      FavoriteHeaderWithActionBinding binding_favoriteHeader = FavoriteHeaderWithActionBinding.bind(favoriteHeader);

      id = R.id.favorite_recycler_view;
      RecyclerView favoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRecyclerView == null) {
        break missingId;
      }

      id = R.id.favorites_content;
      FrameLayout favoritesContent = ViewBindings.findChildViewById(rootView, id);
      if (favoritesContent == null) {
        break missingId;
      }

      id = R.id.from_to_view;
      FromToView fromToView = ViewBindings.findChildViewById(rootView, id);
      if (fromToView == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.screen_scroll;
      NestedScrollView screenScroll = ViewBindings.findChildViewById(rootView, id);
      if (screenScroll == null) {
        break missingId;
      }

      id = R.id.search_route_button;
      MaterialButton searchRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (searchRouteButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.ticket_recycler_view;
      RecyclerView ticketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketRecyclerView == null) {
        break missingId;
      }

      id = R.id.tickets_content;
      FrameLayout ticketsContent = ViewBindings.findChildViewById(rootView, id);
      if (ticketsContent == null) {
        break missingId;
      }

      id = R.id.tickets_header;
      View ticketsHeader = ViewBindings.findChildViewById(rootView, id);
      if (ticketsHeader == null) {
        break missingId;
      }
      // Same pattern as the favorite header: a failure inside the nested bind surfaces before
      // toolbar and toolbar_title are looked up.
      TicketsHeaderWithActionBinding binding_ticketsHeader = TicketsHeaderWithActionBinding.bind(ticketsHeader);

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

      // Reached only when every lookup succeeded. The cast to LinearLayout comes last, so a root
      // of another type fails with ClassCastException only after all children were found.
      return new FragmentTrainTicketBinding((LinearLayout) rootView, contentLayout,
          emptyFavoriteRouteView, emptyTicketView, binding_favoriteHeader, favoriteRecyclerView,
          favoritesContent, fromToView, loader, screenScroll, searchRouteButton,
          swipeRefreshContainer, ticketRecyclerView, ticketsContent, binding_ticketsHeader, toolbar,
          toolbarTitle);
    }
    // getResourceName turns the numeric id into a package:id/name string, such as one ending in
    // id/screen_scroll, which is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
