/*
 * Binds the item_show_dispatched_trains layout, a ShowDispatchedTrainsItemView root holding one
 * AppCompatTextView. inflate always inflates without attaching, optionally adds the result to the
 * parent and passes it to bind. bind resolves the text view by id or throws, naming its resource.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;
import ru.renremex.gorodpay.trainticket.presentation.timetable.items.ShowDispatchedTrainsItemView;

@SuppressWarnings("CheckReturnValue")
public final class ItemShowDispatchedTrainsBinding implements ViewBinding {
  @NonNull
  private final ShowDispatchedTrainsItemView rootView;

  /**
   * Typed as AppCompatTextView, so a view with this id that is of another class would fail in bind
   * with ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatTextView showDispatchedTrains;

  private ItemShowDispatchedTrainsBinding(@NonNull ShowDispatchedTrainsItemView rootView,
      @NonNull AppCompatTextView showDispatchedTrains) {
    this.rootView = rootView;
    this.showDispatchedTrains = showDispatchedTrains;
  }

  @Override
  @NonNull
  public ShowDispatchedTrainsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowDispatchedTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowDispatchedTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_dispatched_trains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowDispatchedTrainsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the throw below can report which resource was not found.
      id = R.id.show_dispatched_trains;
      AppCompatTextView showDispatchedTrains = ViewBindings.findChildViewById(rootView, id);
      if (showDispatchedTrains == null) {
        break missingId;
      }

      // The root is cast, not looked up, since it is the item view itself.
      return new ItemShowDispatchedTrainsBinding((ShowDispatchedTrainsItemView) rootView,
          showDispatchedTrains);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
