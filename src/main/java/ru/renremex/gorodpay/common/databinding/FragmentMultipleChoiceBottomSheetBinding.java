/*
 * Binds the fragment_multiple_choice_bottom_sheet layout: a title, a close icon, a RecyclerView of
 * options and a GpbButton. inflate builds the tree from the layout and passes the root to bind,
 * which checks the four children in a fixed order and throws, naming the first absent id, before
 * any binding exists. The resulting object is immutable and exposes the views as public final
 * fields plus the root through getRoot.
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

public final class FragmentMultipleChoiceBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final GpbButton multipleSelectionButton;

  /**
   * Only the RecyclerView is held here; its adapter and items are not set by this class.
   */
  @NonNull
  public final RecyclerView optionsRecycler;

  @NonNull
  public final TextView optionsTitle;

  private FragmentMultipleChoiceBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAction, @NonNull GpbButton multipleSelectionButton,
      @NonNull RecyclerView optionsRecycler, @NonNull TextView optionsTitle) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.multipleSelectionButton = multipleSelectionButton;
    this.optionsRecycler = optionsRecycler;
    this.optionsTitle = optionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleChoiceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static FragmentMultipleChoiceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; with attachToRoot true the
    // inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_multiple_choice_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleChoiceBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first failed lookup stops the rest; for example, if only options_recycler is absent,
      // close_action and multiple_selection_button are found, then the break leaves id equal to
      // R.id.options_recycler.
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.multiple_selection_button;
      GpbButton multipleSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (multipleSelectionButton == null) {
        break missingId;
      }

      id = R.id.options_recycler;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      id = R.id.options_title;
      TextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      // The cast ties bind to this layout's ConstraintLayout root; passing any other root type
      // throws ClassCastException.
      return new FragmentMultipleChoiceBottomSheetBinding((ConstraintLayout) rootView, closeAction,
          multipleSelectionButton, optionsRecycler, optionsTitle);
    }
    // Runs only after a break, with id holding the failed lookup, so the message reports exactly
    // one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
