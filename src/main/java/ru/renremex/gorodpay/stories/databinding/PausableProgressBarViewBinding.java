/*
 * Binds the three plain Views of the pausable progress bar layout: back, front and max. The layout
 * is inflated straight into a required parent, and that parent then serves as the binding's root.
 * The three views are therefore looked up among the parent's children rather than under a separate
 * inflated root.
 */
package ru.renremex.gorodpay.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.stories.R;

public final class PausableProgressBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View progressBarBack;

  @NonNull
  public final View progressBarFront;

  @NonNull
  public final View progressBarMax;

  private PausableProgressBarViewBinding(@NonNull View rootView, @NonNull View progressBarBack,
      @NonNull View progressBarFront, @NonNull View progressBarMax) {
    this.rootView = rootView;
    this.progressBarBack = progressBarBack;
    this.progressBarFront = progressBarFront;
    this.progressBarMax = progressBarMax;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PausableProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check makes a null from a Java caller
    // fail with a clear message instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // is needed and the returned view is ignored.
    inflater.inflate(R.layout.pausable_progress_bar_view, parent);
    // Binding the parent rather than the inflated view makes parent the object returned by
    // getRoot.
    return bind(parent);
  }

  @NonNull
  public static PausableProgressBarViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.progress_bar_back;
      View progressBarBack = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBack == null) {
        break missingId;
      }

      id = R.id.progress_bar_front;
      View progressBarFront = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFront == null) {
        break missingId;
      }

      id = R.id.progress_bar_max;
      View progressBarMax = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMax == null) {
        break missingId;
      }

      return new PausableProgressBarViewBinding(rootView, progressBarBack, progressBarFront,
          progressBarMax);
    }
    // Example: if progress_bar_back and progress_bar_front are found but progress_bar_max is not,
    // id still holds the max ID, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
