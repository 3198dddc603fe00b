/*
 * Holds typed references into the tickets screen layout, whose root is a ConstraintLayout. The
 * layout contains a pager, a pair of tab-like text buttons with underline views, a toolbar, a
 * loader and a swipe-refresh container. The inflate overloads inflate the tickets layout and
 * forward the root to bind. bind collects the eleven children by id and passes them, with the cast
 * root, to the private constructor; a missing child ends binding with an exception named after its
 * id. Because every field is final and set only there, a returned binding always has all its
 * views.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.trainticket.R;

public final class FragmentTicketsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the layout's root; bind casts to this type, so any other
   * root class throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeTicketsBtn;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View activeTicketsBtnLine;

  @NonNull
  public final ViewPager2 ticketPagerView;

  /**
   * Two of the children are ConstraintLayouts in their own right and are found by id like any
   * other descendant, not through the root field.
   */
  @NonNull
  public final ConstraintLayout ticketTypesToggleGroup;

  @NonNull
  public final CircularProgressIndicator ticketsLoader;

  @NonNull
  public final SwipeRefreshLayout ticketsSwipeRefreshContainer;

  @NonNull
  public final MaterialToolbar toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView usedTicketsBtn;

  @NonNull
  public final View usedTicketsBtnLine;

  @NonNull
  public final ConstraintLayout viewPagerContainer;

  private FragmentTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeTicketsBtn, @NonNull View activeTicketsBtnLine,
      @NonNull ViewPager2 ticketPagerView, @NonNull ConstraintLayout ticketTypesToggleGroup,
      @NonNull CircularProgressIndicator ticketsLoader,
      @NonNull SwipeRefreshLayout ticketsSwipeRefreshContainer,
      @NonNull MaterialToolbar toolbarLayout, @NonNull TextView toolbarTitle,
      @NonNull TextView usedTicketsBtn, @NonNull View usedTicketsBtnLine,
      @NonNull ConstraintLayout viewPagerContainer) {
    this.rootView = rootView;
    this.activeTicketsBtn = activeTicketsBtn;
    this.activeTicketsBtnLine = activeTicketsBtnLine;
    this.ticketPagerView = ticketPagerView;
    this.ticketTypesToggleGroup = ticketTypesToggleGroup;
    this.ticketsLoader = ticketsLoader;
    this.ticketsSwipeRefreshContainer = ticketsSwipeRefreshContainer;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.usedTicketsBtn = usedTicketsBtn;
    this.usedTicketsBtnLine = usedTicketsBtnLine;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the original root, not a copy, so layout changes made through it show in the child
    // fields.
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-specific LayoutParams are built for the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater create LayoutParams of the parent's
    // type, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup. That way the id of whichever view is
      // missing is still in place when control falls out of the labelled block.
      id = R.id.active_tickets_btn;
      TextView activeTicketsBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeTicketsBtn == null) {
        break missingId;
      }

      id = R.id.active_tickets_btn_line;
      View activeTicketsBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (activeTicketsBtnLine == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of the root, so the pager is found whether or
      // not it sits inside another container.
      id = R.id.ticket_pager_view;
      ViewPager2 ticketPagerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketPagerView == null) {
        break missingId;
      }

      id = R.id.ticket_types_toggle_group;
      ConstraintLayout ticketTypesToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypesToggleGroup == null) {
        break missingId;
      }

      id = R.id.tickets_loader;
      CircularProgressIndicator ticketsLoader = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLoader == null) {
        break missingId;
      }

      id = R.id.tickets_swipe_refresh_container;
      SwipeRefreshLayout ticketsSwipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSwipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      MaterialToolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.used_tickets_btn;
      TextView usedTicketsBtn = ViewBindings.findChildViewById(rootView, id);
      if (usedTicketsBtn == null) {
        break missingId;
      }

      id = R.id.used_tickets_btn_line;
      View usedTicketsBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (usedTicketsBtnLine == null) {
        break missingId;
      }

      // This is the last lookup. Only if all eleven succeed does control reach the return below.
      id = R.id.viewPagerContainer;
      ConstraintLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      return new FragmentTicketsBinding((ConstraintLayout) rootView, activeTicketsBtn,
          activeTicketsBtnLine, ticketPagerView, ticketTypesToggleGroup, ticketsLoader,
          ticketsSwipeRefreshContainer, toolbarLayout, toolbarTitle, usedTicketsBtn,
          usedTicketsBtnLine, viewPagerContainer);
    }
    // Runs only after a break; the resource name makes the message readable, where the raw number
    // would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with null fields, which
    // would break the NonNull contract of every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
