/*
 * Binds the map search button layout, whose LinearLayout root doubles as the button container and
 * holds one required text view. Both inflate overloads end in bind, which casts the root and looks
 * up that text child before returning a binding with the container and text fields set.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;

public final class LayoutSearchMapButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the private root refer to the same object, as bind passes the cast root for
   * both.
   */
  @NonNull
  public final LinearLayout mapSearchButtonContainer;

  @NonNull
  public final TextView searchViewText;

  private LayoutSearchMapButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mapSearchButtonContainer, @NonNull TextView searchViewText) {
    this.rootView = rootView;
    this.mapSearchButtonContainer = mapSearchButtonContainer;
    this.searchViewText = searchViewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchMapButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchMapButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_search_map_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchMapButtonBinding bind(@NonNull View rootView) {
    // The root view itself is the button container.
    LinearLayout mapSearchButtonContainer = (LinearLayout) rootView;

    // The container needs no lookup, so this is the only search. Failure throws at once, with no
    // labelled block to break out of.
    int id = R.id.search_view_text;
    TextView searchViewText = ViewBindings.findChildViewById(rootView, id);
    if (searchViewText == null) {
      // Resolves the text view id to its full resource name so the message names the absent child.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout has already thrown ClassCastException at the first cast,
    // before the text lookup.
    return new LayoutSearchMapButtonBinding((LinearLayout) rootView, mapSearchButtonContainer,
        searchViewText);
  }
}
