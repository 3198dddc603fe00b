/*
 * Binds the item_route_details_platform layout, whose root is a PlatformView, to typed fields for
 * a RouteDotsView divider, an expand icon and a name text. The inflate overloads create the tree
 * and always finish in bind. bind resolves the three children by id in a fixed order and builds
 * the binding only when all three are present. Any view tree with these ids and a PlatformView
 * root can be passed to bind directly.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.PlatformView;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.RouteDotsView;

public final class ItemRouteDetailsPlatformBinding implements ViewBinding {
  @NonNull
  private final PlatformView rootView;

  /**
   * ViewBindings.findChildViewById searches only the root's children and their subtrees, so this
   * view is never the root itself.
   */
  @NonNull
  public final RouteDotsView routeDetailsPlatformDividerDots;

  @NonNull
  public final ImageView routeDetailsPlatformExpandIcon;

  @NonNull
  public final AppCompatTextView routeDetailsPlatformName;

  private ItemRouteDetailsPlatformBinding(@NonNull PlatformView rootView,
      @NonNull RouteDotsView routeDetailsPlatformDividerDots,
      @NonNull ImageView routeDetailsPlatformExpandIcon,
      @NonNull AppCompatTextView routeDetailsPlatformName) {
    this.rootView = rootView;
    this.routeDetailsPlatformDividerDots = routeDetailsPlatformDividerDots;
    this.routeDetailsPlatformExpandIcon = routeDetailsPlatformExpandIcon;
    this.routeDetailsPlatformName = routeDetailsPlatformName;
  }

  @Override
  @NonNull
  public PlatformView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteDetailsPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is equivalent to passing a null parent and false, which yields a detached view
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteDetailsPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout params. The
    // attachToParent flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_route_details_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteDetailsPlatformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one exit. Java's definite-assignment rule
    // holds because id is set before each possible break.
    missingId: {
      id = R.id.route_details_platform_divider_dots;
      RouteDotsView routeDetailsPlatformDividerDots = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsPlatformDividerDots == null) {
        break missingId;
      }

      id = R.id.route_details_platform_expand_icon;
      ImageView routeDetailsPlatformExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsPlatformExpandIcon == null) {
        break missingId;
      }

      id = R.id.route_details_platform_name;
      AppCompatTextView routeDetailsPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsPlatformName == null) {
        break missingId;
      }

      // The result is an unchecked cast. If the root is not a PlatformView, a ClassCastException
      // is thrown after all three lookups have already succeeded.
      return new ItemRouteDetailsPlatformBinding((PlatformView) rootView,
          routeDetailsPlatformDividerDots, routeDetailsPlatformExpandIcon,
          routeDetailsPlatformName);
    }
    // Reports only the first absent id. Any later ids that are also missing stay unchecked until
    // the layout is corrected and bind is run again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
