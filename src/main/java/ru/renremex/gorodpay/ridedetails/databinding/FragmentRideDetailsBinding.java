/*
 * Holds typed references to the ride details screen's views. These are a ConstraintLayout root
 * with scroll content, a loader, an empty or error state, a header view, a receipt button and
 * receipt header, a list, a toolbar with its title, and an action button inside its container.
 * inflate builds the view tree from fragment_ride_details and passes it to bind. bind looks up all
 * twelve child views by id and creates the binding only when every one is found; otherwise it
 * throws, naming the first missing id. The fields never change after construction, so a binding
 * stays tied to the view tree it was made from.
 */
package ru.renremex.gorodpay.ridedetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.ridedetails.R;
import ru.renremex.gorodpay.ridedetails.presentation.details.view.RideBaseInfoHeaderView;

/**
 * A view binding class generated from the {@code fragment_ride_details.xml} layout file.
 */
public final class FragmentRideDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before the binding exists.
   */
  private final ConstraintLayout rootView;

  public final NestedScrollView content;

  public final GpbButton rideDetailsActionButton;

  public final FrameLayout rideDetailsActionButtonContainer;

  public final RideBaseInfoHeaderView rideDetailsBaseHeaderView;

  public final LinearLayout rideDetailsContainer;

  public final EmptyErrorStateView rideDetailsEmpty;

  public final CircularProgressIndicator rideDetailsLoader;

  public final ImageButton rideDetailsReceiptButton;

  public final TextView rideDetailsReceiptHeader;

  public final RecyclerView rideDetailsRecyclerView;

  public final MaterialToolbar rideDetailsToolbarLayout;

  public final TextView rideToolbarTitle;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private FragmentRideDetailsBinding(ConstraintLayout rootView,
      NestedScrollView content, GpbButton rideDetailsActionButton,
      FrameLayout rideDetailsActionButtonContainer,
      RideBaseInfoHeaderView rideDetailsBaseHeaderView,
      LinearLayout rideDetailsContainer, EmptyErrorStateView rideDetailsEmpty,
      CircularProgressIndicator rideDetailsLoader,
      ImageButton rideDetailsReceiptButton, TextView rideDetailsReceiptHeader,
      RecyclerView rideDetailsRecyclerView,
      MaterialToolbar rideDetailsToolbarLayout, TextView rideToolbarTitle) {
    this.rootView = rootView;
    this.content = content;
    this.rideDetailsActionButton = rideDetailsActionButton;
    this.rideDetailsActionButtonContainer = rideDetailsActionButtonContainer;
    this.rideDetailsBaseHeaderView = rideDetailsBaseHeaderView;
    this.rideDetailsContainer = rideDetailsContainer;
    this.rideDetailsEmpty = rideDetailsEmpty;
    this.rideDetailsLoader = rideDetailsLoader;
    this.rideDetailsReceiptButton = rideDetailsReceiptButton;
    this.rideDetailsReceiptHeader = rideDetailsReceiptHeader;
    this.rideDetailsRecyclerView = rideDetailsRecyclerView;
    this.rideDetailsToolbarLayout = rideDetailsToolbarLayout;
    this.rideToolbarTitle = rideToolbarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRideDetailsBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into LayoutParams
    // for any container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  public static FragmentRideDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    LayoutInflater from = inflater;
    int layoutResId = R.layout.fragment_ride_details;
    // attachToRoot is always false and the view is added separately. This keeps the returned root
    // as the inflated layout itself rather than the parent, which bind needs. The parent is still
    // passed so the root receives LayoutParams that fit it.
    View root = from.inflate(layoutResId, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The single-argument overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is searched for under rootView in a fixed order. For example, if both content and
   * the toolbar are missing, the exception names content, because its lookup runs first.
   */
  public static FragmentRideDetailsBinding bind(View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ride_details_action_button;
      GpbButton rideDetailsActionButton = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsActionButton == null) {
        break missingId;
      }

      id = R.id.ride_details_action_button_container;
      FrameLayout rideDetailsActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.ride_details_base_header_view;
      RideBaseInfoHeaderView rideDetailsBaseHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsBaseHeaderView == null) {
        break missingId;
      }

      id = R.id.ride_details_container;
      LinearLayout rideDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ride_details_empty;
      EmptyErrorStateView rideDetailsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsEmpty == null) {
        break missingId;
      }

      id = R.id.ride_details_loader;
      CircularProgressIndicator rideDetailsLoader = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsLoader == null) {
        break missingId;
      }

      id = R.id.ride_details_receipt_button;
      ImageButton rideDetailsReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsReceiptButton == null) {
        break missingId;
      }

      id = R.id.ride_details_receipt_header;
      TextView rideDetailsReceiptHeader = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsReceiptHeader == null) {
        break missingId;
      }

      id = R.id.ride_details_recycler_view;
      RecyclerView rideDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ride_details_toolbar_layout;
      MaterialToolbar rideDetailsToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailsToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ride_toolbar_title;
      TextView rideToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (rideToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's top element
      // is a ConstraintLayout.
      return new FragmentRideDetailsBinding((ConstraintLayout) rootView, content,
          rideDetailsActionButton, rideDetailsActionButtonContainer, rideDetailsBaseHeaderView,
          rideDetailsContainer, rideDetailsEmpty, rideDetailsLoader, rideDetailsReceiptButton,
          rideDetailsReceiptHeader, rideDetailsRecyclerView, rideDetailsToolbarLayout,
          rideToolbarTitle);
    }
    // Reached only through a break, so id always holds the id of the lookup that failed.
    // getResourceName turns that int into a readable package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
