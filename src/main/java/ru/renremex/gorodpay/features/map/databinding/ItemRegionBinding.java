/*
 * Binds the item_region layout, a RegionItemView root with one TextView for the name. Callers
 * either inflate through an overload, which builds the tree and optionally adds it to a parent, or
 * call bind on an existing tree. Either way bind resolves the single child and produces a binding
 * whose field is final and non-null.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.items.RegionItemView;

public final class ItemRegionBinding implements ViewBinding {
  @NonNull
  private final RegionItemView rootView;

  @NonNull
  public final TextView mapRegionName;

  /**
   * The constructor is private, so instances come only from bind after the name view was found.
   */
  private ItemRegionBinding(@NonNull RegionItemView rootView, @NonNull TextView mapRegionName) {
    this.rootView = rootView;
    this.mapRegionName = mapRegionName;
  }

  @Override
  @NonNull
  public RegionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching to it is done separately by addView. That
    // call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is only one lookup, so any failure here always reports map_region_name.
   */
  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.map_region_name;
      TextView mapRegionName = ViewBindings.findChildViewById(rootView, id);
      if (mapRegionName == null) {
        break missingId;
      }

      // The root must be a RegionItemView for this cast to succeed.
      return new ItemRegionBinding((RegionItemView) rootView, mapRegionName);
    }
    // id can only be map_region_name at this point, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
