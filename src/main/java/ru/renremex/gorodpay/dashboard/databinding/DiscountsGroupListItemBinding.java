/*
 * Binds the discounts group layout, whose root is a DiscountsGroupListItemView, to its nested
 * RecyclerView and header text. inflate produces the root and passes it to bind. bind requires
 * both children and otherwise throws, naming the one that is missing.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.DiscountsGroupListItemView;

public final class DiscountsGroupListItemBinding implements ViewBinding {
  @NonNull
  private final DiscountsGroupListItemView rootView;

  @NonNull
  public final RecyclerView discountsRecycler;

  @NonNull
  public final TextView headerText;

  private DiscountsGroupListItemBinding(@NonNull DiscountsGroupListItemView rootView,
      @NonNull RecyclerView discountsRecycler, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.discountsRecycler = discountsRecycler;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public DiscountsGroupListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountsGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and ignores its XML layout_*
    // attributes until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountsGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root rather than parent.
    // Attaching by hand afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.discounts_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountsGroupListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in `id`.
    int id;
    missingId: {
      // discounts_recycler is checked before header_text, so if both are absent the error names
      // discounts_recycler.
      id = R.id.discounts_recycler;
      RecyclerView discountsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (discountsRecycler == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast needs the root to be a DiscountsGroupListItemView; a root of any other type
      // throws ClassCastException.
      return new DiscountsGroupListItemBinding((DiscountsGroupListItemView) rootView,
          discountsRecycler, headerText);
    }
    // Reached only after a break, since the block returns on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
