/*
 * Gives typed access to the views of the fragment_about layout: a LinearLayout root with a
 * toolbar, a subtitle and a RecyclerView. Both inflate overloads create the layout and then call
 * bind. bind resolves every child by ID and returns a binding only when all three are present. If
 * one is missing, it throws a NullPointerException whose message holds that ID's resource name.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.features.profile.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aboutRecyclerView;

  @NonNull
  public final TextView aboutSubtitle;

  @NonNull
  public final MaterialToolbar aboutToolbar;

  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aboutRecyclerView, @NonNull TextView aboutSubtitle,
      @NonNull MaterialToolbar aboutToolbar) {
    this.rootView = rootView;
    this.aboutRecyclerView = aboutRecyclerView;
    this.aboutSubtitle = aboutSubtitle;
    this.aboutToolbar = aboutToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent ignores the root's layout_* attributes. The caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in the order recycler view, subtitle, toolbar. If several are missing, only the
    // first one is reported.
    missingId: {
      id = R.id.about_recycler_view;
      RecyclerView aboutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecyclerView == null) {
        break missingId;
      }

      id = R.id.about_subtitle;
      TextView aboutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutSubtitle == null) {
        break missingId;
      }

      id = R.id.about_toolbar;
      MaterialToolbar aboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAboutBinding((LinearLayout) rootView, aboutRecyclerView, aboutSubtitle,
          aboutToolbar);
    }
    // For example, a layout without the toolbar gives "Missing required view with ID:
    // <package>:id/about_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
