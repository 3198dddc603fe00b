/*
 * View binding for ghost_banner_item, whose root is a GhostBanner with no named children.
 * inflate() builds the layout and optionally adds it to the parent, and bind() only null-checks
 * and wraps the root.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.coreui.R;
import ru.renremex.gorodpay.coreui.view.banner.GhostBanner;

public final class GhostBannerItemBinding implements ViewBinding {
  private final GhostBanner rootView;

  private GhostBannerItemBinding(GhostBanner rootView) {
    this.rootView = rootView;
  }

  @Override
  public GhostBanner getRoot() {
    return rootView;
  }

  public static GhostBannerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GhostBannerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ghost_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GhostBannerItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view passed in is not a GhostBanner; no child
    // lookups are made.
    return new GhostBannerItemBinding((GhostBanner) rootView);
  }
}
