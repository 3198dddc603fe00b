/*
 * Binds the action_buy_refill_list_item layout, whose root is an ActionBuyRefillListItemView
 * holding a single ActionBuyRefill child. inflate builds the tree and passes it to bind, which
 * finds the child by id, so callers reach both the list item root and its nested action view
 * through one object.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.ActionBuyRefill;
import ru.renremex.gorodpay.dashboard.presentation.view.ActionBuyRefillListItemView;

public final class ActionBuyRefillListItemBinding implements ViewBinding {
  @NonNull
  private final ActionBuyRefillListItemView rootView;

  @NonNull
  public final ActionBuyRefill action;

  private ActionBuyRefillListItemBinding(@NonNull ActionBuyRefillListItemView rootView,
      @NonNull ActionBuyRefill action) {
    this.rootView = rootView;
    this.action = action;
  }

  @Override
  @NonNull
  public ActionBuyRefillListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBuyRefillListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBuyRefillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is done by addView below, so the layout
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.action_buy_refill_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBuyRefillListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action;
      // Only one child is required. If it is absent, the block exits and the exception reports the
      // resource name of the action id.
      ActionBuyRefill action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // rootView is cast to ActionBuyRefillListItemView, so the layout root must be that view
      // type.
      return new ActionBuyRefillListItemBinding((ActionBuyRefillListItemView) rootView, action);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
