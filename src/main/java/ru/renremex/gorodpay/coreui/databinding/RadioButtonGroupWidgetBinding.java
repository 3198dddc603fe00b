/*
 * Binds the radio_button_group_widget layout's RadioGroup and title TextView into typed fields.
 * inflate places the layout's views into a required parent, which then serves as the binding root.
 * bind looks up the group first and then the title, throwing an exception with the resource name
 * of the first one missing. No field changes after construction.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.R;

public final class RadioButtonGroupWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup radioButtonsGroupWidgetRadioGroup;

  @NonNull
  public final TextView radioButtonsGroupWidgetTitle;

  private RadioButtonGroupWidgetBinding(@NonNull View rootView,
      @NonNull RadioGroup radioButtonsGroupWidgetRadioGroup,
      @NonNull TextView radioButtonsGroupWidgetTitle) {
    this.rootView = rootView;
    this.radioButtonsGroupWidgetRadioGroup = radioButtonsGroupWidgetRadioGroup;
    this.radioButtonsGroupWidgetTitle = radioButtonsGroupWidgetTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonGroupWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this line is what rejects a null parent before
    // inflation into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so bind searches inside parent for
    // the group and title.
    inflater.inflate(R.layout.radio_button_group_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static RadioButtonGroupWidgetBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, only radio_buttons_group_widget_radio_group is reported, because
    // it is checked first and the block is left at once.
    missingId: {
      id = R.id.radio_buttons_group_widget_radio_group;
      RadioGroup radioButtonsGroupWidgetRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonsGroupWidgetRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio_buttons_group_widget_title;
      TextView radioButtonsGroupWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonsGroupWidgetTitle == null) {
        break missingId;
      }

      return new RadioButtonGroupWidgetBinding(rootView, radioButtonsGroupWidgetRadioGroup,
          radioButtonsGroupWidgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
