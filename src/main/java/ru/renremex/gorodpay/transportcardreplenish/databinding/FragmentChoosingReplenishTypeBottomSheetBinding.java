/*
 * Wraps the bottom sheet for choosing a replenish type, exposing a ConstraintLayout root, a close
 * icon, a RecyclerView called tariffRecyclerView, a title and a plain View called upper. inflate
 * builds the tree from R.layout.fragment_choosing_replenish_type_bottom_sheet and then calls bind.
 * bind checks the four children in order and returns a binding only when all are found; otherwise
 * it throws with the resource name of the first missing one.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.transportcardreplenish.R;

public final class FragmentChoosingReplenishTypeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView tariffRecyclerView;

  @NonNull
  public final TextView title;

  /**
   * Held as a plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View upper;

  private FragmentChoosingReplenishTypeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView tariffRecyclerView,
      @NonNull TextView title, @NonNull View upper) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.tariffRecyclerView = tariffRecyclerView;
    this.title = title;
    this.upper = upper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosingReplenishTypeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching and then added to parent only on request, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentChoosingReplenishTypeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choosing_replenish_type_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosingReplenishTypeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break reports exactly the view that failed; e.g. a
    // layout without tariff_recycler_view yields a message with that resource name, and title and
    // upper go unchecked.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tariff_recycler_view;
      RecyclerView tariffRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tariffRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upper;
      View upper = ViewBindings.findChildViewById(rootView, id);
      if (upper == null) {
        break missingId;
      }

      // The cast comes last, after every lookup has passed.
      return new FragmentChoosingReplenishTypeBottomSheetBinding((ConstraintLayout) rootView,
          closeIcon, tariffRecyclerView, title, upper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
