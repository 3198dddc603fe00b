/*
 * Wraps the favorite-places layout, whose root is a FrameLayout, in one object that holds its
 * add-address button, content layout, empty-state view, loader and list. inflate creates the tree
 * and hands it to bind, which resolves the five children by id in a fixed order and throws on the
 * first one it cannot find. Nothing is stored beyond the root and those five references, all
 * assigned once in the private constructor.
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
 * Fields are public and final, so a caller can read any view directly but can never replace one
 * after bind.
 */
public final class FragmentFavoritePlacesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionButton favoritePlacesButtonAddAddress;

  @NonNull
  public final LinearLayout favoritePlacesContentLayout;

  @NonNull
  public final EmptyErrorStateView favoritePlacesEmptyView;

  @NonNull
  public final CircularProgressIndicator favoritePlacesLoader;

  @NonNull
  public final RecyclerView favoritePlacesRecyclerView;

  /**
   * Private, so construction always goes through bind and its null checks.
   */
  private FragmentFavoritePlacesBinding(@NonNull FrameLayout rootView,
      @NonNull ActionButton favoritePlacesButtonAddAddress,
      @NonNull LinearLayout favoritePlacesContentLayout,
      @NonNull EmptyErrorStateView favoritePlacesEmptyView,
      @NonNull CircularProgressIndicator favoritePlacesLoader,
      @NonNull RecyclerView favoritePlacesRecyclerView) {
    this.rootView = rootView;
    this.favoritePlacesButtonAddAddress = favoritePlacesButtonAddAddress;
    this.favoritePlacesContentLayout = favoritePlacesContentLayout;
    this.favoritePlacesEmptyView = favoritePlacesEmptyView;
    this.favoritePlacesLoader = favoritePlacesLoader;
    this.favoritePlacesRecyclerView = favoritePlacesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is left to place the
    // returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind always receives
    // the layout root, not the parent; with attachToRoot true the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_favorite_places, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, so that flag
      // must come with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritePlacesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The add-address button is checked first, so when several views are absent the error names
      // this one.
      id = R.id.favorite_places_button_add_address;
      ActionButton favoritePlacesButtonAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlacesButtonAddAddress == null) {
        break missingId;
      }

      id = R.id.favorite_places_content_layout;
      LinearLayout favoritePlacesContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlacesContentLayout == null) {
        break missingId;
      }

      id = R.id.favorite_places_empty_view;
      EmptyErrorStateView favoritePlacesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlacesEmptyView == null) {
        break missingId;
      }

      id = R.id.favorite_places_loader;
      CircularProgressIndicator favoritePlacesLoader = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlacesLoader == null) {
        break missingId;
      }

      id = R.id.favorite_places_recycler_view;
      RecyclerView favoritePlacesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlacesRecyclerView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; this cast runs only once all five children have been
      // found.
      return new FragmentFavoritePlacesBinding((FrameLayout) rootView,
          favoritePlacesButtonAddAddress, favoritePlacesContentLayout, favoritePlacesEmptyView,
          favoritePlacesLoader, favoritePlacesRecyclerView);
    }
    // Converts the failed id into its full package:type/name resource name, so the exception says
    // which view the layout lacks rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
