/*
 * Binds the map search layout, rooted at a ConstraintLayout, to typed fields. These are a
 * TextView, an EmptyErrorStateView, a LinearLayout, a ProgressBar, a RecyclerView, and a Material
 * text field made of a TextInputEditText and its TextInputLayout. inflate produces the tree
 * without attaching it, adds it to the parent only when asked, and then calls bind. bind finds
 * seven children in a fixed order and builds the instance only if all of them exist; otherwise it
 * throws a NullPointerException naming the first missing id. No child is wrapped in a nested
 * binding, so every field is a plain view.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.features.map.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mapSearchCancelTextButton;

  /**
   * Because the field is typed as EmptyErrorStateView, the view carrying this id must be of that
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final EmptyErrorStateView mapSearchEmpty;

  @NonNull
  public final LinearLayout mapSearchIndicateOnMapButton;

  @NonNull
  public final ProgressBar mapSearchProgress;

  @NonNull
  public final RecyclerView mapSearchRecycler;

  /**
   * The edit text and the TextInputLayout are looked up separately by id. The search covers all
   * descendants of the root, so both ids must exist, whatever their nesting.
   */
  @NonNull
  public final TextInputEditText mapSearchText;

  @NonNull
  public final TextInputLayout mapSearchTextInputLayout;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mapSearchCancelTextButton, @NonNull EmptyErrorStateView mapSearchEmpty,
      @NonNull LinearLayout mapSearchIndicateOnMapButton, @NonNull ProgressBar mapSearchProgress,
      @NonNull RecyclerView mapSearchRecycler, @NonNull TextInputEditText mapSearchText,
      @NonNull TextInputLayout mapSearchTextInputLayout) {
    this.rootView = rootView;
    this.mapSearchCancelTextButton = mapSearchCancelTextButton;
    this.mapSearchEmpty = mapSearchEmpty;
    this.mapSearchIndicateOnMapButton = mapSearchIndicateOnMapButton;
    this.mapSearchProgress = mapSearchProgress;
    this.mapSearchRecycler = mapSearchRecycler;
    this.mapSearchText = mapSearchText;
    this.mapSearchTextInputLayout = mapSearchTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout parameters, so
    // the root's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the ConstraintLayout root, not the
    // parent, and bind's final cast holds.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order follows field order. The first absent id in this sequence is the one
      // reported, even if later ids are missing too.
      id = R.id.map_search_cancel_text_button;
      TextView mapSearchCancelTextButton = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchCancelTextButton == null) {
        break missingId;
      }

      id = R.id.map_search_empty;
      EmptyErrorStateView mapSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchEmpty == null) {
        break missingId;
      }

      id = R.id.map_search_indicate_on_map_button;
      LinearLayout mapSearchIndicateOnMapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchIndicateOnMapButton == null) {
        break missingId;
      }

      id = R.id.map_search_progress;
      ProgressBar mapSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchProgress == null) {
        break missingId;
      }

      id = R.id.map_search_recycler;
      RecyclerView mapSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchRecycler == null) {
        break missingId;
      }

      id = R.id.map_search_text;
      TextInputEditText mapSearchText = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchText == null) {
        break missingId;
      }

      id = R.id.map_search_text_input_layout;
      TextInputLayout mapSearchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchTextInputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type surfaces as
      // ClassCastException only when every child has been found.
      return new FragmentSearchBinding((ConstraintLayout) rootView, mapSearchCancelTextButton,
          mapSearchEmpty, mapSearchIndicateOnMapButton, mapSearchProgress, mapSearchRecycler,
          mapSearchText, mapSearchTextInputLayout);
    }
    // For example, if the progress bar is missing, the lookups for the text button, empty view and
    // LinearLayout succeed and id is left at map_search_progress. The message then ends with
    // ":id/map_search_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
