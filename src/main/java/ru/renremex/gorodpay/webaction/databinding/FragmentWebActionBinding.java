/*
 * Binds the views of the fragment_web_action layout to typed fields. inflate builds the view tree
 * without letting the inflater attach it, adds the root to the parent itself only when asked, and
 * then passes the root to bind. bind looks up each required child by id, wraps the toolbar child
 * in a SimpleToolbarBinding, and returns a binding whose root is cast to LinearLayout. Any missing
 * view ends in a NullPointerException that names that view's resource.
 */
package ru.renremex.gorodpay.webaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.databinding.SimpleToolbarBinding;
import ru.renremex.gorodpay.webaction.R;

public final class FragmentWebActionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button backTextButton;

  public final SimpleToolbarBinding toolbar;

  public final FrameLayout toolbarContainer;

  public final FrameLayout webViewContainer;

  private FragmentWebActionBinding(LinearLayout rootView, Button backTextButton,
      SimpleToolbarBinding toolbar, FrameLayout toolbarContainer,
      FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.backTextButton = backTextButton;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.webViewContainer = webViewContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWebActionBinding inflate(LayoutInflater inflater) {
    // Because the parent is null, the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentWebActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_action, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWebActionBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.back_text_button;
      Button backTextButton = ViewBindings.findChildViewById(rootView, id);
      if (backTextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbar = SimpleToolbarBinding.bind(toolbar);

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWebActionBinding((LinearLayout) rootView, backTextButton,
          binding_toolbar, toolbarContainer, webViewContainer);
    }
    // id still holds the last id that was tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
