/*
 * Holds the views of the current-tariff card inside a CurrentTariffItemView: caption, date, title
 * and text labels, an image and a ConstraintLayout guideline. inflate creates
 * item_troika_current_tariff, and bind looks up all six children in a fixed order before building
 * the holder. A caller therefore gets either every reference non-null or an exception. The root is
 * cast to CurrentTariffItemView, which ties this binding to layouts whose root is that view.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.transportcardreplenish.R;
import ru.renremex.gorodpay.transportcardreplenish.presentation.view.CurrentTariffItemView;

public final class ItemTroikaCurrentTariffBinding implements ViewBinding {
  @NonNull
  private final CurrentTariffItemView rootView;

  @NonNull
  public final TextView currentTariffCaption;

  @NonNull
  public final TextView currentTariffDate;

  @NonNull
  public final ImageView currentTariffImage;

  @NonNull
  public final TextView currentTariffText;

  @NonNull
  public final TextView currentTariffTitle;

  /**
   * The guideline is bound like any other child even though it only positions its siblings;
   * removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  private ItemTroikaCurrentTariffBinding(@NonNull CurrentTariffItemView rootView,
      @NonNull TextView currentTariffCaption, @NonNull TextView currentTariffDate,
      @NonNull ImageView currentTariffImage, @NonNull TextView currentTariffText,
      @NonNull TextView currentTariffTitle, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.currentTariffCaption = currentTariffCaption;
    this.currentTariffDate = currentTariffDate;
    this.currentTariffImage = currentTariffImage;
    this.currentTariffText = currentTariffText;
    this.currentTariffTitle = currentTariffTitle;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public CurrentTariffItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTroikaCurrentTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTroikaCurrentTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_troika_current_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTroikaCurrentTariffBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names exactly the first view
    // missing in the order caption, date, image, text, title, guideline; later views are not
    // searched.
    int id;
    missingId: {
      id = R.id.current_tariff_caption;
      TextView currentTariffCaption = ViewBindings.findChildViewById(rootView, id);
      if (currentTariffCaption == null) {
        break missingId;
      }

      id = R.id.current_tariff_date;
      TextView currentTariffDate = ViewBindings.findChildViewById(rootView, id);
      if (currentTariffDate == null) {
        break missingId;
      }

      id = R.id.current_tariff_image;
      ImageView currentTariffImage = ViewBindings.findChildViewById(rootView, id);
      if (currentTariffImage == null) {
        break missingId;
      }

      id = R.id.current_tariff_text;
      TextView currentTariffText = ViewBindings.findChildViewById(rootView, id);
      if (currentTariffText == null) {
        break missingId;
      }

      id = R.id.current_tariff_title;
      TextView currentTariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentTariffTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Example: if only current_tariff_date is absent, the caption lookup succeeds, the date
      // lookup breaks out, and the exception text ends with the resource name of
      // current_tariff_date; this constructor is never reached.
      return new ItemTroikaCurrentTariffBinding((CurrentTariffItemView) rootView,
          currentTariffCaption, currentTariffDate, currentTariffImage, currentTariffText,
          currentTariffTitle, guideline);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
