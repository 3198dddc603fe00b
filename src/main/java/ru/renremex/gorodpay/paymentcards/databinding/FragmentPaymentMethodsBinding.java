/*
 * View binding for the payment methods screen layout, whose root is a SwipeRefreshLayout. inflate
 * builds the view tree without attaching it, optionally adds it to a parent, and then hands it to
 * bind. bind looks up ten required child views by id, one at a time, in a fixed order. If any of
 * them is absent, bind breaks out of the labelled block and throws with that id's resource name.
 * On success the binding holds typed, non-null references to every child and exposes the root
 * through getRoot.
 */
package ru.renremex.gorodpay.paymentcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.paymentcards.R;

/**
 * A view binding class for the layout "fragment_payment_methods.xml".
 */
public final class FragmentPaymentMethodsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The same object is also stored in
   * swipeRefreshLayout.
   */
  private final SwipeRefreshLayout rootView;

  /**
   * A view with ID "content_layout".
   */
  public final ConstraintLayout contentLayout;

  /**
   * A view with ID "payment_empty".
   */
  public final EmptyErrorStateView paymentEmpty;

  /**
   * A view with ID "payment_loader".
   */
  public final CircularProgressIndicator paymentLoader;

  /**
   * A view with ID "payment_methods_recycler".
   */
  public final RecyclerView paymentMethodsRecycler;

  /**
   * A view with ID "payment_title".
   */
  public final TextView paymentTitle;

  /**
   * A view with ID "payment_toolbar".
   */
  public final MaterialToolbar paymentToolbar;

  /**
   * A view with ID "subscription_button".
   */
  public final ConstraintLayout subscriptionButton;

  /**
   * A view with ID "subscription_logo".
   */
  public final ImageView subscriptionLogo;

  /**
   * A view with ID "subscription_subtitle".
   */
  public final TextView subscriptionSubtitle;

  /**
   * A view with ID "subscription_title".
   */
  public final TextView subscriptionTitle;

  /**
   * Same object as rootView. bind takes it by casting the root, not by an id lookup, so the
   * screen's root view is also the swipe-refresh container.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded and no field
   * can be null.
   */
  private FragmentPaymentMethodsBinding(SwipeRefreshLayout rootView,
      ConstraintLayout contentLayout, EmptyErrorStateView paymentEmpty,
      CircularProgressIndicator paymentLoader,
      RecyclerView paymentMethodsRecycler, TextView paymentTitle,
      MaterialToolbar paymentToolbar, ConstraintLayout subscriptionButton,
      ImageView subscriptionLogo, TextView subscriptionSubtitle,
      TextView subscriptionTitle, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.paymentEmpty = paymentEmpty;
    this.paymentLoader = paymentLoader;
    this.paymentMethodsRecycler = paymentMethodsRecycler;
    this.paymentTitle = paymentTitle;
    this.paymentToolbar = paymentToolbar;
    this.subscriptionButton = subscriptionButton;
    this.subscriptionLogo = subscriptionLogo;
    this.subscriptionSubtitle = subscriptionSubtitle;
    this.subscriptionTitle = subscriptionTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentMethodsBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params generated from a
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentMethodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so bind receives the inflated root rather
    // than the parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentMethodsBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that is missing.
    int id;
    // Labelled block: any failed lookup leaves through break to the throw below, and only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches, which triggers the break.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.payment_empty;
      EmptyErrorStateView paymentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (paymentEmpty == null) {
        break missingId;
      }

      id = R.id.payment_loader;
      CircularProgressIndicator paymentLoader = ViewBindings.findChildViewById(rootView, id);
      if (paymentLoader == null) {
        break missingId;
      }

      id = R.id.payment_methods_recycler;
      RecyclerView paymentMethodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecycler == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.payment_toolbar;
      MaterialToolbar paymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbar == null) {
        break missingId;
      }

      id = R.id.subscription_button;
      ConstraintLayout subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.subscription_logo;
      ImageView subscriptionLogo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLogo == null) {
        break missingId;
      }

      id = R.id.subscription_subtitle;
      TextView subscriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      // Casts the root itself; if the layout's root were not a SwipeRefreshLayout, this would
      // throw ClassCastException before the missing-id path.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentPaymentMethodsBinding((SwipeRefreshLayout) rootView, contentLayout,
          paymentEmpty, paymentLoader, paymentMethodsRecycler, paymentTitle, paymentToolbar,
          subscriptionButton, subscriptionLogo, subscriptionSubtitle, subscriptionTitle,
          swipeRefreshLayout);
    }
    // Example: if payment_loader is absent, id still holds R.id.payment_loader, so the message
    // names that resource and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returned as null, so callers
    // never get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
