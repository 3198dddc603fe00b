/*
 * Binds the promotions screen layout's views to typed fields so a fragment can reach them without
 * repeated lookups. Both inflate overloads inflate the layout without attaching it, optionally
 * attach it, and then pass the root to bind. bind looks up each required child by id and fails at
 * once if any is absent. The root is a SwipeRefreshLayout and is exposed twice, through getRoot
 * and through promotionsSwipeRefreshLayout. All fields are final, so a binding never changes after
 * bind returns.
 */
package ru.renremex.gorodpay.features.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.features.promotions.R;

public final class FragmentPromotionsBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final EmptyErrorStateView promotionsEmptyView;

  public final CircularProgressIndicator promotionsLoader;

  public final RecyclerView promotionsRecyclerView;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  public final SwipeRefreshLayout promotionsSwipeRefreshLayout;

  public final TextView promotionsTitle;

  private FragmentPromotionsBinding(SwipeRefreshLayout rootView,
      EmptyErrorStateView promotionsEmptyView,
      CircularProgressIndicator promotionsLoader,
      RecyclerView promotionsRecyclerView,
      SwipeRefreshLayout promotionsSwipeRefreshLayout, TextView promotionsTitle) {
    this.rootView = rootView;
    this.promotionsEmptyView = promotionsEmptyView;
    this.promotionsLoader = promotionsLoader;
    this.promotionsRecyclerView = promotionsRecyclerView;
    this.promotionsSwipeRefreshLayout = promotionsSwipeRefreshLayout;
    this.promotionsTitle = promotionsTitle;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentPromotionsBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root element's layout params are not resolved against any parent,
    // and passing false keeps parent.addView from being reached.
    return inflate(inflater, null, false);
  }

  public static FragmentPromotionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the layout root is returned rather than the parent, and
    // bind receives the same view either way; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPromotionsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any missing view breaks out to the error path below with id still holding the failing
    // resource id, so reaching the return means all four lookups succeeded.
    missingId: {
      id = R.id.promotions_empty_view;
      EmptyErrorStateView promotionsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsEmptyView == null) {
        break missingId;
      }

      id = R.id.promotions_loader;
      CircularProgressIndicator promotionsLoader = ViewBindings.findChildViewById(rootView, id);
      if (promotionsLoader == null) {
        break missingId;
      }

      id = R.id.promotions_recycler_view;
      RecyclerView promotionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      SwipeRefreshLayout promotionsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.promotions_title;
      TextView promotionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionsTitle == null) {
        break missingId;
      }

      return new FragmentPromotionsBinding((SwipeRefreshLayout) rootView, promotionsEmptyView,
          promotionsLoader, promotionsRecyclerView, promotionsSwipeRefreshLayout, promotionsTitle);
    }
    // For example, if promotions_loader is absent, id still equals R.id.promotions_loader and the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
