/*
 * Binds one row of the item_case layout, whose root is a CaseItemView holding a check-mark
 * ImageView and a title TextView. inflate creates the row and passes it to bind; bind finds both
 * children, casts the root to CaseItemView, and throws a NullPointerException naming the first
 * missing id.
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
import ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet.CaseItemView;

public final class ItemCaseBinding implements ViewBinding {
  @NonNull
  private final CaseItemView rootView;

  @NonNull
  public final ImageView caseChecked;

  @NonNull
  public final TextView caseTitle;

  private ItemCaseBinding(@NonNull CaseItemView rootView, @NonNull ImageView caseChecked,
      @NonNull TextView caseTitle) {
    this.rootView = rootView;
    this.caseChecked = caseChecked;
    this.caseTitle = caseTitle;
  }

  @Override
  @NonNull
  public CaseItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true; inflating unattached keeps root as
   * the CaseItemView rather than the parent.
   */
  @NonNull
  public static ItemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If case_checked is absent, the lookup for case_title never runs, and the exception names
      // case_checked.
      id = R.id.case_checked;
      ImageView caseChecked = ViewBindings.findChildViewById(rootView, id);
      if (caseChecked == null) {
        break missingId;
      }

      id = R.id.case_title;
      TextView caseTitle = ViewBindings.findChildViewById(rootView, id);
      if (caseTitle == null) {
        break missingId;
      }

      // The root must be a CaseItemView; binding a view of another type throws ClassCastException
      // here.
      return new ItemCaseBinding((CaseItemView) rootView, caseChecked, caseTitle);
    }
    // Only reached through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
