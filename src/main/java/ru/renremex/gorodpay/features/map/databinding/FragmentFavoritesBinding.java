/*
 * Binds the favorites screen, a LinearLayout root holding a tab layout, an included toolbar and a
 * ViewPager2, to typed fields. inflate builds the tree and calls bind. bind treats the root itself
 * as favoritesScreenLayout, then looks up the remaining three children by id and throws on the
 * first one it cannot find. Nothing else is stored, and every reference is fixed at construction.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.renremex.gorodpay.coreui.databinding.SimpleToolbarBinding;
import ru.renremex.gorodpay.features.map.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot() always return one view.
   */
  @NonNull
  public final LinearLayout favoritesScreenLayout;

  @NonNull
  public final TabLayout favoritesTabLayout;

  /**
   * A nested binding for the included toolbar, not a view, so its own children are reached through
   * it.
   */
  @NonNull
  public final SimpleToolbarBinding favoritesToolbar;

  @NonNull
  public final ViewPager2 favoritesViewPager;

  private FragmentFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout favoritesScreenLayout, @NonNull TabLayout favoritesTabLayout,
      @NonNull SimpleToolbarBinding favoritesToolbar, @NonNull ViewPager2 favoritesViewPager) {
    this.rootView = rootView;
    this.favoritesScreenLayout = favoritesScreenLayout;
    this.favoritesTabLayout = favoritesTabLayout;
    this.favoritesToolbar = favoritesToolbar;
    this.favoritesViewPager = favoritesViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root and not the parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    LinearLayout favoritesScreenLayout = (LinearLayout) rootView;

    // Declared outside the labeled block so they can be assigned inside it; every path that
    // reaches the return has assigned both.
    TabLayout favoritesTabLayout;
    ViewPager2 favoritesViewPager;

    int id;
    missingId: {
      id = R.id.favorites_tab_layout;
      // Found as a plain View and cast afterwards, so a view of another type under this id fails
      // with ClassCastException rather than being reported as missing.
      View favoritesTabLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTabLayout_ == null) {
        break missingId;
      }
      favoritesTabLayout = (TabLayout) favoritesTabLayout_;

      id = R.id.favorites_toolbar;
      View favoritesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (favoritesToolbar == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_favoritesToolbar = SimpleToolbarBinding.bind(favoritesToolbar);

      id = R.id.favorites_view_pager;
      View favoritesViewPager_ = ViewBindings.findChildViewById(rootView, id);
      if (favoritesViewPager_ == null) {
        break missingId;
      }
      favoritesViewPager = (ViewPager2) favoritesViewPager_;

      // The root is cast a second time here; both it and favoritesScreenLayout end up as the same
      // LinearLayout.
      return new FragmentFavoritesBinding((LinearLayout) rootView, favoritesScreenLayout,
          favoritesTabLayout, binding_favoritesToolbar, favoritesViewPager);
    }
    // id holds the failed lookup, so a layout lacking only favorites_view_pager produces a message
    // naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
