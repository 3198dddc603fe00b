/*
 * Binds the item_route_details_platform_footer layout, rooted in a PlatformFooterView, to its
 * RouteDotsView divider and its name text. Both inflate overloads produce the view and delegate to
 * bind. bind looks up the two children by id, dots first, and then constructs the binding. A
 * missing child turns into a NullPointerException that names the id, instead of a binding with
 * null fields.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.PlatformFooterView;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.RouteDotsView;

public final class ItemRouteDetailsPlatformFooterBinding implements ViewBinding {
  @NonNull
  private final PlatformFooterView rootView;

  /**
   * This field is guaranteed non-null because bind refuses to construct the object without it.
   */
  @NonNull
  public final RouteDotsView mapRouteDetailsPlatformFooterDividerDots;

  @NonNull
  public final AppCompatTextView mapRouteDetailsPlatformFooterName;

  private ItemRouteDetailsPlatformFooterBinding(@NonNull PlatformFooterView rootView,
      @NonNull RouteDotsView mapRouteDetailsPlatformFooterDividerDots,
      @NonNull AppCompatTextView mapRouteDetailsPlatformFooterName) {
    this.rootView = rootView;
    this.mapRouteDetailsPlatformFooterDividerDots = mapRouteDetailsPlatformFooterDividerDots;
    this.mapRouteDetailsPlatformFooterName = mapRouteDetailsPlatformFooterName;
  }

  @Override
  @NonNull
  public PlatformFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteDetailsPlatformFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached footer view, sized without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteDetailsPlatformFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The addView call below does it, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_route_details_platform_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteDetailsPlatformFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The dots view is checked before the name. When both are absent, the message reports the dots
    // id.
    missingId: {
      id = R.id.map_route_details_platform_footer_divider_dots;
      RouteDotsView mapRouteDetailsPlatformFooterDividerDots = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteDetailsPlatformFooterDividerDots == null) {
        break missingId;
      }

      id = R.id.map_route_details_platform_footer_name;
      AppCompatTextView mapRouteDetailsPlatformFooterName = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteDetailsPlatformFooterName == null) {
        break missingId;
      }

      // The root view is cast rather than searched. A root that is not a PlatformFooterView causes
      // a ClassCastException instead of the missing-view message.
      return new ItemRouteDetailsPlatformFooterBinding((PlatformFooterView) rootView,
          mapRouteDetailsPlatformFooterDividerDots, mapRouteDetailsPlatformFooterName);
    }
    // The id is resolved through the root's own Resources, so the name comes from the same package
    // that inflated the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
