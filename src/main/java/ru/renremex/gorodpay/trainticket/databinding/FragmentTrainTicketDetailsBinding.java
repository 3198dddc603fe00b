/*
 * Binds the views of fragment_train_ticket_details to typed final fields. inflate inflates the
 * layout without attaching it, optionally adds it to a parent, and hands the root to bind. bind
 * looks up eight required children in order, stops at the first one absent and throws a
 * NullPointerException naming its resource. The root must be a LinearLayout, and that cast happens
 * only after all lookups pass. This layout has no nested header bindings, so every field is a
 * plain view.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.button.SmallButton;
import ru.renremex.gorodpay.trainticket.R;

public final class FragmentTrainTicketDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final SmallButton receiveButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final MaterialToolbar ticketDetailsToolbar;

  @NonNull
  public final EmptyErrorStateView ticketErrorEmptyView;

  @NonNull
  public final NestedScrollView ticketInfoContainer;

  @NonNull
  public final ViewPager2 ticketsViewPager;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so a binding exists only after bind has found all eight views.
   */
  private FragmentTrainTicketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator loader, @NonNull SmallButton receiveButton,
      @NonNull SwipeRefreshLayout swipeRefreshContainer,
      @NonNull MaterialToolbar ticketDetailsToolbar,
      @NonNull EmptyErrorStateView ticketErrorEmptyView,
      @NonNull NestedScrollView ticketInfoContainer, @NonNull ViewPager2 ticketsViewPager,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.loader = loader;
    this.receiveButton = receiveButton;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.ticketDetailsToolbar = ticketDetailsToolbar;
    this.ticketErrorEmptyView = ticketErrorEmptyView;
    this.ticketInfoContainer = ticketInfoContainer;
    this.ticketsViewPager = ticketsViewPager;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams, and the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root, which bind
    // needs. Passing parent still lets the root's layout_ attributes produce fitting LayoutParams.
    View root = inflater.inflate(R.layout.fragment_train_ticket_details, parent, false);
    // Adding happens here by hand, so attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainTicketDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each lookup, id takes the id being searched, so after a break it names the failing
    // view. For example, if only tickets_view_pager is absent, the first six lookups pass and the
    // message reports tickets_view_pager.
    missingId: {
      id = R.id.loader;
      // The search covers the descendants of rootView's children, not rootView itself. A match of
      // the wrong class throws ClassCastException at this assignment rather than breaking out.
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.receive_button;
      SmallButton receiveButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.ticket_details_toolbar;
      MaterialToolbar ticketDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.ticket_error_empty_view;
      EmptyErrorStateView ticketErrorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ticketErrorEmptyView == null) {
        break missingId;
      }

      id = R.id.ticket_info_container;
      NestedScrollView ticketInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoContainer == null) {
        break missingId;
      }

      id = R.id.tickets_view_pager;
      ViewPager2 ticketsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed. The LinearLayout cast throws
      // ClassCastException if the root has another type.
      return new FragmentTrainTicketDetailsBinding((LinearLayout) rootView, loader, receiveButton,
          swipeRefreshContainer, ticketDetailsToolbar, ticketErrorEmptyView, ticketInfoContainer,
          ticketsViewPager, toolbarTitle);
    }
    // The resource name has the form package:id/name and gives the message a readable id in place
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
