/*
 * Binds the card-reordering screen, rooted at a ConstraintLayout, to its cards list, toolbar,
 * title, subtitle, ready button and a loader inside its own frame. inflate creates the layout and
 * hands the root to bind. bind requires seven children and takes screenLayout from the root
 * itself. Any missing child stops the binding and raises an error naming the first absent id.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.dashboard.R;

public final class FragmentChangingCardsOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardsRecycler;

  @NonNull
  public final ProgressBar changingOrderLoader;

  @NonNull
  public final FrameLayout changingOrderLoaderLayout;

  @NonNull
  public final TextView changingOrderSubtitle;

  @NonNull
  public final TextView changingOrderTitle;

  @NonNull
  public final MaterialToolbar changingOrderToolbar;

  @NonNull
  public final GpbButton readyButton;

  /**
   * Same object as rootView: getRoot() and screenLayout are two names for one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout screenLayout;

  private FragmentChangingCardsOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardsRecycler, @NonNull ProgressBar changingOrderLoader,
      @NonNull FrameLayout changingOrderLoaderLayout, @NonNull TextView changingOrderSubtitle,
      @NonNull TextView changingOrderTitle, @NonNull MaterialToolbar changingOrderToolbar,
      @NonNull GpbButton readyButton, @NonNull ConstraintLayout screenLayout) {
    this.rootView = rootView;
    this.cardsRecycler = cardsRecycler;
    this.changingOrderLoader = changingOrderLoader;
    this.changingOrderLoaderLayout = changingOrderLoaderLayout;
    this.changingOrderSubtitle = changingOrderSubtitle;
    this.changingOrderTitle = changingOrderTitle;
    this.changingOrderToolbar = changingOrderToolbar;
    this.readyButton = readyButton;
    this.screenLayout = screenLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangingCardsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and its XML layout_* attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangingCardsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the screen root rather than parent.
    // Attaching is done by hand, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.fragment_changing_cards_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangingCardsOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in `id`.
    int id;
    missingId: {
      // Order matters only for reporting. With cards_recycler present but changing_order_loader
      // absent, id equals R.id.changing_order_loader when the break fires.
      id = R.id.cards_recycler;
      RecyclerView cardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecycler == null) {
        break missingId;
      }

      id = R.id.changing_order_loader;
      ProgressBar changingOrderLoader = ViewBindings.findChildViewById(rootView, id);
      if (changingOrderLoader == null) {
        break missingId;
      }

      // The progress bar and its surrounding frame are separate required children. The frame is
      // checked after the bar, so a layout lacking both reports changing_order_loader.
      id = R.id.changing_order_loader_layout;
      FrameLayout changingOrderLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (changingOrderLoaderLayout == null) {
        break missingId;
      }

      id = R.id.changing_order_subtitle;
      TextView changingOrderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (changingOrderSubtitle == null) {
        break missingId;
      }

      id = R.id.changing_order_title;
      TextView changingOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (changingOrderTitle == null) {
        break missingId;
      }

      id = R.id.changing_order_toolbar;
      MaterialToolbar changingOrderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (changingOrderToolbar == null) {
        break missingId;
      }

      id = R.id.ready_button;
      GpbButton readyButton = ViewBindings.findChildViewById(rootView, id);
      if (readyButton == null) {
        break missingId;
      }

      // Bound by casting because the lookup helper searches only beneath the root and would not
      // match the root's own id. This relies on bind being given a ConstraintLayout.
      ConstraintLayout screenLayout = (ConstraintLayout) rootView;

      // The root is cast again for the rootView field; both casts yield the same instance as
      // screenLayout.
      return new FragmentChangingCardsOrderBinding((ConstraintLayout) rootView, cardsRecycler,
          changingOrderLoader, changingOrderLoaderLayout, changingOrderSubtitle, changingOrderTitle,
          changingOrderToolbar, readyButton, screenLayout);
    }
    // Only reached through a break. getResourceName expands the stored int id into the full name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
