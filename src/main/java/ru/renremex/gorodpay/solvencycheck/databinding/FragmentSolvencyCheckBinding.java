/*
 * Holds typed references to the views of the fragment_solvency_check layout so the screen can
 * reach them without repeated lookups. The inflate overloads build the view tree and hand its root
 * to bind. bind looks up each required child by id and either builds the binding or throws an
 * exception naming the first id it could not find. After construction the binding only keeps
 * references and never changes the views.
 */
package ru.renremex.gorodpay.solvencycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageView;
import ru.renremex.gorodpay.coreui.view.recycler.VFEPaddingRecyclerView;
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutView;
import ru.renremex.gorodpay.solvencycheck.R;

/**
 * A view binding for the views in the fragment_solvency_check.xml file.
 */
public final class FragmentSolvencyCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a layout whose root
   * is any other type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final PaymentTypeLayoutView paymentLayout;

  public final LinearLayout solvencyCheckContentLayout;

  public final GpbFullScreenMessageView solvencyCheckEmpty;

  public final ProgressBar solvencyCheckProgress;

  public final VFEPaddingRecyclerView solvencyCheckRecycler;

  public final SwipeRefreshLayout solvencyCheckSwipeRefreshContainer;

  public final MaterialToolbar solvencyCheckToolbarLayout;

  private FragmentSolvencyCheckBinding(LinearLayout rootView,
      PaymentTypeLayoutView paymentLayout,
      LinearLayout solvencyCheckContentLayout,
      GpbFullScreenMessageView solvencyCheckEmpty,
      ProgressBar solvencyCheckProgress,
      VFEPaddingRecyclerView solvencyCheckRecycler,
      SwipeRefreshLayout solvencyCheckSwipeRefreshContainer,
      MaterialToolbar solvencyCheckToolbarLayout) {
    this.rootView = rootView;
    this.paymentLayout = paymentLayout;
    this.solvencyCheckContentLayout = solvencyCheckContentLayout;
    this.solvencyCheckEmpty = solvencyCheckEmpty;
    this.solvencyCheckProgress = solvencyCheckProgress;
    this.solvencyCheckRecycler = solvencyCheckRecycler;
    this.solvencyCheckSwipeRefreshContainer = solvencyCheckSwipeRefreshContainer;
    this.solvencyCheckToolbarLayout = solvencyCheckToolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  public static FragmentSolvencyCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSolvencyCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, which bind needs; with true it
    // would return the parent instead. The parent, when given, is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_solvency_check, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSolvencyCheckBinding bind(View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // id always holds the id of the latest lookup, so after a break it names the missing view.
    // Lookups run in the order of the fields. For example, if payment_layout and
    // solvency_check_content_layout are found but solvency_check_empty is not, the block exits
    // with id equal to R.id.solvency_check_empty, and no later view is checked.
    missingId: {
      id = R.id.payment_layout;
      PaymentTypeLayoutView paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.solvency_check_content_layout;
      LinearLayout solvencyCheckContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (solvencyCheckContentLayout == null) {
        break missingId;
      }

      id = R.id.solvency_check_empty;
      GpbFullScreenMessageView solvencyCheckEmpty = ViewBindings.findChildViewById(rootView, id);
      if (solvencyCheckEmpty == null) {
        break missingId;
      }

      id = R.id.solvency_check_progress;
      ProgressBar solvencyCheckProgress = ViewBindings.findChildViewById(rootView, id);
      if (solvencyCheckProgress == null) {
        break missingId;
      }

      id = R.id.solvency_check_recycler;
      VFEPaddingRecyclerView solvencyCheckRecycler = ViewBindings.findChildViewById(rootView, id);
      if (solvencyCheckRecycler == null) {
        break missingId;
      }

      id = R.id.solvency_check_swipe_refresh_container;
      SwipeRefreshLayout solvencyCheckSwipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (solvencyCheckSwipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.solvency_check_toolbar_layout;
      MaterialToolbar solvencyCheckToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (solvencyCheckToolbarLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every public field of the returned
      // binding is non-null.
      return new FragmentSolvencyCheckBinding((LinearLayout) rootView, paymentLayout,
          solvencyCheckContentLayout, solvencyCheckEmpty, solvencyCheckProgress,
          solvencyCheckRecycler, solvencyCheckSwipeRefreshContainer, solvencyCheckToolbarLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // message names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
