/*
 * Binds the place details layout's views to typed fields, so callers can reach each view without
 * looking it up again. Both inflate overloads build the view tree from
 * R.layout.fragment_place_details and hand its root to bind. bind finds each required child by id
 * and wraps each included sub-layout in its own binding type. It then either returns a fully
 * filled, immutable instance or throws, naming the first id it could not find. The collapsed and
 * expanded halves hold separate copies of the same kinds of views, so updating one half never
 * changes the other.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;

/**
 * One final reference per required view, set once by the private constructor, so every instance
 * comes from bind with no null field.
 */
public final class FragmentPlaceDetailsBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot; bind passes the same object as
   * placeDetailsScrollView, so the two fields always point to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView placeDetailsCloseButton;

  /**
   * A nested binding rather than a view: reach its buttons through its own fields, and use getRoot
   * on it for the container itself.
   */
  @NonNull
  public final LayoutActionButtonsBinding placeDetailsCollapsedActionButtons;

  @NonNull
  public final TextView placeDetailsCollapsedAddress;

  @NonNull
  public final ConstraintLayout placeDetailsCollapsedLayout;

  @NonNull
  public final TextView placeDetailsCollapsedName;

  @NonNull
  public final TextView placeDetailsCollapsedPoint;

  @NonNull
  public final TextView placeDetailsCollapsedPointCaption;

  /**
   * A nested binding for the collapsed half's taxi block; placeDetailsExpandedTaxi is a second
   * instance of the same type, bound to a different included view.
   */
  @NonNull
  public final ItemTaxiBinding placeDetailsCollapsedTaxi;

  @NonNull
  public final LayoutActionButtonsBinding placeDetailsExpandedActionButtons;

  @NonNull
  public final TextView placeDetailsExpandedAddress;

  @NonNull
  public final ConstraintLayout placeDetailsExpandedLayout;

  @NonNull
  public final TextView placeDetailsExpandedName;

  @NonNull
  public final TextView placeDetailsExpandedPoint;

  @NonNull
  public final TextView placeDetailsExpandedPointCaption;

  @NonNull
  public final RecyclerView placeDetailsExpandedScheduleRv;

  @NonNull
  public final TextView placeDetailsExpandedScheduleText;

  @NonNull
  public final TextView placeDetailsExpandedScheduleTitle;

  @NonNull
  public final ItemTaxiBinding placeDetailsExpandedTaxi;

  @NonNull
  public final TextView placeDetailsExpandedWorkNow;

  /**
   * The same FrameLayout as rootView, not a separate child, because bind takes it from the root
   * rather than looking it up by id.
   */
  @NonNull
  public final FrameLayout placeDetailsScrollView;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentPlaceDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView placeDetailsCloseButton,
      @NonNull LayoutActionButtonsBinding placeDetailsCollapsedActionButtons,
      @NonNull TextView placeDetailsCollapsedAddress,
      @NonNull ConstraintLayout placeDetailsCollapsedLayout,
      @NonNull TextView placeDetailsCollapsedName, @NonNull TextView placeDetailsCollapsedPoint,
      @NonNull TextView placeDetailsCollapsedPointCaption,
      @NonNull ItemTaxiBinding placeDetailsCollapsedTaxi,
      @NonNull LayoutActionButtonsBinding placeDetailsExpandedActionButtons,
      @NonNull TextView placeDetailsExpandedAddress,
      @NonNull ConstraintLayout placeDetailsExpandedLayout,
      @NonNull TextView placeDetailsExpandedName, @NonNull TextView placeDetailsExpandedPoint,
      @NonNull TextView placeDetailsExpandedPointCaption,
      @NonNull RecyclerView placeDetailsExpandedScheduleRv,
      @NonNull TextView placeDetailsExpandedScheduleText,
      @NonNull TextView placeDetailsExpandedScheduleTitle,
      @NonNull ItemTaxiBinding placeDetailsExpandedTaxi,
      @NonNull TextView placeDetailsExpandedWorkNow, @NonNull FrameLayout placeDetailsScrollView) {
    this.rootView = rootView;
    this.placeDetailsCloseButton = placeDetailsCloseButton;
    this.placeDetailsCollapsedActionButtons = placeDetailsCollapsedActionButtons;
    this.placeDetailsCollapsedAddress = placeDetailsCollapsedAddress;
    this.placeDetailsCollapsedLayout = placeDetailsCollapsedLayout;
    this.placeDetailsCollapsedName = placeDetailsCollapsedName;
    this.placeDetailsCollapsedPoint = placeDetailsCollapsedPoint;
    this.placeDetailsCollapsedPointCaption = placeDetailsCollapsedPointCaption;
    this.placeDetailsCollapsedTaxi = placeDetailsCollapsedTaxi;
    this.placeDetailsExpandedActionButtons = placeDetailsExpandedActionButtons;
    this.placeDetailsExpandedAddress = placeDetailsExpandedAddress;
    this.placeDetailsExpandedLayout = placeDetailsExpandedLayout;
    this.placeDetailsExpandedName = placeDetailsExpandedName;
    this.placeDetailsExpandedPoint = placeDetailsExpandedPoint;
    this.placeDetailsExpandedPointCaption = placeDetailsExpandedPointCaption;
    this.placeDetailsExpandedScheduleRv = placeDetailsExpandedScheduleRv;
    this.placeDetailsExpandedScheduleText = placeDetailsExpandedScheduleText;
    this.placeDetailsExpandedScheduleTitle = placeDetailsExpandedScheduleTitle;
    this.placeDetailsExpandedTaxi = placeDetailsExpandedTaxi;
    this.placeDetailsExpandedWorkNow = placeDetailsExpandedWorkNow;
    this.placeDetailsScrollView = placeDetailsScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater cannot resolve the root's XML layout params against
   * any container, and nothing is attached.
   */
  @NonNull
  public static FragmentPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root and not
    // the parent; the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_place_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and stops at the first one missing.
   * Each found view must match its declared type, or the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentPlaceDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // A break jumps past the return straight to the throw, with id still holding the id just
    // tried. For example, if place_details_collapsed_name is absent, the close button, collapsed
    // action buttons, address and layout were all found first, id equals
    // R.id.place_details_collapsed_name at the break, and the message names that resource.
    missingId: {
      id = R.id.place_details_close_button;
      ImageView placeDetailsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsCloseButton == null) {
        break missingId;
      }

      id = R.id.place_details_collapsed_action_buttons;
      View placeDetailsCollapsedActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsCollapsedActionButtons == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception it throws comes out here, before the later
      // ids in this method are checked.
      LayoutActionButtonsBinding binding_placeDetailsCollapsedActionButtons = LayoutActionButtonsBinding.bind(placeDetailsCollapsedActionButtons);

      id = R.id.place_details_collapsed_address;
      TextView placeDetailsCollapsedAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsCollapsedAddress == null) {
        break missingId;
      }

      id = R.id.place_details_collapsed_layout;
      ConstraintLayout placeDetailsCollapsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsCollapsedLayout == null) {
        break missingId;
      }

      id = R.id.place_details_collapsed_name;
      TextView placeDetailsCollapsedName = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsCollapsedName == null) {
        break missingId;
      }

      id = R.id.place_details_collapsed_point;
      TextView placeDetailsCollapsedPoint = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsCollapsedPoint == null) {
        break missingId;
      }

      id = R.id.place_details_collapsed_point_caption;
      TextView placeDetailsCollapsedPointCaption = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsCollapsedPointCaption == null) {
        break missingId;
      }

      id = R.id.place_details_collapsed_taxi;
      View placeDetailsCollapsedTaxi = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsCollapsedTaxi == null) {
        break missingId;
      }
      // The same binding type is used again at place_details_expanded_taxi, each time over its own
      // included view.
      ItemTaxiBinding binding_placeDetailsCollapsedTaxi = ItemTaxiBinding.bind(placeDetailsCollapsedTaxi);

      id = R.id.place_details_expanded_action_buttons;
      View placeDetailsExpandedActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsExpandedActionButtons == null) {
        break missingId;
      }
      LayoutActionButtonsBinding binding_placeDetailsExpandedActionButtons = LayoutActionButtonsBinding.bind(placeDetailsExpandedActionButtons);

      id = R.id.place_details_expanded_address;
      TextView placeDetailsExpandedAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsExpandedAddress == null) {
        break missingId;
      }

      id = R.id.place_details_expanded_layout;
      ConstraintLayout placeDetailsExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsExpandedLayout == null) {
        break missingId;
      }

      id = R.id.place_details_expanded_name;
      TextView placeDetailsExpandedName = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsExpandedName == null) {
        break missingId;
      }

      id = R.id.place_details_expanded_point;
      TextView placeDetailsExpandedPoint = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsExpandedPoint == null) {
        break missingId;
      }

      id = R.id.place_details_expanded_point_caption;
      TextView placeDetailsExpandedPointCaption = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsExpandedPointCaption == null) {
        break missingId;
      }

      id = R.id.place_details_expanded_schedule_rv;
      RecyclerView placeDetailsExpandedScheduleRv = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsExpandedScheduleRv == null) {
        break missingId;
      }

      id = R.id.place_details_expanded_schedule_text;
      TextView placeDetailsExpandedScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsExpandedScheduleText == null) {
        break missingId;
      }

      id = R.id.place_details_expanded_schedule_title;
      TextView placeDetailsExpandedScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsExpandedScheduleTitle == null) {
        break missingId;
      }

      id = R.id.place_details_expanded_taxi;
      View placeDetailsExpandedTaxi = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsExpandedTaxi == null) {
        break missingId;
      }
      ItemTaxiBinding binding_placeDetailsExpandedTaxi = ItemTaxiBinding.bind(placeDetailsExpandedTaxi);

      id = R.id.place_details_expanded_work_now;
      TextView placeDetailsExpandedWorkNow = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsExpandedWorkNow == null) {
        break missingId;
      }

      // The root is never looked up by id, so a root that is not a FrameLayout gives a
      // ClassCastException here rather than the missing-view message.
      FrameLayout placeDetailsScrollView = (FrameLayout) rootView;

      // Reached only when every lookup found a view, so each constructor argument is non-null.
      return new FragmentPlaceDetailsBinding((FrameLayout) rootView, placeDetailsCloseButton,
          binding_placeDetailsCollapsedActionButtons, placeDetailsCollapsedAddress,
          placeDetailsCollapsedLayout, placeDetailsCollapsedName, placeDetailsCollapsedPoint,
          placeDetailsCollapsedPointCaption, binding_placeDetailsCollapsedTaxi,
          binding_placeDetailsExpandedActionButtons, placeDetailsExpandedAddress,
          placeDetailsExpandedLayout, placeDetailsExpandedName, placeDetailsExpandedPoint,
          placeDetailsExpandedPointCaption, placeDetailsExpandedScheduleRv,
          placeDetailsExpandedScheduleText, placeDetailsExpandedScheduleTitle,
          binding_placeDetailsExpandedTaxi, placeDetailsExpandedWorkNow, placeDetailsScrollView);
    }
    // Turns the numeric id into its full resource name, so the error names the view instead of
    // printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
