/*
 * Binds the unlimited-item row of a card summary: an expire date, a name and a product icon. As
 * with the money item, inflate places the layout's views into the supplied parent and binds that
 * parent as the root, so the caller's container becomes rootView. bind resolves the three children
 * in order and throws, naming the first missing id, if any lookup returns null.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;

public final class CardSummaryUnlimitedItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView unlimitedItemLayoutExpireDate;

  @NonNull
  public final TextView unlimitedItemLayoutName;

  @NonNull
  public final ImageView unlimitedItemLayoutProductIcon;

  private CardSummaryUnlimitedItemBinding(@NonNull View rootView,
      @NonNull TextView unlimitedItemLayoutExpireDate, @NonNull TextView unlimitedItemLayoutName,
      @NonNull ImageView unlimitedItemLayoutProductIcon) {
    this.rootView = rootView;
    this.unlimitedItemLayoutExpireDate = unlimitedItemLayoutExpireDate;
    this.unlimitedItemLayoutName = unlimitedItemLayoutName;
    this.unlimitedItemLayoutProductIcon = unlimitedItemLayoutProductIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws on a null parent even though the parameter is annotated non-null, since the layout has
   * nowhere else to go. The returned binding's getRoot is that parent.
   */
  @NonNull
  public static CardSummaryUnlimitedItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.card_summary_unlimited_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CardSummaryUnlimitedItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return and reaches the throw with id still set to the failed lookup.
    // For example, if only the name view is absent, id equals R.id.unlimited_item_layout_name when
    // the message is built.
    missingId: {
      id = R.id.unlimited_item_layout_expire_date;
      TextView unlimitedItemLayoutExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedItemLayoutExpireDate == null) {
        break missingId;
      }

      id = R.id.unlimited_item_layout_name;
      TextView unlimitedItemLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedItemLayoutName == null) {
        break missingId;
      }

      id = R.id.unlimited_item_layout_product_icon;
      ImageView unlimitedItemLayoutProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedItemLayoutProductIcon == null) {
        break missingId;
      }

      return new CardSummaryUnlimitedItemBinding(rootView, unlimitedItemLayoutExpireDate,
          unlimitedItemLayoutName, unlimitedItemLayoutProductIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
