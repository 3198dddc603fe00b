/*
 * Holds typed references to the views of the fragment_gpb_confirm_bottom_sheet layout: a title, a
 * subtitle, a close icon, three ActionButtons and a nested SbpButtonBinding. Callers either use
 * inflate, which inflates the layout and hands its root to bind, or call bind on a view already
 * inflated from that layout. bind looks up every required child by id and either builds the
 * binding or throws, so a returned instance never has a null field. getRoot returns the
 * ConstraintLayout that the caller puts on screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.common.R;
import ru.renremex.gorodpay.coreui.databinding.SbpButtonBinding;
import ru.renremex.gorodpay.coreui.view.button.ActionButton;

public final class FragmentGpbConfirmBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton actionNegativeSecondary;

  @NonNull
  public final ActionButton actionNegativeSecondaryLight;

  @NonNull
  public final ActionButton actionPositivePrimary;

  /**
   * Unlike the other fields this is a binding, not a view: bind wraps the found
   * action_positive_sbp view with SbpButtonBinding.bind, so callers reach that included layout's
   * children through it.
   */
  @NonNull
  public final SbpButtonBinding actionPositiveSbp;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and it passes in only views already
   * checked for null.
   */
  private FragmentGpbConfirmBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton actionNegativeSecondary,
      @NonNull ActionButton actionNegativeSecondaryLight,
      @NonNull ActionButton actionPositivePrimary, @NonNull SbpButtonBinding actionPositiveSbp,
      @NonNull ImageView closeAction, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionNegativeSecondary = actionNegativeSecondary;
    this.actionNegativeSecondaryLight = actionNegativeSecondaryLight;
    this.actionPositivePrimary = actionPositivePrimary;
    this.actionPositiveSbp = actionPositiveSbp;
    this.closeAction = closeAction;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpbConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, because addView is called on it; the
   * one-argument overload passes a null parent and leaves the root unattached.
   */
  @NonNull
  public static FragmentGpbConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true the inflater returns
    // the parent instead of the layout root, and bind needs the layout root; passing parent still
    // lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.fragment_gpb_confirm_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpbConfirmBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is reassigned before each one; if close_action and
      // title are both absent, the first four checks pass, the break comes at close_action, and id
      // still holds R.id.close_action.
      id = R.id.action_negative_secondary;
      ActionButton actionNegativeSecondary = ViewBindings.findChildViewById(rootView, id);
      if (actionNegativeSecondary == null) {
        break missingId;
      }

      id = R.id.action_negative_secondary_light;
      ActionButton actionNegativeSecondaryLight = ViewBindings.findChildViewById(rootView, id);
      if (actionNegativeSecondaryLight == null) {
        break missingId;
      }

      id = R.id.action_positive_primary;
      ActionButton actionPositivePrimary = ViewBindings.findChildViewById(rootView, id);
      if (actionPositivePrimary == null) {
        break missingId;
      }

      id = R.id.action_positive_sbp;
      View actionPositiveSbp = ViewBindings.findChildViewById(rootView, id);
      if (actionPositiveSbp == null) {
        break missingId;
      }
      // The included view is null-checked before SbpButtonBinding.bind runs, so a missing include
      // is reported here as action_positive_sbp.
      SbpButtonBinding binding_actionPositiveSbp = SbpButtonBinding.bind(actionPositiveSbp);

      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentGpbConfirmBottomSheetBinding((ConstraintLayout) rootView,
          actionNegativeSecondary, actionNegativeSecondaryLight, actionPositivePrimary,
          binding_actionPositiveSbp, closeAction, subtitle, title);
    }
    // Reached only through a break; converts the numeric id to its resource name so the exception
    // message names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
