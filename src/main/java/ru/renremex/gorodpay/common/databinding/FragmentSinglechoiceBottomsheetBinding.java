/*
 * Binds the fragment_singlechoice_bottomsheet layout: a title, a close icon, a RecyclerView of
 * cases and a GpbButton under a ConstraintLayout. inflate creates the view tree and calls bind;
 * bind resolves the four children by id, stops at the first one missing and throws with its
 * resource name, and otherwise returns a binding whose fields are all set. Callers then use the
 * public fields and getRoot.
 */
package ru.renremex.gorodpay.common.databinding;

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

import ru.renremex.gorodpay.common.R;
import ru.renremex.gorodpay.coreui.view.button.GpbButton;

public final class FragmentSinglechoiceBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView casesRecycler;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final GpbButton singleSelectionButton;

  @NonNull
  public final TextView title;

  private FragmentSinglechoiceBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView casesRecycler, @NonNull ImageView closeAction,
      @NonNull GpbButton singleSelectionButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.casesRecycler = casesRecycler;
    this.closeAction = closeAction;
    this.singleSelectionButton = singleSelectionButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinglechoiceBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, as addView is called on it directly.
   */
  @NonNull
  public static FragmentSinglechoiceBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root even when a parent is given; the parent is
    // used only so the inflater can build layout params for it.
    View root = inflater.inflate(R.layout.fragment_singlechoice_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinglechoiceBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup; if title alone is missing, the three earlier lookups
      // succeed and id ends at R.id.title for the error message.
      id = R.id.cases_recycler;
      RecyclerView casesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (casesRecycler == null) {
        break missingId;
      }

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.single_selection_button;
      GpbButton singleSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectionButton == null) {
        break missingId;
      }

      // The lookup searches only under rootView, so the same title id in other layouts does not
      // clash with this one.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentSinglechoiceBottomsheetBinding((ConstraintLayout) rootView, casesRecycler,
          closeAction, singleSelectionButton, title);
    }
    // Converts the failing id to its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
