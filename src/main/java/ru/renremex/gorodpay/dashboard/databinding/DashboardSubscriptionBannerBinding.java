/*
 * Binds a subscription banner made of a loading ProgressBar, a logo and a text. Its inflate adds
 * the layout's views into the given parent and binds that parent as the root. Unlike the detached
 * item bindings, it has no form without a parent, and getRoot returns the caller's container. bind
 * finds the three children in order and throws, naming the first missing one.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;

public final class DashboardSubscriptionBannerBinding implements ViewBinding {
  /**
   * A plain View rather than a specific type, because it is whatever container the caller passed
   * to inflate or bind; no cast is done.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar subscriptionLoading;

  @NonNull
  public final ImageView subscriptionLogo;

  @NonNull
  public final TextView subscriptionText;

  private DashboardSubscriptionBannerBinding(@NonNull View rootView,
      @NonNull ProgressBar subscriptionLoading, @NonNull ImageView subscriptionLogo,
      @NonNull TextView subscriptionText) {
    this.rootView = rootView;
    this.subscriptionLoading = subscriptionLoading;
    this.subscriptionLogo = subscriptionLogo;
    this.subscriptionText = subscriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, since the annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dashboard_subscription_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static DashboardSubscriptionBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order loading, logo, text; with id reassigned before each, the throw
    // below always reports the view that broke out.
    missingId: {
      id = R.id.subscription_loading;
      ProgressBar subscriptionLoading = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLoading == null) {
        break missingId;
      }

      id = R.id.subscription_logo;
      ImageView subscriptionLogo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLogo == null) {
        break missingId;
      }

      id = R.id.subscription_text;
      TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      return new DashboardSubscriptionBannerBinding(rootView, subscriptionLoading, subscriptionLogo,
          subscriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
