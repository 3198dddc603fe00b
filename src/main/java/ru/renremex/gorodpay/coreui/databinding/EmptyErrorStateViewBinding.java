/*
 * View binding for empty_error_state_view, a FrameLayout root that holds three empty/error views:
 * a global one, a local list one and a local one. bind() requires all three to exist under the
 * root and fails on the first that does not, in the order global, local list, local. Both inflate
 * overloads always end in bind() on the freshly inflated root.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.R;
import ru.renremex.gorodpay.coreui.emptyerrorstate.GlobalEmptyErrorView;
import ru.renremex.gorodpay.coreui.emptyerrorstate.LocalEmptyErrorView;
import ru.renremex.gorodpay.coreui.emptyerrorstate.LocalListEmptyErrorView;

public final class EmptyErrorStateViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final GlobalEmptyErrorView globalView;

  public final LocalListEmptyErrorView localListView;

  public final LocalEmptyErrorView localView;

  private EmptyErrorStateViewBinding(FrameLayout rootView,
      GlobalEmptyErrorView globalView,
      LocalListEmptyErrorView localListView, LocalEmptyErrorView localView) {
    this.rootView = rootView;
    this.globalView = globalView;
    this.localListView = localListView;
    this.localView = localView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EmptyErrorStateViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyErrorStateViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload, parent is null and attachToParent is false, so nothing is
    // added anywhere and the caller must place the returned root.
    View root = inflater.inflate(R.layout.empty_error_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyErrorStateViewBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.global_view;
      GlobalEmptyErrorView globalView = ViewBindings.findChildViewById(rootView, id);
      if (globalView == null) {
        break missingId;
      }

      id = R.id.local_list_view;
      LocalListEmptyErrorView localListView = ViewBindings.findChildViewById(rootView, id);
      if (localListView == null) {
        break missingId;
      }

      id = R.id.local_view;
      LocalEmptyErrorView localView = ViewBindings.findChildViewById(rootView, id);
      if (localView == null) {
        break missingId;
      }

      // All three views are held at once; the binding does not choose which one is shown.
      return new EmptyErrorStateViewBinding((FrameLayout) rootView, globalView, localListView,
          localView);
    }
    // id is the one assigned just before the failing lookup, so a missing local_view yields a
    // message naming local_view after the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
