/*
 * Binds the action_bottom_sheet_item layout to typed references. inflate loads the layout and
 * passes the root to bind, which looks up the icon and title children and returns a binding
 * holding them with the root. bind requires the root to be an ActionBottomSheetItemView with both
 * children present. A missing child raises NullPointerException naming its resource, so a layout
 * edit that drops or renames an id fails at bind time rather than later.
 */
package ru.renremex.gorodpay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.common.R;
import ru.renremex.gorodpay.common.presentation.actionbottomsheet.view.ActionBottomSheetItemView;

public final class ActionBottomSheetItemBinding implements ViewBinding {
  private final ActionBottomSheetItemView rootView;

  public final ImageView actionBottomSheetIcon;

  public final TextView actionBottomSheetTitle;

  private ActionBottomSheetItemBinding(ActionBottomSheetItemView rootView,
      ImageView actionBottomSheetIcon, TextView actionBottomSheetTitle) {
    this.rootView = rootView;
    this.actionBottomSheetIcon = actionBottomSheetIcon;
    this.actionBottomSheetTitle = actionBottomSheetTitle;
  }

  @Override
  public ActionBottomSheetItemView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container.
   */
  public static ActionBottomSheetItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionBottomSheetItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs.
    // Attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.action_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionBottomSheetItemBinding bind(View rootView) {
    // id holds the view id that was being looked up when a required child was missing
    int id;
    missingId: {
      id = R.id.action_bottom_sheet_icon;
      ImageView actionBottomSheetIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionBottomSheetIcon == null) {
        break missingId;
      }

      id = R.id.action_bottom_sheet_title;
      TextView actionBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBottomSheetTitle == null) {
        break missingId;
      }

      return new ActionBottomSheetItemBinding((ActionBottomSheetItemView) rootView,
          actionBottomSheetIcon, actionBottomSheetTitle);
    }
    // Reached only through break, with id still holding the lookup that returned null. For
    // example, if the title is absent, id is R.id.action_bottom_sheet_title and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
