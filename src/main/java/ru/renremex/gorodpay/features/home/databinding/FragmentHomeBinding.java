/*
 * Binds the home fragment layout, whose root is a FrameLayout, to typed fields for its bottom
 * navigation view and its content container. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up each required child by ID and fails at once if one is absent. The fields are final and set
 * once in the private constructor, so a binding always holds all three views.
 */
package ru.renremex.gorodpay.features.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.renremex.gorodpay.features.home.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView homeBottomNavigationView;

  @NonNull
  public final FrameLayout homeContainer;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView homeBottomNavigationView,
      @NonNull FrameLayout homeContainer) {
    this.rootView = rootView;
    this.homeBottomNavigationView = homeBottomNavigationView;
    this.homeContainer = homeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, then adds the root by
    // hand; parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view ID that was last looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.home_bottom_navigation_view;
      BottomNavigationView homeBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.home_container;
      FrameLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      // The cast relies on the layout root being a FrameLayout; reaching this line means both
      // children were found.
      return new FragmentHomeBinding((FrameLayout) rootView, homeBottomNavigationView,
          homeContainer);
    }
    // Reached only through a break, with id still holding the lookup that returned null; for
    // example, if the container is absent, id is R.id.home_container and its resource name ends up
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
