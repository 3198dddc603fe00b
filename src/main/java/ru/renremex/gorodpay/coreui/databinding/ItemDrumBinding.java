/*
 * Binds the item_drum layout, a CardView holding an image and a text view, into one object with
 * typed fields. inflate builds the view tree and attaches it only on request, then hands the root
 * to bind. bind finds the two children or throws with the missing view's resource name. The root
 * is exposed twice, through getRoot and through drumItemContainer.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.R;

public final class ItemDrumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView: bind casts the root to CardView and passes it for both
   * constructor parameters.
   */
  @NonNull
  public final CardView drumItemContainer;

  @NonNull
  public final ImageView drumItemImage;

  @NonNull
  public final TextView drumItemText;

  private ItemDrumBinding(@NonNull CardView rootView, @NonNull CardView drumItemContainer,
      @NonNull ImageView drumItemImage, @NonNull TextView drumItemText) {
    this.rootView = rootView;
    this.drumItemContainer = drumItemContainer;
    this.drumItemImage = drumItemImage;
    this.drumItemText = drumItemText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the returned view is the layout root and not parent; a
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_drum, parent, false);
    // The root is added by hand only when asked, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrumBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException unless the root is a CardView, and it happens before any
    // child lookup.
    CardView rootView2 = (CardView) rootView;
    int id;
    missingId: {
      id = R.id.drum_item_image;
      ImageView drumItemImage = ViewBindings.findChildViewById(rootView, id);
      if (drumItemImage == null) {
        break missingId;
      }

      id = R.id.drum_item_text;
      TextView drumItemText = ViewBindings.findChildViewById(rootView, id);
      if (drumItemText == null) {
        break missingId;
      }

      return new ItemDrumBinding((CardView) rootView, rootView2, drumItemImage, drumItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
