/*
 * Binds the layout_details_rides_count_item layout: a LinearLayout root with four bus, metro,
 * train and troll pairs, each a count TextView with an ImageView. bind resolves the eight children
 * in a fixed order, count before image within each pair, and builds the binding only when every
 * one is found. A gap stops the search and throws a NullPointerException naming that id.
 */
package ru.renremex.gorodpay.cards.databinding;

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

import ru.renremex.gorodpay.cards.R;

public final class LayoutDetailsRidesCountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields come in count/image pairs per transport kind. A layout that drops any of the eight
   * ids cannot be bound at all.
   */
  @NonNull
  public final TextView busCount;

  @NonNull
  public final ImageView busImage;

  @NonNull
  public final TextView metroCount;

  @NonNull
  public final ImageView metroImage;

  @NonNull
  public final TextView trainCount;

  @NonNull
  public final ImageView trainImage;

  @NonNull
  public final TextView trollCount;

  @NonNull
  public final ImageView trollImage;

  private LayoutDetailsRidesCountItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView busCount, @NonNull ImageView busImage, @NonNull TextView metroCount,
      @NonNull ImageView metroImage, @NonNull TextView trainCount, @NonNull ImageView trainImage,
      @NonNull TextView trollCount, @NonNull ImageView trollImage) {
    this.rootView = rootView;
    this.busCount = busCount;
    this.busImage = busImage;
    this.metroCount = metroCount;
    this.metroImage = metroImage;
    this.trainCount = trainCount;
    this.trainImage = trainImage;
    this.trollCount = trollCount;
    this.trollImage = trollImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsRidesCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach false lets a given parent supply layout params without the view being added twice. With
   * attachToParent true, a null parent fails in addView.
   */
  @NonNull
  public static LayoutDetailsRidesCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_details_rides_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsRidesCountItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // Search order is bus, metro, train, troll. If both metro_image and train_count are absent,
    // busCount, busImage and metroCount are found and the break happens at metro_image.
    // train_count is never looked up, so only metro_image appears in the message.
    missingId: {
      id = R.id.bus_count;
      TextView busCount = ViewBindings.findChildViewById(rootView, id);
      if (busCount == null) {
        break missingId;
      }

      id = R.id.bus_image;
      ImageView busImage = ViewBindings.findChildViewById(rootView, id);
      if (busImage == null) {
        break missingId;
      }

      id = R.id.metro_count;
      TextView metroCount = ViewBindings.findChildViewById(rootView, id);
      if (metroCount == null) {
        break missingId;
      }

      id = R.id.metro_image;
      ImageView metroImage = ViewBindings.findChildViewById(rootView, id);
      if (metroImage == null) {
        break missingId;
      }

      id = R.id.train_count;
      TextView trainCount = ViewBindings.findChildViewById(rootView, id);
      if (trainCount == null) {
        break missingId;
      }

      id = R.id.train_image;
      ImageView trainImage = ViewBindings.findChildViewById(rootView, id);
      if (trainImage == null) {
        break missingId;
      }

      id = R.id.troll_count;
      TextView trollCount = ViewBindings.findChildViewById(rootView, id);
      if (trollCount == null) {
        break missingId;
      }

      id = R.id.troll_image;
      ImageView trollImage = ViewBindings.findChildViewById(rootView, id);
      if (trollImage == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last step, so a different root type throws
      // ClassCastException only after all eight lookups pass.
      return new LayoutDetailsRidesCountItemBinding((LinearLayout) rootView, busCount, busImage,
          metroCount, metroImage, trainCount, trainImage, trollCount, trollImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
