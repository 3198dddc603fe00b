/*
 * Binds the item_info_header layout, rooted at an InfoHeaderListItemView, to its image and title
 * children so callers can reach them as typed final fields. Inflation goes through the inflate
 * overloads into bind, which resolves each child ID in turn and constructs the binding only when
 * both are found. getRoot hands back the same root view that bind received.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.InfoHeaderListItemView;

public final class ItemInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final InfoHeaderListItemView rootView;

  @NonNull
  public final ImageView cardInfoImage;

  @NonNull
  public final TextView cardInfoTitle;

  private ItemInfoHeaderBinding(@NonNull InfoHeaderListItemView rootView,
      @NonNull ImageView cardInfoImage, @NonNull TextView cardInfoTitle) {
    this.rootView = rootView;
    this.cardInfoImage = cardInfoImage;
    this.cardInfoTitle = cardInfoTitle;
  }

  @Override
  @NonNull
  public InfoHeaderListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.card_info_image;
      ImageView cardInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoImage == null) {
        break missingId;
      }

      // Reached only after the image lookup succeeded. id now holds card_info_title, so a layout
      // with the image but no title produces a message naming card_info_title.
      id = R.id.card_info_title;
      TextView cardInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an InfoHeaderListItemView.
      return new ItemInfoHeaderBinding((InfoHeaderListItemView) rootView, cardInfoImage,
          cardInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
