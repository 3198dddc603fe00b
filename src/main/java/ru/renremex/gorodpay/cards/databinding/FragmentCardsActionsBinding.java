/*
 * Binds the fragment_cards_actions layout: a LinearLayout root holding a toolbar, a title and a
 * RecyclerView of actions. inflate builds the tree and forwards it to bind. bind looks up the
 * three children in order and constructs the binding only once all of them are present. Otherwise
 * it throws a NullPointerException carrying the resource name of the first missing id.
 */
package ru.renremex.gorodpay.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.cards.R;

public final class FragmentCardsActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView actionsRecyclerView;

  @NonNull
  public final TextView actionsTitle;

  @NonNull
  public final MaterialToolbar actionsToolbar;

  private FragmentCardsActionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView actionsRecyclerView, @NonNull TextView actionsTitle,
      @NonNull MaterialToolbar actionsToolbar) {
    this.rootView = rootView;
    this.actionsRecyclerView = actionsRecyclerView;
    this.actionsTitle = actionsTitle;
    this.actionsToolbar = actionsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardsActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach false so that its layout params apply to the root. Attaching
   * then goes through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentCardsActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cards_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardsActionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // If only actions_toolbar is missing, both earlier checks pass, id is left at
    // R.id.actions_toolbar, and the message ends with id/actions_toolbar.
    missingId: {
      id = R.id.actions_recycler_view;
      RecyclerView actionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.actions_title;
      TextView actionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionsTitle == null) {
        break missingId;
      }

      id = R.id.actions_toolbar;
      MaterialToolbar actionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actionsToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new FragmentCardsActionsBinding((LinearLayout) rootView, actionsRecyclerView,
          actionsTitle, actionsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
