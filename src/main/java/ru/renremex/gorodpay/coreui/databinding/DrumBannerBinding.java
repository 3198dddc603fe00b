/*
 * View binding for drum_banner, a ConstraintLayout root containing a NonScrollableRecyclerView
 * plus title and subtitle text views. inflate() creates the layout, adds it to the parent only
 * when asked, and calls bind(). bind() resolves the recycler view, subtitle and title in that
 * order, each by ID. It builds the binding only when all three are found; otherwise it throws with
 * the name of the missing ID.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.R;
import ru.renremex.gorodpay.coreui.view.banner.NonScrollableRecyclerView;

public final class DrumBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NonScrollableRecyclerView drumBannerRecyclerView;

  public final TextView drumBannerSubtitle;

  public final TextView drumBannerTitle;

  private DrumBannerBinding(ConstraintLayout rootView,
      NonScrollableRecyclerView drumBannerRecyclerView,
      TextView drumBannerSubtitle, TextView drumBannerTitle) {
    this.rootView = rootView;
    this.drumBannerRecyclerView = drumBannerRecyclerView;
    this.drumBannerSubtitle = drumBannerSubtitle;
    this.drumBannerTitle = drumBannerTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DrumBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DrumBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while the false flag keeps the returned view equal to
    // the layout root.
    View root = inflater.inflate(R.layout.drum_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrumBannerBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.drum_banner_recycler_view;
      // findChildViewById returns null rather than throwing when the ID is not found under the
      // root, which is what triggers the break.
      NonScrollableRecyclerView drumBannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drumBannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.drum_banner_subtitle;
      TextView drumBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (drumBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.drum_banner_title;
      TextView drumBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drumBannerTitle == null) {
        break missingId;
      }

      return new DrumBannerBinding((ConstraintLayout) rootView, drumBannerRecyclerView,
          drumBannerSubtitle, drumBannerTitle);
    }
    // The message ends with the resource name, e.g. the drum_banner_title name when only the title
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
