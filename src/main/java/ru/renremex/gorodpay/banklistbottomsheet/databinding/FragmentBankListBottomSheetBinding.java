/*
 * Holds typed references to the views of the bank-list bottom sheet layout: a LinearLayout root
 * with a circular progress loader, a RecyclerView for the list and a title text view. Inflation
 * always goes through bind, which checks the three children in a fixed order and fails fast on the
 * first one that is absent. Callers then use the public fields directly.
 */
package ru.renremex.gorodpay.banklistbottomsheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.banklistbottomsheet.R;

/**
 * A view binding for ru.renremex.gorodpay.banklistbottomsheet/layout/fragment_bank_list_bottom_sheet.xml */
public final class FragmentBankListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator bankListLoader;

  @NonNull
  public final RecyclerView bankListRecycler;

  @NonNull
  public final AppCompatTextView bankListTitle;

  private FragmentBankListBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator bankListLoader, @NonNull RecyclerView bankListRecycler,
      @NonNull AppCompatTextView bankListTitle) {
    this.rootView = rootView;
    this.bankListLoader = bankListLoader;
    this.bankListRecycler = bankListRecycler;
    this.bankListTitle = bankListTitle;
  }

  /**
   * Returns the LinearLayout itself rather than a generic View, so callers get the concrete type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root then has no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching at inflation time keeps the returned View equal to the
    // layout root, which bind needs. With attachToParent true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_bank_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankListBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path. id is
    // reassigned before every lookup, so it always names the view that was being searched for.
    missingId: {
      id = R.id.bank_list_loader;
      CircularProgressIndicator bankListLoader = ViewBindings.findChildViewById(rootView, id);
      if (bankListLoader == null) {
        break missingId;
      }

      // Checked only after the loader is found. If both the loader and the recycler are missing,
      // the loader's ID is the one reported.
      id = R.id.bank_list_recycler;
      RecyclerView bankListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bankListRecycler == null) {
        break missingId;
      }

      // Last in the order. The title's ID appears in the error only when the loader and recycler
      // are both present.
      id = R.id.bank_list_title;
      AppCompatTextView bankListTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankListTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root is another type throws
      // ClassCastException here, after all three children were found.
      return new FragmentBankListBottomSheetBinding((LinearLayout) rootView, bankListLoader,
          bankListRecycler, bankListTitle);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    // For example, a missing recycler yields a name ending in bank_list_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
