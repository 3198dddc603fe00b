/*
 * Binds the item_route_point layout, rooted in a RoutePointItemView, to the root plus six
 * children: delete and drag icons, a leading FrameLayout with its own icon and text, and a name
 * text. Either inflate overload creates the tree and passes it to bind. bind takes the root as the
 * container and then resolves the six children by id in a fixed order. It returns a binding only
 * when all six exist, and otherwise throws with the first missing id. Every reference is final and
 * non-null once the constructor runs.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.items.RoutePointItemView;

public final class ItemRoutePointBinding implements ViewBinding {
  @NonNull
  private final RoutePointItemView rootView;

  /**
   * This field is the root view itself, not a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RoutePointItemView mapRoutePointContainer;

  @NonNull
  public final ImageView mapRoutePointDeleteIcon;

  @NonNull
  public final ImageView mapRoutePointDragIcon;

  /**
   * The leading icon and text below are searched from the root, not from inside this FrameLayout.
   * They match wherever they sit under the root.
   */
  @NonNull
  public final FrameLayout mapRoutePointLeadingContainer;

  @NonNull
  public final ImageView mapRoutePointLeadingIcon;

  @NonNull
  public final TextView mapRoutePointLeadingText;

  @NonNull
  public final TextView mapRoutePointName;

  private ItemRoutePointBinding(@NonNull RoutePointItemView rootView,
      @NonNull RoutePointItemView mapRoutePointContainer,
      @NonNull ImageView mapRoutePointDeleteIcon, @NonNull ImageView mapRoutePointDragIcon,
      @NonNull FrameLayout mapRoutePointLeadingContainer,
      @NonNull ImageView mapRoutePointLeadingIcon, @NonNull TextView mapRoutePointLeadingText,
      @NonNull TextView mapRoutePointName) {
    this.rootView = rootView;
    this.mapRoutePointContainer = mapRoutePointContainer;
    this.mapRoutePointDeleteIcon = mapRoutePointDeleteIcon;
    this.mapRoutePointDragIcon = mapRoutePointDragIcon;
    this.mapRoutePointLeadingContainer = mapRoutePointLeadingContainer;
    this.mapRoutePointLeadingIcon = mapRoutePointLeadingIcon;
    this.mapRoutePointLeadingText = mapRoutePointLeadingText;
    this.mapRoutePointName = mapRoutePointName;
  }

  @Override
  @NonNull
  public RoutePointItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutePointBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a detached view that carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only shapes the layout params. The explicit addView
    // below means a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_route_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutePointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id stays unassigned until the first lookup. This is valid Java because every break comes
    // after an assignment.
    missingId: {
      // The cast happens before any lookup. A root of the wrong type throws ClassCastException
      // before any id is checked.
      RoutePointItemView mapRoutePointContainer = (RoutePointItemView) rootView;

      // The lookup order is delete, drag, leading container, leading icon, leading text, then
      // name. The first absent view in that order is the one reported.
      id = R.id.map_route_point_delete_icon;
      ImageView mapRoutePointDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapRoutePointDeleteIcon == null) {
        break missingId;
      }

      id = R.id.map_route_point_drag_icon;
      ImageView mapRoutePointDragIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapRoutePointDragIcon == null) {
        break missingId;
      }

      id = R.id.map_route_point_leading_container;
      FrameLayout mapRoutePointLeadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapRoutePointLeadingContainer == null) {
        break missingId;
      }

      id = R.id.map_route_point_leading_icon;
      ImageView mapRoutePointLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapRoutePointLeadingIcon == null) {
        break missingId;
      }

      id = R.id.map_route_point_leading_text;
      TextView mapRoutePointLeadingText = ViewBindings.findChildViewById(rootView, id);
      if (mapRoutePointLeadingText == null) {
        break missingId;
      }

      id = R.id.map_route_point_name;
      TextView mapRoutePointName = ViewBindings.findChildViewById(rootView, id);
      if (mapRoutePointName == null) {
        break missingId;
      }

      // The root is cast a second time here. It is passed both as rootView and as
      // mapRoutePointContainer, so the two fields share one object.
      return new ItemRoutePointBinding((RoutePointItemView) rootView, mapRoutePointContainer,
          mapRoutePointDeleteIcon, mapRoutePointDragIcon, mapRoutePointLeadingContainer,
          mapRoutePointLeadingIcon, mapRoutePointLeadingText, mapRoutePointName);
    }
    // This is reached only through a break. It names the first missing id and does not check the
    // remaining lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
