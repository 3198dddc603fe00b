/*
 * Binds the onboarding fragment layout to typed view fields. inflate builds the view tree from
 * R.layout.fragment_onboarding and hands it to bind. bind looks up each required child by ID and
 * returns a binding only when all five are found; otherwise it throws an exception naming the
 * first missing ID. The root is cast to FrameLayout and exposed through getRoot, so the layout
 * root must be a FrameLayout.
 */
package ru.renremex.gorodpay.features.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.features.onboarding.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GpbButton onboardingButton;

  @NonNull
  public final ConstraintLayout onboardingContainer;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView onboardingText;

  @NonNull
  public final TextView onboardingTitle;

  private FragmentOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull GpbButton onboardingButton, @NonNull ConstraintLayout onboardingContainer,
      @NonNull ImageView onboardingImage, @NonNull TextView onboardingText,
      @NonNull TextView onboardingTitle) {
    this.rootView = rootView;
    this.onboardingButton = onboardingButton;
    this.onboardingContainer = onboardingContainer;
    this.onboardingImage = onboardingImage;
    this.onboardingText = onboardingText;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and never attaches, so the caller must add the returned root to
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It always inflates with attach set to false and attaches by hand afterward. That way inflate
    // returns the inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so a break leaves id
    // holding the ID of the view that was not found.
    missingId: {
      id = R.id.onboarding_button;
      // This cast throws a ClassCastException if the view with this ID is of another type.
      GpbButton onboardingButton = (GpbButton) ViewBindings.findChildViewById(rootView, id);
      if (onboardingButton == null) {
        break missingId;
      }

      id = R.id.onboarding_container;
      ConstraintLayout onboardingContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (onboardingContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_text;
      TextView onboardingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingText == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // The rootView cast fails with a ClassCastException if the layout root is not a FrameLayout.
      return new FragmentOnboardingBinding((FrameLayout) rootView, onboardingButton,
          onboardingContainer, onboardingImage, onboardingText, onboardingTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
