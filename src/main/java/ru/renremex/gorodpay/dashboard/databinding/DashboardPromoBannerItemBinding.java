/*
 * Binds a promo banner row whose root is a PromoBannerItemView wrapping a single GhostBanner found
 * by the id banner. Inflation and attachment follow the same detached-then-optional-addView path
 * as the other item bindings.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.banner.GhostBanner;
import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.PromoBannerItemView;

public final class DashboardPromoBannerItemBinding implements ViewBinding {
  @NonNull
  private final PromoBannerItemView rootView;

  /**
   * Stored exactly as found; this binding does not configure the banner.
   */
  @NonNull
  public final GhostBanner banner;

  private DashboardPromoBannerItemBinding(@NonNull PromoBannerItemView rootView,
      @NonNull GhostBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public PromoBannerItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardPromoBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardPromoBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_promo_banner_item, parent, false);
    // A true value needs a non-null parent; otherwise the root stays detached for the caller to
    // add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardPromoBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      GhostBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // A root of any type other than PromoBannerItemView ends in a ClassCastException here, after
      // the banner lookup has already succeeded.
      return new DashboardPromoBannerItemBinding((PromoBannerItemView) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
