/*
 * Wraps an inflated tariff-list row so callers reach its recycler and title without repeated
 * lookups. inflate loads the item_tariff_list layout and hands the root to bind, which finds each
 * child view by id and only then builds the holder. getRoot returns that same root, a
 * TariffListItemView, for adding to a list or screen. A layout missing a required child fails when
 * bind runs, not later when the view is first used.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.transportcardreplenish.R;
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler.TariffListItemView;

public final class ItemTariffListBinding implements ViewBinding {
  @NonNull
  private final TariffListItemView rootView;

  @NonNull
  public final RecyclerView tariffRecycler;

  @NonNull
  public final TextView title;

  private ItemTariffListBinding(@NonNull TariffListItemView rootView,
      @NonNull RecyclerView tariffRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.tariffRecycler = tariffRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public TariffListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false uses the parent only for layout params; the root is
    // added by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tariff_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.tariff_recycler;
      RecyclerView tariffRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tariffRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a TariffListItemView; any other root type throws
      // ClassCastException here, after both children were found.
      return new ItemTariffListBinding((TariffListItemView) rootView, tariffRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
