/*
 * Binds the content_car_route layout, whose root view is itself a CarRouteContentItemView and
 * which has no child views referenced. inflate builds the view tree and can attach it to a parent.
 * It then delegates to bind, which checks and casts the root and wraps it.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.items.CarRouteContentItemView;

public final class ContentCarRouteBinding implements ViewBinding {
  @NonNull
  private final CarRouteContentItemView rootView;

  private ContentCarRouteBinding(@NonNull CarRouteContentItemView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public CarRouteContentItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCarRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCarRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent still supplies layout params, and then
    // attaches by hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_car_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCarRouteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CarRouteContentItemView, for example a view
    // from another layout.
    return new ContentCarRouteBinding((CarRouteContentItemView) rootView);
  }
}
