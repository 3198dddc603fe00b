/*
 * Wraps the content_pedestrian_route layout, whose root is a PedestrianRouteContentItemView with
 * no child views exposed. Both inflate overloads end in bind. The single-argument overload passes
 * no parent and no attach, so the caller must add the root to a hierarchy itself.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.items.PedestrianRouteContentItemView;

public final class ContentPedestrianRouteBinding implements ViewBinding {
  @NonNull
  private final PedestrianRouteContentItemView rootView;

  private ContentPedestrianRouteBinding(@NonNull PedestrianRouteContentItemView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public PedestrianRouteContentItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPedestrianRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPedestrianRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent by addView after inflation, so a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.content_pedestrian_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPedestrianRouteBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView", before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be the custom item view type, or the cast throws.
    return new ContentPedestrianRouteBinding((PedestrianRouteContentItemView) rootView);
  }
}
