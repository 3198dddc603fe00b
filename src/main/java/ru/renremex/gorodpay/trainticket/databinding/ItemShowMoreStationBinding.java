/*
 * Binds the item_show_more_station layout, a LinearLayout root with a DividerDotsView, an expand
 * icon and a station text view. bind looks up the three children in that order and constructs the
 * binding only if all of them exist. Otherwise it throws with the resource name of the first
 * missing id. Both inflate overloads produce the tree and always go through bind.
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
import ru.renremex.gorodpay.trainticket.presentation.view.DividerDotsView;

@SuppressWarnings("CheckReturnValue")
public final class ItemShowMoreStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerDotsView dividerDots;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView station;

  private ItemShowMoreStationBinding(@NonNull LinearLayout rootView,
      @NonNull DividerDotsView dividerDots, @NonNull ImageView expandIcon,
      @NonNull TextView station) {
    this.rootView = rootView;
    this.dividerDots = dividerDots;
    this.expandIcon = expandIcon;
    this.station = station;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowMoreStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowMoreStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView afterward means the returned binding always wraps
    // the item root, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_show_more_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowMoreStationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the throw, where id holds the last
    // id tried, for example expand_icon if the divider was found but the icon was not.
    missingId: {
      id = R.id.divider_dots;
      DividerDotsView dividerDots = ViewBindings.findChildViewById(rootView, id);
      if (dividerDots == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.station;
      TextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      return new ItemShowMoreStationBinding((LinearLayout) rootView, dividerDots, expandIcon,
          station);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
