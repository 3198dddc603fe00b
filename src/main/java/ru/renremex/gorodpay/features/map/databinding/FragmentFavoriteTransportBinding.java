/*
 * Wraps the favorite-transport layout, whose root is a FrameLayout, in one object that holds its
 * add-transport button, content layout, empty-state view, loader and list. inflate builds the tree
 * and passes the root to bind. bind resolves the five children in a fixed order, throws on the
 * first one it cannot find, and otherwise hands them all to the private constructor. The resulting
 * object holds only those references and the root, and none of them can be reassigned.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.button.ActionButton;
import ru.renremex.gorodpay.features.map.R;

/**
 * Instances come only from bind, so the non-null annotations on the fields hold for every object
 * that exists.
 */
public final class FragmentFavoriteTransportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionButton favoriteTransportButtonAddTransport;

  @NonNull
  public final LinearLayout favoriteTransportContentLayout;

  @NonNull
  public final EmptyErrorStateView favoriteTransportEmptyView;

  @NonNull
  public final CircularProgressIndicator favoriteTransportLoader;

  @NonNull
  public final RecyclerView favoriteTransportRecyclerView;

  /**
   * Private so that every instance has passed the null checks in bind.
   */
  private FragmentFavoriteTransportBinding(@NonNull FrameLayout rootView,
      @NonNull ActionButton favoriteTransportButtonAddTransport,
      @NonNull LinearLayout favoriteTransportContentLayout,
      @NonNull EmptyErrorStateView favoriteTransportEmptyView,
      @NonNull CircularProgressIndicator favoriteTransportLoader,
      @NonNull RecyclerView favoriteTransportRecyclerView) {
    this.rootView = rootView;
    this.favoriteTransportButtonAddTransport = favoriteTransportButtonAddTransport;
    this.favoriteTransportContentLayout = favoriteTransportContentLayout;
    this.favoriteTransportEmptyView = favoriteTransportEmptyView;
    this.favoriteTransportLoader = favoriteTransportLoader;
    this.favoriteTransportRecyclerView = favoriteTransportRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs;
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_favorite_transport, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteTransportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The add-transport button is looked up first, so it is the one reported when several views
      // are missing.
      id = R.id.favorite_transport_button_add_transport;
      ActionButton favoriteTransportButtonAddTransport = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTransportButtonAddTransport == null) {
        break missingId;
      }

      id = R.id.favorite_transport_content_layout;
      LinearLayout favoriteTransportContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTransportContentLayout == null) {
        break missingId;
      }

      id = R.id.favorite_transport_empty_view;
      EmptyErrorStateView favoriteTransportEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTransportEmptyView == null) {
        break missingId;
      }

      id = R.id.favorite_transport_loader;
      CircularProgressIndicator favoriteTransportLoader = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTransportLoader == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all five checks passed.
      id = R.id.favorite_transport_recycler_view;
      RecyclerView favoriteTransportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTransportRecyclerView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type fails with ClassCastException even
      // though every child was found.
      return new FragmentFavoriteTransportBinding((FrameLayout) rootView,
          favoriteTransportButtonAddTransport, favoriteTransportContentLayout,
          favoriteTransportEmptyView, favoriteTransportLoader, favoriteTransportRecyclerView);
    }
    // Reached only through a break, with id naming the lookup that failed; getResourceName turns
    // it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
