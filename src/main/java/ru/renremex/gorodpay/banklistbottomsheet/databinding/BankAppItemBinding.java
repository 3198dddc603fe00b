/*
 * Holds typed references to the views of the bank_app_item layout: a CardView root, a TextView for
 * the bank app's name and an ImageView for its icon. Both inflate overloads end in bind, which
 * resolves each child once. After that, callers read the public fields with no further lookups.
 */
package ru.renremex.gorodpay.banklistbottomsheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.banklistbottomsheet.R;

/**
 * A view binding for ru.renremex.gorodpay.banklistbottomsheet/layout/bank_app_item.xml */
public final class BankAppItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bankAppName;

  @NonNull
  public final ImageView bankIcon;

  private BankAppItemBinding(@NonNull CardView rootView, @NonNull TextView bankAppName,
      @NonNull ImageView bankIcon) {
    this.rootView = rootView;
    this.bankAppName = bankAppName;
    this.bankIcon = bankIcon;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the inflated view itself rather than the
    // parent. Attaching is done by hand below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bank_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAppItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bank_app_name;
      TextView bankAppName = ViewBindings.findChildViewById(rootView, id);
      if (bankAppName == null) {
        break missingId;
      }

      id = R.id.bank_icon;
      ImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView. Any other root type raises
      // ClassCastException.
      return new BankAppItemBinding((CardView) rootView, bankAppName, bankIcon);
    }
    // id still holds the lookup that failed. For example, if only the icon is absent, id is
    // R.id.bank_icon, and it is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
