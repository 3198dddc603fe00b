/*
 * Holds typed references to the five child views of the solvency_check_debt_item_view layout,
 * whose root is a SolvencyCheckDebtItemView. inflate creates the tree and passes it to bind. bind
 * resolves each child by id in a fixed order and throws on the first one that is absent, so a
 * binding exists only when every view is present.
 */
package ru.renremex.gorodpay.solvencycheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.solvencycheck.R;
import ru.renremex.gorodpay.solvencycheck.presentation.view.SolvencyCheckDebtItemView;

/**
 * A view binding for the view in the solvency_check_debt_item_view.xml file.
 */
public final class SolvencyCheckDebtItemViewBinding implements ViewBinding {
  /**
   * bind casts the view it is given to SolvencyCheckDebtItemView, so it must be that type or a
   * subclass, otherwise ClassCastException is thrown.
   */
  private final SolvencyCheckDebtItemView rootView;

  public final LinearLayout contentLayout;

  public final TextView solvencyCheckDebtDate;

  public final ImageView solvencyCheckDebtSelection;

  public final TextView solvencyCheckDebtTrips;

  public final AppCompatTextView solvencyCheckStatus;

  private SolvencyCheckDebtItemViewBinding(SolvencyCheckDebtItemView rootView,
      LinearLayout contentLayout, TextView solvencyCheckDebtDate,
      ImageView solvencyCheckDebtSelection, TextView solvencyCheckDebtTrips,
      AppCompatTextView solvencyCheckStatus) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.solvencyCheckDebtDate = solvencyCheckDebtDate;
    this.solvencyCheckDebtSelection = solvencyCheckDebtSelection;
    this.solvencyCheckDebtTrips = solvencyCheckDebtTrips;
    this.solvencyCheckStatus = solvencyCheckStatus;
  }

  @Override
  public SolvencyCheckDebtItemView getRoot() {
    return rootView;
  }

  public static SolvencyCheckDebtItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SolvencyCheckDebtItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the item root rather than the
    // parent, which is the view bind must receive. The parent is still used to build the item's
    // layout params.
    View root = inflater.inflate(R.layout.solvency_check_debt_item_view, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SolvencyCheckDebtItemViewBinding bind(View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // After a break, id still holds the id that was being looked up. For example, if
    // content_layout and solvency_check_debt_date resolve but solvency_check_debt_selection does
    // not, the error names solvency_check_debt_selection, and the trips and status views are never
    // searched.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.solvency_check_debt_date;
      TextView solvencyCheckDebtDate = ViewBindings.findChildViewById(rootView, id);
      if (solvencyCheckDebtDate == null) {
        break missingId;
      }

      id = R.id.solvency_check_debt_selection;
      ImageView solvencyCheckDebtSelection = ViewBindings.findChildViewById(rootView, id);
      if (solvencyCheckDebtSelection == null) {
        break missingId;
      }

      id = R.id.solvency_check_debt_trips;
      TextView solvencyCheckDebtTrips = ViewBindings.findChildViewById(rootView, id);
      if (solvencyCheckDebtTrips == null) {
        break missingId;
      }

      id = R.id.solvency_check_status;
      AppCompatTextView solvencyCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (solvencyCheckStatus == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views, so no public field of the binding is
      // null.
      return new SolvencyCheckDebtItemViewBinding((SolvencyCheckDebtItemView) rootView,
          contentLayout, solvencyCheckDebtDate, solvencyCheckDebtSelection, solvencyCheckDebtTrips,
          solvencyCheckStatus);
    }
    // The numeric id is turned into its resource name so the NullPointerException message
    // identifies the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
