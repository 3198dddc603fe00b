/*
 * Gives typed access to the search-header item layout, whose root is the header item view holding
 * one required text child. Both inflate overloads end in bind, which either returns a binding with
 * that text view set or throws naming the absent id.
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
import ru.renremex.gorodpay.features.map.presentation.view.items.SearchHeaderItemView;

public final class ItemSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final SearchHeaderItemView rootView;

  @NonNull
  public final TextView mapSearchHeader;

  private ItemSearchHeaderBinding(@NonNull SearchHeaderItemView rootView,
      @NonNull TextView mapSearchHeader) {
    this.rootView = rootView;
    this.mapSearchHeader = mapSearchHeader;
  }

  @Override
  @NonNull
  public SearchHeaderItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // With only one child to find, id can only ever name the header text when the break is
      // taken.
      id = R.id.map_search_header;
      TextView mapSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchHeader == null) {
        break missingId;
      }

      // The cast requires the root to be the search-header item view; any other root type throws
      // ClassCastException.
      return new ItemSearchHeaderBinding((SearchHeaderItemView) rootView, mapSearchHeader);
    }
    // The full resource name of the absent id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
