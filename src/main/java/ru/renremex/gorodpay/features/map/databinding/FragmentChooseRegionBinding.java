/*
 * Turns the region-choice layout into one object that holds its toolbar, search field, progress
 * bar, result list and empty-state view. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every required child by id, stops at the first one that is absent,
 * and otherwise passes them all to the private constructor. No other state is kept, so once bind
 * returns, every public field points at a view in that single tree.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.renremex.gorodpay.coreui.databinding.SimpleToolbarBinding;
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.recycler.VFEPaddingRecyclerView;
import ru.renremex.gorodpay.features.map.R;

/**
 * Instances exist only through bind, so every field below is non-null: bind returns nothing until
 * each lookup has succeeded.
 */
public final class FragmentChooseRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included toolbar rather than the toolbar view itself, so its
   * children are reached through that object.
   */
  @NonNull
  public final SimpleToolbarBinding chooseRegionToolbar;

  @NonNull
  public final EmptyErrorStateView searchRegionEmpty;

  @NonNull
  public final ProgressBar searchRegionProgress;

  @NonNull
  public final VFEPaddingRecyclerView searchRegionRecycler;

  @NonNull
  public final TextInputEditText searchRegionText;

  private FragmentChooseRegionBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleToolbarBinding chooseRegionToolbar,
      @NonNull EmptyErrorStateView searchRegionEmpty, @NonNull ProgressBar searchRegionProgress,
      @NonNull VFEPaddingRecyclerView searchRegionRecycler,
      @NonNull TextInputEditText searchRegionText) {
    this.rootView = rootView;
    this.chooseRegionToolbar = chooseRegionToolbar;
    this.searchRegionEmpty = searchRegionEmpty;
    this.searchRegionProgress = searchRegionProgress;
    this.searchRegionRecycler = searchRegionRecycler;
    this.searchRegionText = searchRegionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was given to bind, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentChooseRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so the inflater returns the
    // layout root itself, which bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_choose_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseRegionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.choose_region_toolbar;
      View chooseRegionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chooseRegionToolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_chooseRegionToolbar = SimpleToolbarBinding.bind(chooseRegionToolbar);

      id = R.id.search_region_empty;
      EmptyErrorStateView searchRegionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchRegionEmpty == null) {
        break missingId;
      }

      id = R.id.search_region_progress;
      ProgressBar searchRegionProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchRegionProgress == null) {
        break missingId;
      }

      id = R.id.search_region_recycler;
      VFEPaddingRecyclerView searchRegionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRegionRecycler == null) {
        break missingId;
      }

      id = R.id.search_region_text;
      TextInputEditText searchRegionText = ViewBindings.findChildViewById(rootView, id);
      if (searchRegionText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and it runs only after all five
      // lookups have passed.
      return new FragmentChooseRegionBinding((LinearLayout) rootView, binding_chooseRegionToolbar,
          searchRegionEmpty, searchRegionProgress, searchRegionRecycler, searchRegionText);
    }
    // Reached only through a break, with id still holding the failed lookup. Because the lookups
    // run in a fixed order, a layout that has the toolbar but lacks search_region_progress
    // produces a message naming the progress bar's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
