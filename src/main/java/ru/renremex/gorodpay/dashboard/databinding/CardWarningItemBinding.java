/*
 * Binds a warning row whose root is a CardWarningItemView holding a button text, an icon and a
 * message text. inflate creates the root without attaching it, optionally adds it to parent, and
 * then bind resolves the three children. The same bind is reused by
 * CardWarningItemWithPaymentBinding on a child view it finds.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.CardWarningItemView;

public final class CardWarningItemBinding implements ViewBinding {
  @NonNull
  private final CardWarningItemView rootView;

  @NonNull
  public final TextView cardWarningButton;

  @NonNull
  public final ImageView cardWarningIcon;

  @NonNull
  public final TextView cardWarningText;

  private CardWarningItemBinding(@NonNull CardWarningItemView rootView,
      @NonNull TextView cardWarningButton, @NonNull ImageView cardWarningIcon,
      @NonNull TextView cardWarningText) {
    this.rootView = rootView;
    this.cardWarningButton = cardWarningButton;
    this.cardWarningIcon = cardWarningIcon;
    this.cardWarningText = cardWarningText;
  }

  @Override
  @NonNull
  public CardWarningItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_warning_item, parent, false);
    // Passing attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWarningItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id holding the failing resource, so the message
    // names the first missing view in button, icon, text order.
    missingId: {
      id = R.id.card_warning_button;
      TextView cardWarningButton = ViewBindings.findChildViewById(rootView, id);
      if (cardWarningButton == null) {
        break missingId;
      }

      id = R.id.card_warning_icon;
      ImageView cardWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardWarningIcon == null) {
        break missingId;
      }

      id = R.id.card_warning_text;
      TextView cardWarningText = ViewBindings.findChildViewById(rootView, id);
      if (cardWarningText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CardWarningItemView, even when
      // all three children were found.
      return new CardWarningItemBinding((CardWarningItemView) rootView, cardWarningButton,
          cardWarningIcon, cardWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
