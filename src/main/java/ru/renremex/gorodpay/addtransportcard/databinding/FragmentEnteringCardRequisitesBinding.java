/*
 * Binds the fragment_entering_card_requisites layout. Its FrameLayout root holds a
 * card-number input section, a GpbFullScreenMessageView, a title, a toolbar and an action button.
 * Both inflate overloads end in bind, which resolves the seven children by id in a fixed order and
 * builds the binding only when all of them exist. The first absent id is turned into its resource
 * name and thrown as a NullPointerException. Fields are final and set once in the private
 * constructor, so a binding always points at the views of the tree it was made from.
 */
package ru.renremex.gorodpay.addtransportcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.renremex.gorodpay.addtransportcard.R;
import ru.renremex.gorodpay.coreui.view.button.GpbKeyboardButton;
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageView;

public final class FragmentEnteringCardRequisitesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GpbKeyboardButton actionButton;

  /**
   * The edit text and its TextInputLayout are found separately by their own ids, so both ids must
   * be present in the layout.
   */
  @NonNull
  public final TextInputEditText cardNumberInputEditText;

  @NonNull
  public final TextInputLayout cardNumberInputLayout;

  @NonNull
  public final ConstraintLayout enteringRequisitesGroup;

  @NonNull
  public final GpbFullScreenMessageView loadingGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentEnteringCardRequisitesBinding(@NonNull FrameLayout rootView,
      @NonNull GpbKeyboardButton actionButton,
      @NonNull TextInputEditText cardNumberInputEditText,
      @NonNull TextInputLayout cardNumberInputLayout,
      @NonNull ConstraintLayout enteringRequisitesGroup,
      @NonNull GpbFullScreenMessageView loadingGroup, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardNumberInputEditText = cardNumberInputEditText;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.enteringRequisitesGroup = enteringRequisitesGroup;
    this.loadingGroup = loadingGroup;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnteringCardRequisitesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, so a given parent supplies only layout params. The manual addView
   * then requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentEnteringCardRequisitesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_entering_card_requisites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnteringCardRequisitesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // If only title is absent, the five earlier lookups succeed, the exception names R.id.title,
    // and toolbar is never searched.
    missingId: {
      id = R.id.action_button;
      GpbKeyboardButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.card_number_input_edit_text;
      TextInputEditText cardNumberInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputEditText == null) {
        break missingId;
      }

      id = R.id.card_number_input_layout;
      TextInputLayout cardNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.entering_requisites_group;
      ConstraintLayout enteringRequisitesGroup = ViewBindings.findChildViewById(rootView, id);
      if (enteringRequisitesGroup == null) {
        break missingId;
      }

      id = R.id.loading_group;
      GpbFullScreenMessageView loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens last, so a root of another type throws
      // ClassCastException only after all seven children were found.
      return new FragmentEnteringCardRequisitesBinding((FrameLayout) rootView, actionButton,
          cardNumberInputEditText, cardNumberInputLayout, enteringRequisitesGroup, loadingGroup,
          title, toolbar);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/toolbar, which
    // points straight at the layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
