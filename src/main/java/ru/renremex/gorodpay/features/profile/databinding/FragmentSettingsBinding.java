/*
 * Exposes typed references to the views of the settings screen layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads create the layout and hand the root to bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up each required child once, in a
 * fixed order, and throws as soon as one is absent, so every public field is non-null once an
 * instance exists.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.recycler.VFEPaddingRecyclerView;
import ru.renremex.gorodpay.features.profile.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyErrorStateView emptyView;

  @NonNull
  public final ProgressBar settingsProgress;

  @NonNull
  public final VFEPaddingRecyclerView settingsRecycler;

  /**
   * Holds the same object as rootView; bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout settingsRefreshContainer;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final LinearLayout titleLayout;

  private FragmentSettingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyErrorStateView emptyView, @NonNull ProgressBar settingsProgress,
      @NonNull VFEPaddingRecyclerView settingsRecycler,
      @NonNull SwipeRefreshLayout settingsRefreshContainer, @NonNull TextView settingsTitle,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.settingsProgress = settingsProgress;
    this.settingsRecycler = settingsRecycler;
    this.settingsRefreshContainer = settingsRefreshContainer;
    this.settingsTitle = settingsTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent without
    // attaching it, so attachment happens only below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left by a break it still holds the ID of the
    // view that was not found; for example, a missing settings_title leaves id at
    // R.id.settings_title.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyErrorStateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.settings_progress;
      ProgressBar settingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingsProgress == null) {
        break missingId;
      }

      id = R.id.settings_recycler;
      VFEPaddingRecyclerView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }

      // No lookup is needed here; a root that is not a SwipeRefreshLayout fails with
      // ClassCastException at this cast.
      SwipeRefreshLayout settingsRefreshContainer = (SwipeRefreshLayout) rootView;

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((SwipeRefreshLayout) rootView, emptyView, settingsProgress,
          settingsRecycler, settingsRefreshContainer, settingsTitle, titleLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
