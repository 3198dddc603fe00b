/*
 * Holds typed references to the views of the fragment_stop_list layout, whose root is a
 * FrameLayout. Callers reach the toolbar, swipe-refresh container, recycler, progress bar,
 * empty-state view, content layout and payment layout without doing their own lookups. Both
 * inflate overloads end in bind, which is the only path to the private constructor. bind looks up
 * each required child by ID in a fixed order and either returns a fully populated binding or
 * throws, so a built binding never holds a null view.
 */
package ru.renremex.gorodpay.stoplist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageView;
import ru.renremex.gorodpay.coreui.view.recycler.VFEPaddingRecyclerView;
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutView;
import ru.renremex.gorodpay.stoplist.R;

public final class FragmentStopListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentTypeLayoutView paymentLayout;

  @NonNull
  public final LinearLayout stopListContentLayout;

  @NonNull
  public final GpbFullScreenMessageView stopListEmpty;

  @NonNull
  public final ProgressBar stopListProgress;

  @NonNull
  public final VFEPaddingRecyclerView stopListRecycler;

  @NonNull
  public final SwipeRefreshLayout stopListSwipeRefreshContainer;

  @NonNull
  public final MaterialToolbar stopListToolbarLayout;

  private FragmentStopListBinding(@NonNull FrameLayout rootView,
      @NonNull PaymentTypeLayoutView paymentLayout,
      @NonNull LinearLayout stopListContentLayout, @NonNull GpbFullScreenMessageView stopListEmpty,
      @NonNull ProgressBar stopListProgress, @NonNull VFEPaddingRecyclerView stopListRecycler,
      @NonNull SwipeRefreshLayout stopListSwipeRefreshContainer,
      @NonNull MaterialToolbar stopListToolbarLayout) {
    this.rootView = rootView;
    this.paymentLayout = paymentLayout;
    this.stopListContentLayout = stopListContentLayout;
    this.stopListEmpty = stopListEmpty;
    this.stopListProgress = stopListProgress;
    this.stopListRecycler = stopListRecycler;
    this.stopListSwipeRefreshContainer = stopListSwipeRefreshContainer;
    this.stopListToolbarLayout = stopListToolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The parent only supplies layout parameters, and
    // the explicit attach below means bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_stop_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for failures. Each lookup stores its ID in id before
    // searching, and a null result breaks out with id still naming the missing view.
    missingId: {
      // Example: if stop_list_empty is absent, the first two lookups succeed and the third breaks
      // out with id equal to R.id.stop_list_empty. The later lookups never run.
      id = R.id.payment_layout;
      PaymentTypeLayoutView paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.stop_list_content_layout;
      LinearLayout stopListContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopListContentLayout == null) {
        break missingId;
      }

      id = R.id.stop_list_empty;
      GpbFullScreenMessageView stopListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stopListEmpty == null) {
        break missingId;
      }

      id = R.id.stop_list_progress;
      ProgressBar stopListProgress = ViewBindings.findChildViewById(rootView, id);
      if (stopListProgress == null) {
        break missingId;
      }

      id = R.id.stop_list_recycler;
      VFEPaddingRecyclerView stopListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stopListRecycler == null) {
        break missingId;
      }

      id = R.id.stop_list_swipe_refresh_container;
      SwipeRefreshLayout stopListSwipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (stopListSwipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.stop_list_toolbar_layout;
      MaterialToolbar stopListToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopListToolbarLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type fails here with
      // a ClassCastException, even when all seven children exist.
      return new FragmentStopListBinding((FrameLayout) rootView, paymentLayout,
          stopListContentLayout, stopListEmpty, stopListProgress, stopListRecycler,
          stopListSwipeRefreshContainer, stopListToolbarLayout);
    }
    // Reached only after a break. getResourceName turns the stored id back into its resource name,
    // so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
