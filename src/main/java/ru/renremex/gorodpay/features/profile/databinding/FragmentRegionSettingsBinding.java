/*
 * Binds the fragment_region_settings layout: a LinearLayout root holding a toolbar, a header
 * LinearLayout, a title, a subtitle and a search input layout with its edit text. It also holds a
 * progress bar, an empty/error state view and a RecyclerView. Both inflate overloads inflate the
 * layout and call bind, which looks up all nine children by ID in field order. Only when every one
 * is present does bind return a binding; the first missing child instead ends in a
 * NullPointerException naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.features.profile.R;

public final class FragmentRegionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText regionSettingsEditText;

  @NonNull
  public final EmptyErrorStateView regionSettingsEmpty;

  /**
   * A second LinearLayout, separate from rootView and looked up by its own ID. It is a child of
   * the root, not the root itself.
   */
  @NonNull
  public final LinearLayout regionSettingsHeader;

  /**
   * The progress bar, empty view and recycler view are all required. The binding fails to build if
   * any one of them is removed from the layout.
   */
  @NonNull
  public final ProgressBar regionSettingsProgress;

  @NonNull
  public final RecyclerView regionSettingsRecyclerView;

  @NonNull
  public final TextView regionSettingsSubtitle;

  @NonNull
  public final TextInputLayout regionSettingsTextInputLayout;

  @NonNull
  public final TextView regionSettingsTitle;

  @NonNull
  public final MaterialToolbar regionSettingsToolbar;

  /**
   * Private, so every instance comes from bind with all nine views non-null.
   */
  private FragmentRegionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText regionSettingsEditText,
      @NonNull EmptyErrorStateView regionSettingsEmpty,
      @NonNull LinearLayout regionSettingsHeader, @NonNull ProgressBar regionSettingsProgress,
      @NonNull RecyclerView regionSettingsRecyclerView, @NonNull TextView regionSettingsSubtitle,
      @NonNull TextInputLayout regionSettingsTextInputLayout,
      @NonNull TextView regionSettingsTitle, @NonNull MaterialToolbar regionSettingsToolbar) {
    this.rootView = rootView;
    this.regionSettingsEditText = regionSettingsEditText;
    this.regionSettingsEmpty = regionSettingsEmpty;
    this.regionSettingsHeader = regionSettingsHeader;
    this.regionSettingsProgress = regionSettingsProgress;
    this.regionSettingsRecyclerView = regionSettingsRecyclerView;
    this.regionSettingsSubtitle = regionSettingsSubtitle;
    this.regionSettingsTextInputLayout = regionSettingsTextInputLayout;
    this.regionSettingsTitle = regionSettingsTitle;
    this.regionSettingsToolbar = regionSettingsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The explicit addView attaches the view and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_region_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionSettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    // The nine lookups run in alphabetical field order, starting with edit_text and ending with
    // toolbar. If both the header and the title are missing, only region_settings_header is
    // reported.
    missingId: {
      id = R.id.region_settings_edit_text;
      TextInputEditText regionSettingsEditText = ViewBindings.findChildViewById(rootView, id);
      if (regionSettingsEditText == null) {
        break missingId;
      }

      id = R.id.region_settings_empty;
      // EmptyErrorStateView is a custom class. The view with region_settings_empty must be that
      // class or a subclass, or the implicit cast in the lookup fails.
      EmptyErrorStateView regionSettingsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (regionSettingsEmpty == null) {
        break missingId;
      }

      id = R.id.region_settings_header;
      LinearLayout regionSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (regionSettingsHeader == null) {
        break missingId;
      }

      id = R.id.region_settings_progress;
      ProgressBar regionSettingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (regionSettingsProgress == null) {
        break missingId;
      }

      id = R.id.region_settings_recycler_view;
      RecyclerView regionSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (regionSettingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.region_settings_subtitle;
      TextView regionSettingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (regionSettingsSubtitle == null) {
        break missingId;
      }

      id = R.id.region_settings_text_input_layout;
      TextInputLayout regionSettingsTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionSettingsTextInputLayout == null) {
        break missingId;
      }

      id = R.id.region_settings_title;
      TextView regionSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionSettingsTitle == null) {
        break missingId;
      }

      id = R.id.region_settings_toolbar;
      MaterialToolbar regionSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (regionSettingsToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when every
      // child was found.
      return new FragmentRegionSettingsBinding((LinearLayout) rootView, regionSettingsEditText,
          regionSettingsEmpty, regionSettingsHeader, regionSettingsProgress, regionSettingsRecyclerView,
          regionSettingsSubtitle, regionSettingsTextInputLayout, regionSettingsTitle,
          regionSettingsToolbar);
    }
    // id holds the failed lookup. For example, a missing progress bar gives "Missing required view
    // with ID: <package>:id/region_settings_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
