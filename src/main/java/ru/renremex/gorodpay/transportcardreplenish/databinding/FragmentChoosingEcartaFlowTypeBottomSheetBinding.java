/*
 * Wraps the bottom sheet for choosing a flow type, exposing a ConstraintLayout root, a close icon,
 * a RecyclerView of flow types, a ProgressBar loader, a title and a plain View called upper.
 * inflate builds the tree from R.layout.fragment_choosing_ecarta_flow_type_bottom_sheet and always
 * ends in bind. bind resolves the five children in a fixed order and either returns a fully
 * populated binding or throws naming the first id it could not find.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.transportcardreplenish.R;

public final class FragmentChoosingEcartaFlowTypeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView flowTypesRecyclerView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries this id.
   */
  @NonNull
  public final View upper;

  private FragmentChoosingEcartaFlowTypeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView flowTypesRecyclerView,
      @NonNull ProgressBar loader, @NonNull TextView title, @NonNull View upper) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.flowTypesRecyclerView = flowTypesRecyclerView;
    this.loader = loader;
    this.title = title;
    this.upper = upper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes get no LayoutParams from a parent at
   * inflate time.
   */
  @NonNull
  public static FragmentChoosingEcartaFlowTypeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosingEcartaFlowTypeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand, so the root is always inflated the same way;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choosing_ecarta_flow_type_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosingEcartaFlowTypeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the first missing id; if
    // close_icon is present but flow_types_recycler_view is not, the search stops there and
    // loader, title and upper are never looked up.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.flow_types_recycler_view;
      RecyclerView flowTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flowTypesRecyclerView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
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

      // The root cast to ConstraintLayout happens only after all lookups have succeeded.
      return new FragmentChoosingEcartaFlowTypeBottomSheetBinding((ConstraintLayout) rootView,
          closeIcon, flowTypesRecyclerView, loader, title, upper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
