/*
 * Wraps the await-payment layout, exposing its ConstraintLayout root and four child views (an
 * image loader, a primary text button, a subtitle and a title) as typed fields. Both inflate
 * overloads build the tree from R.layout.fragment_await_payment and pass it to bind. bind looks up
 * each child by id and throws on the first one that is absent, so every instance it returns has
 * all fields filled.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.renremex.gorodpay.transportcardreplenish.R;

public final class FragmentAwaitPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final MaterialButton primaryTextButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private FragmentAwaitPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loader,
      @NonNull MaterialButton primaryTextButton, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.loader = loader;
    this.primaryTextButton = primaryTextButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwaitPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so a parent can still supply
   * LayoutParams while the attach is done by hand below; attachToParent true therefore needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentAwaitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_await_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwaitPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first missing view
    // in this order; e.g. with loader found but primary_text_button absent, the message carries
    // the primary_text_button resource name.
    missingId: {
      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.primary_text_button;
      MaterialButton primaryTextButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all four lookups have succeeded.
      return new FragmentAwaitPaymentBinding((ConstraintLayout) rootView, loader,
          primaryTextButton, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
