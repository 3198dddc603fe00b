/*
 * Binds one row of the item_option layout, whose root is an OptionItemView holding a check-box
 * image, an option image and a title. inflate builds the row and calls bind; bind finds the three
 * children in a fixed order and either returns a binding with all fields set or throws naming the
 * first missing id. getRoot returns the OptionItemView itself.
 */
package ru.renremex.gorodpay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.common.R;
import ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet.OptionItemView;

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final OptionItemView rootView;

  /**
   * Declared as a plain ImageView, so it has no checked state of its own, and nothing in this
   * binding tracks selection.
   */
  @NonNull
  public final ImageView optionCheckBox;

  @NonNull
  public final ImageView optionImage;

  @NonNull
  public final TextView optionTitle;

  private ItemOptionBinding(@NonNull OptionItemView rootView, @NonNull ImageView optionCheckBox,
      @NonNull ImageView optionImage, @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.optionCheckBox = optionCheckBox;
    this.optionImage = optionImage;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public OptionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching calls parent.addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the OptionItemView root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With option_image and option_title both absent, option_check_box is found, the break comes
      // at option_image, and option_title is never looked up.
      id = R.id.option_check_box;
      ImageView optionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckBox == null) {
        break missingId;
      }

      id = R.id.option_image;
      ImageView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // The cast requires the row root to be an OptionItemView; any other view type throws
      // ClassCastException.
      return new ItemOptionBinding((OptionItemView) rootView, optionCheckBox, optionImage,
          optionTitle);
    }
    // Turns the failed id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
