/*
 * View binding for ghost_banner, inflated directly into a caller-supplied parent that then serves
 * as the root. It exposes the content card, a shimmer layout, a close button, description and
 * title texts, and an icon. inflate() rejects a null parent, inflates the layout's children into
 * it and calls bind() on that parent. bind() finds the six children in order and throws on the
 * first one missing.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import ru.renremex.gorodpay.coreui.R;

public final class GhostBannerBinding implements ViewBinding {
  private final View rootView;

  public final MaterialCardView bannerContentCard;

  public final ShimmerFrameLayout bannerShimmer;

  public final ImageButton closeIcon;

  public final TextView description;

  public final ImageView icon;

  public final TextView title;

  private GhostBannerBinding(View rootView,
      MaterialCardView bannerContentCard, ShimmerFrameLayout bannerShimmer,
      ImageButton closeIcon, TextView description, ImageView icon,
      TextView title) {
    this.rootView = rootView;
    this.bannerContentCard = bannerContentCard;
    this.bannerShimmer = bannerShimmer;
    this.closeIcon = closeIcon;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static GhostBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is required because the inflated children are attached straight into it and have
    // no other container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ghost_banner, parent);
    // bind() receives the parent, not a separately inflated view, so getRoot() returns the
    // caller's container.
    return bind(parent);
  }

  public static GhostBannerBinding bind(View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bannerContentCard;
      MaterialCardView bannerContentCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerContentCard == null) {
        break missingId;
      }

      id = R.id.bannerShimmer;
      ShimmerFrameLayout bannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmer == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container type works.
      return new GhostBannerBinding(rootView, bannerContentCard, bannerShimmer, closeIcon,
          description, icon, title);
    }
    // Since id is set before each lookup, if the card, shimmer and close icon are found but the
    // description is not, the message names description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
