/*
 * Binds the fragment_advertisement_popup_screen layout to typed references for its action button,
 * close icon, info text, background image and title under a ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves each child by id in turn. It throws NullPointerException
 * naming the first id not found, so callers get either a binding with all five children non-null
 * or an exception.
 */
package ru.renremex.gorodpay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.renremex.gorodpay.common.R;

public final class FragmentAdvertisementPopupScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public final ImageView closeIcon;

  public final TextView infoText;

  public final ImageView promoBackground;

  public final TextView title;

  private FragmentAdvertisementPopupScreenBinding(ConstraintLayout rootView,
      MaterialButton actionButton, ImageView closeIcon,
      TextView infoText, ImageView promoBackground, TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
    this.infoText = infoText;
    this.promoBackground = promoBackground;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAdvertisementPopupScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAdvertisementPopupScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so bind receives the inflated root rather than the
    // parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_advertisement_popup_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAdvertisementPopupScreenBinding bind(View rootView) {
    // id holds the view id that was being looked up when a required child was missing
    int id;
    // The labelled block lets every failed lookup jump to one shared error path below, with id
    // recording which child was missing.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.promo_background;
      ImageView promoBackground = ViewBindings.findChildViewById(rootView, id);
      if (promoBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentAdvertisementPopupScreenBinding((ConstraintLayout) rootView, actionButton,
          closeIcon, infoText, promoBackground, title);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // close icon yields a message ending in the close_icon entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
