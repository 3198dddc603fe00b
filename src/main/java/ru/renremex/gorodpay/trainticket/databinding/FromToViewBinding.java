/*
 * Binds the five children of from_to_view, whose content is inflated straight into a parent the
 * caller supplies. inflate attaches the layout to that parent and then binds against the parent
 * itself, so getRoot returns the parent rather than a view from the layout. bind checks each id in
 * order and throws a NullPointerException naming the first one not found.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;

public final class FromToViewBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever container the children were inflated into or bound
   * from.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton arrows;

  @NonNull
  public final LinearLayout fromContainer;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final LinearLayout toContainer;

  @NonNull
  public final TextView toText;

  private FromToViewBinding(@NonNull View rootView, @NonNull ImageButton arrows,
      @NonNull LinearLayout fromContainer, @NonNull TextView fromText,
      @NonNull LinearLayout toContainer, @NonNull TextView toText) {
    this.rootView = rootView;
    this.arrows = arrows;
    this.fromContainer = fromContainer;
    this.fromText = fromText;
    this.toContainer = toContainer;
    this.toText = toText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FromToViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here, before
    // the inflater runs, with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout and returns parent,
    // which is why the lookup starts from parent.
    inflater.inflate(R.layout.from_to_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FromToViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // After a break, id holds the failing lookup. For example, with only to_text absent, the four
    // earlier lookups succeed and the message names to_text.
    missingId: {
      id = R.id.arrows;
      ImageButton arrows = ViewBindings.findChildViewById(rootView, id);
      if (arrows == null) {
        break missingId;
      }

      id = R.id.from_container;
      LinearLayout fromContainer = ViewBindings.findChildViewById(rootView, id);
      if (fromContainer == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.to_container;
      LinearLayout toContainer = ViewBindings.findChildViewById(rootView, id);
      if (toContainer == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      return new FromToViewBinding(rootView, arrows, fromContainer, fromText, toContainer, toText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
