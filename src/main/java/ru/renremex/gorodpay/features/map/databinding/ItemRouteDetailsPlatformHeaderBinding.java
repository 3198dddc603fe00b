/*
 * Binds the item_route_details_platform_header layout, rooted in a PlatformHeaderView, to a
 * RouteDotsView divider, a name text and a swap icon. Either inflate overload creates the tree and
 * hands it to bind. bind resolves the three children by id in a fixed order: dots, then name, then
 * swap. It constructs the binding only when every lookup succeeds, and otherwise throws with the
 * first missing id. The fields are final and are filled once from the lookups.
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
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.PlatformHeaderView;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.RouteDotsView;

public final class ItemRouteDetailsPlatformHeaderBinding implements ViewBinding {
  @NonNull
  private final PlatformHeaderView rootView;

  /**
   * This field and the two below come from the root's descendants. None of them is the root
   * itself.
   */
  @NonNull
  public final RouteDotsView routeDetailsPlatformHeaderDividerDots;

  @NonNull
  public final AppCompatTextView routeDetailsPlatformHeaderName;

  @NonNull
  public final ImageView routeDetailsPlatformHeaderSwap;

  private ItemRouteDetailsPlatformHeaderBinding(@NonNull PlatformHeaderView rootView,
      @NonNull RouteDotsView routeDetailsPlatformHeaderDividerDots,
      @NonNull AppCompatTextView routeDetailsPlatformHeaderName,
      @NonNull ImageView routeDetailsPlatformHeaderSwap) {
    this.rootView = rootView;
    this.routeDetailsPlatformHeaderDividerDots = routeDetailsPlatformHeaderDividerDots;
    this.routeDetailsPlatformHeaderName = routeDetailsPlatformHeaderName;
    this.routeDetailsPlatformHeaderSwap = routeDetailsPlatformHeaderSwap;
  }

  @Override
  @NonNull
  public PlatformHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteDetailsPlatformHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload forwards a null parent and false, so the header is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteDetailsPlatformHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater only reads the parent's layout params. Adding the view happens
    // just below, which is why a true flag needs a parent.
    View root = inflater.inflate(R.layout.item_route_details_platform_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteDetailsPlatformHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is overwritten before each lookup. On a break it therefore holds the id of
    // the view that was just found missing, not an earlier one.
    missingId: {
      id = R.id.route_details_platform_header_divider_dots;
      RouteDotsView routeDetailsPlatformHeaderDividerDots = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsPlatformHeaderDividerDots == null) {
        break missingId;
      }

      id = R.id.route_details_platform_header_name;
      AppCompatTextView routeDetailsPlatformHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsPlatformHeaderName == null) {
        break missingId;
      }

      // The swap icon is checked last. Its absence is reported only when the dots and the name are
      // both present.
      id = R.id.route_details_platform_header_swap;
      ImageView routeDetailsPlatformHeaderSwap = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsPlatformHeaderSwap == null) {
        break missingId;
      }

      // Casting the root to PlatformHeaderView fails with ClassCastException if the layout's root
      // is of another type.
      return new ItemRouteDetailsPlatformHeaderBinding((PlatformHeaderView) rootView,
          routeDetailsPlatformHeaderDividerDots, routeDetailsPlatformHeaderName,
          routeDetailsPlatformHeaderSwap);
    }
    // getResourceName maps the int id back to its resource entry name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
