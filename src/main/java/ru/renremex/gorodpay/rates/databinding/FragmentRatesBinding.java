/*
 * Binds the rates list screen: an EmptyErrorStateView, a circular progress indicator, a
 * VFEPaddingRecyclerView, the swipe-refresh container and a toolbar from an included layout.
 * inflate creates R.layout.fragment_rates and passes the root to bind. bind resolves the five ids
 * in field order and builds the binding only when all are present; otherwise it throws with the
 * resource name of the first absent id. The toolbar is exposed as a SimpleToolbarBinding, so its
 * inner views are reached through that nested object, and the root is cast to LinearLayout.
 */
package ru.renremex.gorodpay.rates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.databinding.SimpleToolbarBinding;
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.recycler.VFEPaddingRecyclerView;
import ru.renremex.gorodpay.rates.R;

public final class FragmentRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyErrorStateView ratesMainEmpty;

  @NonNull
  public final CircularProgressIndicator ratesMainLoader;

  @NonNull
  public final VFEPaddingRecyclerView ratesMainRecycler;

  @NonNull
  public final SwipeRefreshLayout ratesMainSwipeRefreshContainer;

  /**
   * Nested binding of the included toolbar layout rather than its root View.
   */
  @NonNull
  public final SimpleToolbarBinding ratesMainToolbar;

  private FragmentRatesBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyErrorStateView ratesMainEmpty,
      @NonNull CircularProgressIndicator ratesMainLoader,
      @NonNull VFEPaddingRecyclerView ratesMainRecycler,
      @NonNull SwipeRefreshLayout ratesMainSwipeRefreshContainer,
      @NonNull SimpleToolbarBinding ratesMainToolbar) {
    this.rootView = rootView;
    this.ratesMainEmpty = ratesMainEmpty;
    this.ratesMainLoader = ratesMainLoader;
    this.ratesMainRecycler = ratesMainRecycler;
    this.ratesMainSwipeRefreshContainer = ratesMainSwipeRefreshContainer;
    this.ratesMainToolbar = ratesMainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view; the manual addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rates_main_empty;
      EmptyErrorStateView ratesMainEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ratesMainEmpty == null) {
        break missingId;
      }

      id = R.id.rates_main_loader;
      CircularProgressIndicator ratesMainLoader = ViewBindings.findChildViewById(rootView, id);
      if (ratesMainLoader == null) {
        break missingId;
      }

      id = R.id.rates_main_recycler;
      VFEPaddingRecyclerView ratesMainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ratesMainRecycler == null) {
        break missingId;
      }

      id = R.id.rates_main_swipe_refresh_container;
      SwipeRefreshLayout ratesMainSwipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratesMainSwipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.rates_main_toolbar;
      // Fetched as a plain View and checked for null, and only then wrapped by
      // SimpleToolbarBinding.bind, so a missing include is reported under the name
      // rates_main_toolbar.
      View ratesMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ratesMainToolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_ratesMainToolbar = SimpleToolbarBinding.bind(ratesMainToolbar);

      // Runs only after all five lookups have succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentRatesBinding((LinearLayout) rootView, ratesMainEmpty, ratesMainLoader,
          ratesMainRecycler, ratesMainSwipeRefreshContainer, binding_ratesMainToolbar);
    }
    // For example, with only rates_main_recycler missing, the checks pass for the empty view and
    // the loader, break at the third lookup, and the message carries the recycler id's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
