/*
 * Binds the fragment_action_bottomsheet layout into one object of typed references: a
 * ConstraintLayout root holding a RecyclerView, caption and title texts and a close image. inflate
 * produces the root and forwards it to bind. bind checks the four children in declaration order
 * and stops at the first missing one, throwing NullPointerException with its resource name. The
 * fields are final and set once, so a binding reflects the view tree at bind time.
 */
package ru.renremex.gorodpay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.common.R;

public final class FragmentActionBottomsheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView actionRecycler;

  public final TextView caption;

  public final ImageView closeAction;

  public final TextView title;

  private FragmentActionBottomsheetBinding(ConstraintLayout rootView,
      RecyclerView actionRecycler, TextView caption,
      ImageView closeAction, TextView title) {
    this.rootView = rootView;
    this.actionRecycler = actionRecycler;
    this.caption = caption;
    this.closeAction = closeAction;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentActionBottomsheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentActionBottomsheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the root for bind. When attachToParent is true, the
    // root is added to parent afterwards and keeps the layout params derived from parent during
    // inflation.
    View root = inflater.inflate(R.layout.fragment_action_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentActionBottomsheetBinding bind(View rootView) {
    // id holds the view id that was being looked up when a required child was missing
    int id;
    // Lookups run in the order recycler, caption, close, title. If both caption and title were
    // absent, the error would name caption, the first one checked.
    missingId: {
      id = R.id.action_recycler;
      RecyclerView actionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (actionRecycler == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when all children were found.
      return new FragmentActionBottomsheetBinding((ConstraintLayout) rootView, actionRecycler,
          caption, closeAction, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
