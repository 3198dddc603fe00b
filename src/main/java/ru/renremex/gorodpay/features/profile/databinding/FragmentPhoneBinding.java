/*
 * Gives typed access to the fragment_phone layout: a LinearLayout root with a toolbar, a screen
 * title, a phone number with its caption, and an info banner title and description. Each inflate
 * overload inflates the layout and then hands it to bind. bind looks up all six children in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package ru.renremex.gorodpay.features.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.features.profile.R;

public final class FragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneInfoBannerDescription;

  @NonNull
  public final TextView phoneInfoBannerTitle;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberCaption;

  @NonNull
  public final TextView phoneScreenTitle;

  @NonNull
  public final MaterialToolbar phoneToolbar;

  /**
   * Private, so a binding exists only after bind has found all six views.
   */
  private FragmentPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phoneInfoBannerDescription, @NonNull TextView phoneInfoBannerTitle,
      @NonNull TextView phoneNumber, @NonNull TextView phoneNumberCaption,
      @NonNull TextView phoneScreenTitle, @NonNull MaterialToolbar phoneToolbar) {
    this.rootView = rootView;
    this.phoneInfoBannerDescription = phoneInfoBannerDescription;
    this.phoneInfoBannerTitle = phoneInfoBannerTitle;
    this.phoneNumber = phoneNumber;
    this.phoneNumberCaption = phoneNumberCaption;
    this.phoneScreenTitle = phoneScreenTitle;
    this.phoneToolbar = phoneToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    // The order is banner description, banner title, number, caption, screen title, toolbar. With
    // the caption and the toolbar both missing, the caption is reported.
    missingId: {
      id = R.id.phone_info_banner_description;
      TextView phoneInfoBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoBannerDescription == null) {
        break missingId;
      }

      id = R.id.phone_info_banner_title;
      TextView phoneInfoBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoBannerTitle == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_caption;
      TextView phoneNumberCaption = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCaption == null) {
        break missingId;
      }

      id = R.id.phone_screen_title;
      TextView phoneScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneScreenTitle == null) {
        break missingId;
      }

      id = R.id.phone_toolbar;
      MaterialToolbar phoneToolbar = ViewBindings.findChildViewById(rootView, id);
      if (phoneToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentPhoneBinding((LinearLayout) rootView, phoneInfoBannerDescription,
          phoneInfoBannerTitle, phoneNumber, phoneNumberCaption, phoneScreenTitle, phoneToolbar);
    }
    // For example, a layout with no phone_number view gives a message ending in "id/phone_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
