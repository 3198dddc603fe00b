/*
 * Binds one item_route_chip layout, whose root is a ConstraintLayout, to typed fields for its chip
 * image and two text views. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each child by id and either returns a complete binding or throws. bind can also
 * wrap a tree that was inflated elsewhere, as long as it holds the same ids. All references are
 * set once in the private constructor and never change afterwards.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;

public final class ItemRouteChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mapRouteChipImage;

  /**
   * This is not a separate child. bind assigns the root view itself here, so this is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mapRouteChipLayout;

  @NonNull
  public final AppCompatTextView mapRouteChipText;

  @NonNull
  public final AppCompatTextView mapRouteChipTextName;

  private ItemRouteChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mapRouteChipImage, @NonNull ConstraintLayout mapRouteChipLayout,
      @NonNull AppCompatTextView mapRouteChipText,
      @NonNull AppCompatTextView mapRouteChipTextName) {
    this.rootView = rootView;
    this.mapRouteChipImage = mapRouteChipImage;
    this.mapRouteChipLayout = mapRouteChipLayout;
    this.mapRouteChipText = mapRouteChipText;
    this.mapRouteChipTextName = mapRouteChipTextName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteChipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container, and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params. Attaching
    // happens on the next line, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_route_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteChipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. If a view is missing, the break leaves id naming
    // the first absent view, in the order written here.
    missingId: {
      id = R.id.map_route_chip_image;
      AppCompatImageView mapRouteChipImage = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteChipImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type ends in ClassCastException,
      // not in the missing-view exception below.
      ConstraintLayout mapRouteChipLayout = (ConstraintLayout) rootView;

      id = R.id.map_route_chip_text;
      AppCompatTextView mapRouteChipText = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteChipText == null) {
        break missingId;
      }

      id = R.id.map_route_chip_text_name;
      AppCompatTextView mapRouteChipTextName = ViewBindings.findChildViewById(rootView, id);
      if (mapRouteChipTextName == null) {
        break missingId;
      }

      return new ItemRouteChipBinding((ConstraintLayout) rootView, mapRouteChipImage,
          mapRouteChipLayout, mapRouteChipText, mapRouteChipTextName);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, so a
    // partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
