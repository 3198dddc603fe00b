/*
 * Binds the fragment_date_time_bottom_sheet layout under a ConstraintLayout root: cancel, done and
 * previous/next day ActionButtons, hour and minute NumberPickers, day and title texts, and three
 * divider views. inflate creates the root and hands it to bind. bind checks all eleven children in
 * declared order and throws NullPointerException naming the first absent one. Every field is final
 * and non-null once bind returns, so UI code can read the pickers and buttons without null checks.
 */
package ru.renremex.gorodpay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.common.R;
import ru.renremex.gorodpay.coreui.view.button.ActionButton;

public final class FragmentDateTimeBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ActionButton btnCancel;

  public final ActionButton btnDone;

  public final ActionButton btnNextDay;

  public final ActionButton btnPrevDay;

  /**
   * The three dividers are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  public final View divider;

  public final View divider2;

  public final View divider3;

  /**
   * Hour and minute pickers are exposed as raw NumberPicker. Their ranges and values are not set
   * here, so code using this binding has to configure them.
   */
  public final NumberPicker tpHours;

  public final NumberPicker tpMinutes;

  public final TextView tvDay;

  public final TextView tvTitle;

  private FragmentDateTimeBottomSheetBinding(ConstraintLayout rootView,
      ActionButton btnCancel, ActionButton btnDone,
      ActionButton btnNextDay, ActionButton btnPrevDay, View divider,
      View divider2, View divider3, NumberPicker tpHours,
      NumberPicker tpMinutes, TextView tvDay, TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnNextDay = btnNextDay;
    this.btnPrevDay = btnPrevDay;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.tpHours = tpHours;
    this.tpMinutes = tpMinutes;
    this.tvDay = tvDay;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout params from a container, so callers that add it to a
   * view later must supply them there.
   */
  public static FragmentDateTimeBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDateTimeBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_date_time_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDateTimeBottomSheetBinding bind(View rootView) {
    // id holds the view id that was being looked up when a required child was missing
    int id;
    // Even the dividers are required: a layout variant lacking divider3 throws here although the
    // divider carries no data.
    missingId: {
      id = R.id.btnCancel;
      ActionButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ActionButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnNextDay;
      ActionButton btnNextDay = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDay == null) {
        break missingId;
      }

      id = R.id.btnPrevDay;
      ActionButton btnPrevDay = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevDay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.tpHours;
      NumberPicker tpHours = ViewBindings.findChildViewById(rootView, id);
      if (tpHours == null) {
        break missingId;
      }

      id = R.id.tpMinutes;
      NumberPicker tpMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tpMinutes == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order follows the field declarations. Swapping two views of the same type, such
      // as tpHours and tpMinutes, would still compile but bind the wrong picker.
      return new FragmentDateTimeBottomSheetBinding((ConstraintLayout) rootView, btnCancel, btnDone,
          btnNextDay, btnPrevDay, divider, divider2, divider3, tpHours, tpMinutes, tvDay, tvTitle);
    }
    // id still holds the last id tried. For example, a missing tpMinutes reports the tpMinutes
    // resource name, meaning all earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
