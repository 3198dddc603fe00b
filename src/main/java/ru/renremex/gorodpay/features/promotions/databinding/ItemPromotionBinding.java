/*
 * Binds the one-view promotion item layout, whose root is a PromotionItemView. Inflation follows
 * the same steps as the screen binding: inflate without attaching, attach if asked, then bind.
 * Since there are no children to look up, bind only checks the root for null and casts it.
 */
package ru.renremex.gorodpay.features.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.features.promotions.R;
import ru.renremex.gorodpay.features.promotions.presentation.view.PromotionItemView;

public final class ItemPromotionBinding implements ViewBinding {
  private final PromotionItemView rootView;

  /**
   * This refers to the same view as rootView; the layout has no separate child for it.
   */
  public final PromotionItemView webViewPromotion;

  private ItemPromotionBinding(PromotionItemView rootView,
      PromotionItemView webViewPromotion) {
    this.rootView = rootView;
    this.webViewPromotion = webViewPromotion;
  }

  @Override
  public PromotionItemView getRoot() {
    return rootView;
  }

  public static ItemPromotionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPromotionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPromotionBinding bind(View rootView) {
    // Casting null does not throw, so without this check a null root would produce a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    PromotionItemView webViewPromotion = (PromotionItemView) rootView;

    return new ItemPromotionBinding((PromotionItemView) rootView, webViewPromotion);
  }
}
