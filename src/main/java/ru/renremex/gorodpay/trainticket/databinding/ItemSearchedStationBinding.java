/*
 * Binds the item_searched_station layout, whose root is a SearchedStationItemView containing one
 * station text view. inflate creates the tree and passes it to bind, which finds the text view by
 * id and fails with its resource name when it is absent.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;
import ru.renremex.gorodpay.trainticket.presentation.searchstation.items.SearchedStationItemView;

@SuppressWarnings("CheckReturnValue")
public final class ItemSearchedStationBinding implements ViewBinding {
  @NonNull
  private final SearchedStationItemView rootView;

  @NonNull
  public final TextView station;

  private ItemSearchedStationBinding(@NonNull SearchedStationItemView rootView,
      @NonNull TextView station) {
    this.rootView = rootView;
    this.station = station;
  }

  @Override
  @NonNull
  public SearchedStationItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchedStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchedStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_searched_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchedStationBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the error can ever name is station.
    missingId: {
      id = R.id.station;
      TextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      // Casting the root to SearchedStationItemView fails with ClassCastException if the layout
      // root is a different class, separate from the missing-id error.
      return new ItemSearchedStationBinding((SearchedStationItemView) rootView, station);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
