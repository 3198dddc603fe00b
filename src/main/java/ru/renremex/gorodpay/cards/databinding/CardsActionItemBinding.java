/*
 * Gives typed access to the icon and the text of the cards_action_item layout, whose root is a
 * CardsActionItemView. inflate creates the view tree and delegates to bind. bind checks both
 * children in turn and either returns a binding with every field set or throws an exception naming
 * the first missing id.
 */
package ru.renremex.gorodpay.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.cards.R;
import ru.renremex.gorodpay.cards.presentation.cardsactionscreen.view.CardsActionItemView;

public final class CardsActionItemBinding implements ViewBinding {
  @NonNull
  private final CardsActionItemView rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionText;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private CardsActionItemBinding(@NonNull CardsActionItemView rootView,
      @NonNull ImageView actionIcon, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public CardsActionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams that fit that
    // parent while still returning the root view itself.
    View root = inflater.inflate(R.layout.cards_action_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsActionItemBinding bind(@NonNull View rootView) {
    // The first child that is not found ends up in the exception below, named by its id.
    int id;
    missingId: {
      // action_icon is checked before action_text, so with both missing the message names
      // action_icon.
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new CardsActionItemBinding((CardsActionItemView) rootView, actionIcon, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
