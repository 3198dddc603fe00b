/*
 * Binds item_decoration_item, whose root is a DecoratorItemView holding one required child,
 * decoration_view. inflate inflates the layout without attaching it, adds it to a parent only on
 * request, and passes the root to bind. bind looks up the child, then casts the root.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;
import ru.renremex.gorodpay.trainticket.presentation.view.DecoratorItemView;

public final class ItemDecorationItemBinding implements ViewBinding {
  @NonNull
  private final DecoratorItemView rootView;

  @NonNull
  public final View decorationView;

  private ItemDecorationItemBinding(@NonNull DecoratorItemView rootView,
      @NonNull View decorationView) {
    this.rootView = rootView;
    this.decorationView = decorationView;
  }

  @Override
  @NonNull
  public DecoratorItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived LayoutParams, and attaching is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind casts. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_decoration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationItemBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the id is used directly, and a miss throws
    // with its resource name.
    View decorationView = ViewBindings.findChildViewById(rootView, R.id.decoration_view);
    if (decorationView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.decoration_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the child check, so a root that is not a DecoratorItemView fails with
    // ClassCastException, not with the missing-view error.
    return new ItemDecorationItemBinding((DecoratorItemView) rootView, decorationView);
  }
}
