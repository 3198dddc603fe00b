/*
 * Binds ticket_info_view, rooted at a LinearLayoutCompat, to five children: an expanded
 * LinearLayoutCompat, a RecyclerView, an icon image, another LinearLayoutCompat and a title text
 * view. Inflation runs through the inflate overloads into bind, which checks each ID in the order
 * the fields are declared and constructs the binding only when all five resolve. The root and two
 * children share the LinearLayoutCompat type, but each field is tied to its own ID. Since every
 * field is final and non-null, callers can read them without null checks.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;

public final class TicketInfoViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, matching the cast in bind, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat dashboardTicketInfoViewExpandedLayout;

  @NonNull
  public final RecyclerView dashboardTicketInfoViewExpandedRecycler;

  @NonNull
  public final ImageView dashboardTicketInfoViewIcon;

  @NonNull
  public final LinearLayoutCompat dashboardTicketInfoViewLayout;

  @NonNull
  public final TextView dashboardTicketInfoViewTitle;

  /**
   * Only bind invokes this, after all five lookups succeeded. Two arguments share the
   * LinearLayoutCompat type, so swapping them would still compile and would mix up the expanded
   * and plain layouts.
   */
  private TicketInfoViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat dashboardTicketInfoViewExpandedLayout,
      @NonNull RecyclerView dashboardTicketInfoViewExpandedRecycler,
      @NonNull ImageView dashboardTicketInfoViewIcon,
      @NonNull LinearLayoutCompat dashboardTicketInfoViewLayout,
      @NonNull TextView dashboardTicketInfoViewTitle) {
    this.rootView = rootView;
    this.dashboardTicketInfoViewExpandedLayout = dashboardTicketInfoViewExpandedLayout;
    this.dashboardTicketInfoViewExpandedRecycler = dashboardTicketInfoViewExpandedRecycler;
    this.dashboardTicketInfoViewIcon = dashboardTicketInfoViewIcon;
    this.dashboardTicketInfoViewLayout = dashboardTicketInfoViewLayout;
    this.dashboardTicketInfoViewTitle = dashboardTicketInfoViewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent and attachment from addView below; with attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.ticket_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketInfoViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views under the root, not the root itself, so
      // the root's own ID never satisfies these lookups.
      id = R.id.dashboard_ticket_info_view_expanded_layout;
      LinearLayoutCompat dashboardTicketInfoViewExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTicketInfoViewExpandedLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_ticket_info_view_expanded_recycler;
      RecyclerView dashboardTicketInfoViewExpandedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTicketInfoViewExpandedRecycler == null) {
        break missingId;
      }

      id = R.id.dashboard_ticket_info_view_icon;
      ImageView dashboardTicketInfoViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTicketInfoViewIcon == null) {
        break missingId;
      }

      // If the expanded layout, recycler and icon resolve but dashboard_ticket_info_view_layout
      // does not, id holds that ID at the break and the title is never looked up.
      id = R.id.dashboard_ticket_info_view_layout;
      LinearLayoutCompat dashboardTicketInfoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTicketInfoViewLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_ticket_info_view_title;
      TextView dashboardTicketInfoViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTicketInfoViewTitle == null) {
        break missingId;
      }

      return new TicketInfoViewBinding((LinearLayoutCompat) rootView,
          dashboardTicketInfoViewExpandedLayout, dashboardTicketInfoViewExpandedRecycler,
          dashboardTicketInfoViewIcon, dashboardTicketInfoViewLayout, dashboardTicketInfoViewTitle);
    }
    // Reached only through a break, so id names the single lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
