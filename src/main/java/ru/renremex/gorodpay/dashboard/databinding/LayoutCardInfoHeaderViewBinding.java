/*
 * Binds layout_card_info_header_view, a ConstraintLayout, to eight children: text views for
 * attention text, balance, description, name and cardTkNumber, the card image, the lockCardCover
 * frame and the lockIconGpb image. The static inflate overloads build the hierarchy and pass it to
 * bind, which resolves each ID in sequence, casts the root and constructs the binding through the
 * private constructor. A binding therefore exists only when all eight views are present; otherwise
 * bind throws, naming the first missing ID. All fields are final, so a binding keeps pointing at
 * the views found during bind.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;

public final class LayoutCardInfoHeaderViewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TextView cardBalance;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardTkNumber;

  @NonNull
  public final FrameLayout lockCardCover;

  @NonNull
  public final ImageView lockIconGpb;

  private LayoutCardInfoHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attentionText, @NonNull TextView cardBalance,
      @NonNull TextView cardDescription, @NonNull ImageView cardImage, @NonNull TextView cardName,
      @NonNull TextView cardTkNumber, @NonNull FrameLayout lockCardCover,
      @NonNull ImageView lockIconGpb) {
    this.rootView = rootView;
    this.attentionText = attentionText;
    this.cardBalance = cardBalance;
    this.cardDescription = cardDescription;
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.cardTkNumber = cardTkNumber;
    this.lockCardCover = lockCardCover;
    this.lockIconGpb = lockIconGpb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardInfoHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy without parent layout params; the caller is responsible for
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardInfoHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the parent only supplies layout params. addView below
    // attaches it when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_info_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardInfoHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Each step reassigns id before searching. For a layout that contains attention_text through
      // card_image but lacks card_name, the block breaks with id equal to card_name, and the last
      // three IDs are never looked up.
      id = R.id.attention_text;
      TextView attentionText = ViewBindings.findChildViewById(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.card_balance;
      TextView cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_tk_number;
      TextView cardTkNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardTkNumber == null) {
        break missingId;
      }

      id = R.id.lock_card_cover;
      FrameLayout lockCardCover = ViewBindings.findChildViewById(rootView, id);
      if (lockCardCover == null) {
        break missingId;
      }

      id = R.id.lock_icon_gpb;
      ImageView lockIconGpb = ViewBindings.findChildViewById(rootView, id);
      if (lockIconGpb == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException.
      return new LayoutCardInfoHeaderViewBinding((ConstraintLayout) rootView, attentionText,
          cardBalance, cardDescription, cardImage, cardName, cardTkNumber, lockCardCover,
          lockIconGpb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
