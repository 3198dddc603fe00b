/*
 * Gives typed access to the views of one favorite route item: route name, from-to text, dispatch
 * info text and an icon, all under a LinearLayout root. Inflation follows the same path as the
 * other bindings here and ends in bind. bind looks the four children up in a fixed order and stops
 * at the first one it cannot find.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;

public final class FavoriteRouteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dispatchInfo;

  @NonNull
  public final TextView fromToText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView routeName;

  private FavoriteRouteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dispatchInfo, @NonNull TextView fromToText, @NonNull ImageView icon,
      @NonNull TextView routeName) {
    this.rootView = rootView;
    this.dispatchInfo = dispatchInfo;
    this.fromToText = fromToText;
    this.icon = icon;
    this.routeName = routeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to make layout params from, so the
    // root's layout attributes take effect only once the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteRouteItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The order of lookups decides which id gets reported: if both icon and route_name are
    // missing, only icon is named, because the block exits at the first null.
    missingId: {
      id = R.id.dispatchInfo;
      TextView dispatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (dispatchInfo == null) {
        break missingId;
      }

      id = R.id.from_to_text;
      TextView fromToText = ViewBindings.findChildViewById(rootView, id);
      if (fromToText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.route_name;
      TextView routeName = ViewBindings.findChildViewById(rootView, id);
      if (routeName == null) {
        break missingId;
      }

      // Getting here means all four lookups returned views; the cast to LinearLayout relies on the
      // layout's root being that type.
      return new FavoriteRouteItemBinding((LinearLayout) rootView, dispatchInfo, fromToText, icon,
          routeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
