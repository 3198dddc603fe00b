/*
 * Wraps the favorites header layout, a LinearLayout root with a header TextView and a FrameLayout
 * add button, behind typed fields. The one-argument inflate delegates with no parent. The
 * three-argument one inflates, optionally adds the root to the parent, then calls bind, which
 * finds both children or throws with the name of the first missing id.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;

public final class FavoriteHeaderWithActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addButton;

  @NonNull
  public final TextView headerText;

  private FavoriteHeaderWithActionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addButton, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteHeaderWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteHeaderWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view, so attaching stays under this method's control; with attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.favorite_header_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteHeaderWithActionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_button;
      FrameLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is any other type fails
      // with ClassCastException.
      return new FavoriteHeaderWithActionBinding((LinearLayout) rootView, addButton, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
