/*
 * View binding for the fragment_help layout, which holds an action button, an empty/error state
 * view, a progress indicator, a recycler view inside a swipe-refresh container, and an included
 * toolbar. inflate builds the tree and hands it to bind. bind looks up each child by id in a fixed
 * order, stops at the first absent one and reports it by resource name. The toolbar is the only
 * nested binding: its view is found here and then handed to SimpleToolbarBinding.bind.
 */
package ru.renremex.gorodpay.features.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.databinding.SimpleToolbarBinding;
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.features.help.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GpbButton helpActionMessage;

  @NonNull
  public final EmptyErrorStateView helpEmptyView;

  @NonNull
  public final CircularProgressIndicator helpLoader;

  @NonNull
  public final RecyclerView helpRecyclerView;

  @NonNull
  public final SwipeRefreshLayout helpSwipeRefreshContainer;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the toolbar's own children
   * through that binding's fields.
   */
  @NonNull
  public final SimpleToolbarBinding helpToolbar;

  /**
   * Separate from helpToolbar: the wrapping FrameLayout is looked up under its own id.
   */
  @NonNull
  public final FrameLayout helpToolbarContainer;

  private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull GpbButton helpActionMessage,
      @NonNull EmptyErrorStateView helpEmptyView, @NonNull CircularProgressIndicator helpLoader,
      @NonNull RecyclerView helpRecyclerView,
      @NonNull SwipeRefreshLayout helpSwipeRefreshContainer,
      @NonNull SimpleToolbarBinding helpToolbar, @NonNull FrameLayout helpToolbarContainer) {
    this.rootView = rootView;
    this.helpActionMessage = helpActionMessage;
    this.helpEmptyView = helpEmptyView;
    this.helpLoader = helpLoader;
    this.helpRecyclerView = helpRecyclerView;
    this.helpSwipeRefreshContainer = helpSwipeRefreshContainer;
    this.helpToolbar = helpToolbar;
    this.helpToolbarContainer = helpToolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so that addView below decides attaching, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and the first missing view wins. If both help_loader and
    // help_toolbar are absent, the message names help_loader.
    missingId: {
      id = R.id.help_action_message;
      GpbButton helpActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (helpActionMessage == null) {
        break missingId;
      }

      id = R.id.help_empty_view;
      EmptyErrorStateView helpEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (helpEmptyView == null) {
        break missingId;
      }

      id = R.id.help_loader;
      CircularProgressIndicator helpLoader = ViewBindings.findChildViewById(rootView, id);
      if (helpLoader == null) {
        break missingId;
      }

      id = R.id.help_recycler_view;
      RecyclerView helpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helpRecyclerView == null) {
        break missingId;
      }

      id = R.id.help_swipe_refresh_container;
      SwipeRefreshLayout helpSwipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpSwipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.help_toolbar;
      // Taken as a plain View because only its id is known at this level; its typed children are
      // resolved by the nested binding.
      View helpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpToolbar == null) {
        break missingId;
      }
      // Runs before the container lookup, so any failure raised by the nested bind surfaces ahead
      // of a missing help_toolbar_container.
      SimpleToolbarBinding binding_helpToolbar = SimpleToolbarBinding.bind(helpToolbar);

      id = R.id.help_toolbar_container;
      FrameLayout helpToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpToolbarContainer == null) {
        break missingId;
      }

      // Passes the nested toolbar binding rather than the raw view, and casts the root to
      // LinearLayout, which fails for any other root type.
      return new FragmentHelpBinding((LinearLayout) rootView, helpActionMessage, helpEmptyView,
          helpLoader, helpRecyclerView, helpSwipeRefreshContainer, binding_helpToolbar,
          helpToolbarContainer);
    }
    // id still holds the failed id, because it is assigned right before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
