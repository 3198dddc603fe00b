/*
 * Binds the timetable screen's layout, a LinearLayout root, to seventeen typed fields. These cover
 * custom views for the route and the dispatch date, a toolbar with title and favourite icon, the
 * list and its swipe-refresh container, empty and error states, and a buy button. The inflate
 * overloads inflate the timetable layout and hand it to bind. bind finds each child by id in a
 * fixed order and stops at the first missing one. For the child with id switch_layout it wraps the
 * found view in a TimetableSwitchBinding rather than storing the view. The private constructor
 * then takes all handles at once, so a binding either has every field or is never created.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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
import ru.renremex.gorodpay.trainticket.presentation.view.FromToView;
import ru.renremex.gorodpay.trainticket.presentation.view.TimetableDispatchDateView;

public final class FragmentTimeTableBinding implements ViewBinding {
  /**
   * The root is held privately and exposed through getRoot as a LinearLayout; bind's cast means a
   * layout with another root class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton actionBuy;

  @NonNull
  public final TextView backFromTo;

  /**
   * The date scroll container and the date view inside it are separate fields, each resolved from
   * the root by its own id.
   */
  @NonNull
  public final HorizontalScrollView dispatchDateContainer;

  @NonNull
  public final TimetableDispatchDateView dispatchDateView;

  @NonNull
  public final EmptyErrorStateView errorEmptyView;

  @NonNull
  public final FrameLayout fromToContainer;

  /**
   * The container frame and the from/to view are found independently, so both ids must exist even
   * though one likely wraps the other.
   */
  @NonNull
  public final FromToView fromToView;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final FrameLayout paymentButtonLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  /**
   * Unlike the other fields, this is a nested binding and not a view; its root is the child found
   * under switch_layout, and its own views are reached through it.
   */
  @NonNull
  public final TimetableSwitchBinding switchLayout;

  @NonNull
  public final FrameLayout timetableInfoContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView toolbarIsFavorite;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentTimeTableBinding(@NonNull LinearLayout rootView, @NonNull ActionButton actionBuy,
      @NonNull TextView backFromTo, @NonNull HorizontalScrollView dispatchDateContainer,
      @NonNull TimetableDispatchDateView dispatchDateView,
      @NonNull EmptyErrorStateView errorEmptyView, @NonNull FrameLayout fromToContainer,
      @NonNull FromToView fromToView, @NonNull CircularProgressIndicator loader,
      @NonNull FrameLayout paymentButtonLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshContainer, @NonNull TimetableSwitchBinding switchLayout,
      @NonNull FrameLayout timetableInfoContainer, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView toolbarIsFavorite, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionBuy = actionBuy;
    this.backFromTo = backFromTo;
    this.dispatchDateContainer = dispatchDateContainer;
    this.dispatchDateView = dispatchDateView;
    this.errorEmptyView = errorEmptyView;
    this.fromToContainer = fromToContainer;
    this.fromToView = fromToView;
    this.loader = loader;
    this.paymentButtonLayout = paymentButtonLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.switchLayout = switchLayout;
    this.timetableInfoContainer = timetableInfoContainer;
    this.toolbar = toolbar;
    this.toolbarIsFavorite = toolbarIsFavorite;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout given to bind, so the nested switch binding's views belong to
    // this tree as well.
    return rootView;
  }

  @NonNull
  public static FragmentTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no parent LayoutParams until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and not the parent, which
    // is what bind requires.
    View root = inflater.inflate(R.layout.fragment_time_table, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is already attached, so a missing view throws with the root still
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTimeTableBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it names the failing view. If both
      // error_empty_view and toolbar are absent, error_empty_view is reported because it is
      // checked earlier.
      id = R.id.action_buy;
      ActionButton actionBuy = ViewBindings.findChildViewById(rootView, id);
      if (actionBuy == null) {
        break missingId;
      }

      id = R.id.back_from_to;
      TextView backFromTo = ViewBindings.findChildViewById(rootView, id);
      if (backFromTo == null) {
        break missingId;
      }

      id = R.id.dispatch_date_container;
      HorizontalScrollView dispatchDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dispatchDateContainer == null) {
        break missingId;
      }

      id = R.id.dispatch_date_view;
      TimetableDispatchDateView dispatchDateView = ViewBindings.findChildViewById(rootView, id);
      if (dispatchDateView == null) {
        break missingId;
      }

      id = R.id.error_empty_view;
      EmptyErrorStateView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.from_to_container;
      FrameLayout fromToContainer = ViewBindings.findChildViewById(rootView, id);
      if (fromToContainer == null) {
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

      id = R.id.payment_button_layout;
      FrameLayout paymentButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      // Stored as a plain View because only the binding built from it is kept.
      View switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // timetable_info_container and later ids are checked. id still holds switch_layout during
      // that call.
      TimetableSwitchBinding binding_switchLayout = TimetableSwitchBinding.bind(switchLayout);

      id = R.id.timetable_info_container;
      FrameLayout timetableInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (timetableInfoContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_is_favorite;
      ImageView toolbarIsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIsFavorite == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the nested binding, not the raw switch view, is
      // passed in the constructor slot for switchLayout.
      return new FragmentTimeTableBinding((LinearLayout) rootView, actionBuy, backFromTo,
          dispatchDateContainer, dispatchDateView, errorEmptyView, fromToContainer, fromToView,
          loader, paymentButtonLayout, recyclerView, swipeRefreshContainer, binding_switchLayout,
          timetableInfoContainer, toolbar, toolbarIsFavorite, toolbarTitle);
    }
    // Only reached through a break, never after the return, so id is always the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps all seventeen public fields non-null for any binding a caller receives.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
