/*
 * Binds the station details layout, rooted at a NestedScrollView, to typed fields. These are
 * several TextViews, an ImageView, two LinearLayouts, a RecyclerView, and three included sections
 * wrapped in their own bindings: one LayoutActionButtonsBinding and two ItemTaxiBinding instances.
 * inflate creates the layout detached, adds it to a parent on request, and calls bind. bind
 * resolves eleven children in a fixed order, wrapping each include right after it is found, and
 * stores the root in both rootView and stationDetailsScrollView. The first id not found ends the
 * lookup with a NullPointerException that names it.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;

public final class FragmentStationDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The included view is wrapped in LayoutActionButtonsBinding, so the views inside it are reached
   * through this binding, not through this class.
   */
  @NonNull
  public final LayoutActionButtonsBinding stationDetailsActionButtons;

  @NonNull
  public final TextView stationDetailsCaption;

  @NonNull
  public final TextView stationDetailsCaptionDivider;

  @NonNull
  public final TextView stationDetailsCaptionNum;

  @NonNull
  public final ImageView stationDetailsCloseButton;

  @NonNull
  public final LinearLayout stationDetailsCollapsedLayout;

  @NonNull
  public final LinearLayout stationDetailsExpandedContainer;

  /**
   * This uses the same binding type as stationDetailsTaxi but is bound to a different view. The
   * two blocks therefore have separate sets of inner views, and changing one does not touch the
   * other.
   */
  @NonNull
  public final ItemTaxiBinding stationDetailsExpandedTaxi;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final NestedScrollView stationDetailsScrollView;

  @NonNull
  public final ItemTaxiBinding stationDetailsTaxi;

  @NonNull
  public final TextView stationDetailsTitle;

  @NonNull
  public final RecyclerView stationDetailsTransportRv;

  /**
   * The constructor is private, so every instance comes from bind. Its parameters follow field
   * declaration order, so adding a view means adding a field, a parameter here and a lookup in
   * bind, all in matching positions.
   */
  private FragmentStationDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutActionButtonsBinding stationDetailsActionButtons,
      @NonNull TextView stationDetailsCaption, @NonNull TextView stationDetailsCaptionDivider,
      @NonNull TextView stationDetailsCaptionNum, @NonNull ImageView stationDetailsCloseButton,
      @NonNull LinearLayout stationDetailsCollapsedLayout,
      @NonNull LinearLayout stationDetailsExpandedContainer,
      @NonNull ItemTaxiBinding stationDetailsExpandedTaxi,
      @NonNull NestedScrollView stationDetailsScrollView, @NonNull ItemTaxiBinding stationDetailsTaxi,
      @NonNull TextView stationDetailsTitle, @NonNull RecyclerView stationDetailsTransportRv) {
    this.rootView = rootView;
    this.stationDetailsActionButtons = stationDetailsActionButtons;
    this.stationDetailsCaption = stationDetailsCaption;
    this.stationDetailsCaptionDivider = stationDetailsCaptionDivider;
    this.stationDetailsCaptionNum = stationDetailsCaptionNum;
    this.stationDetailsCloseButton = stationDetailsCloseButton;
    this.stationDetailsCollapsedLayout = stationDetailsCollapsedLayout;
    this.stationDetailsExpandedContainer = stationDetailsExpandedContainer;
    this.stationDetailsExpandedTaxi = stationDetailsExpandedTaxi;
    this.stationDetailsScrollView = stationDetailsScrollView;
    this.stationDetailsTaxi = stationDetailsTaxi;
    this.stationDetailsTitle = stationDetailsTitle;
    this.stationDetailsTransportRv = stationDetailsTransportRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root gets no layout parameters from a container and its own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the NestedScrollView root, not the
    // parent. The parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_station_details, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the first lookup, so if the action-button include is absent, its id is reported
      // even when other children are missing too.
      id = R.id.station_details_action_buttons;
      View stationDetailsActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsActionButtons == null) {
        break missingId;
      }
      // The nested bind is reached only after the include has been found, so its absence is
      // reported under this layout's id rather than inside the nested binding.
      LayoutActionButtonsBinding binding_stationDetailsActionButtons = LayoutActionButtonsBinding.bind(stationDetailsActionButtons);

      id = R.id.station_details_caption;
      TextView stationDetailsCaption = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsCaption == null) {
        break missingId;
      }

      id = R.id.station_details_caption_divider;
      TextView stationDetailsCaptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsCaptionDivider == null) {
        break missingId;
      }

      id = R.id.station_details_caption_num;
      TextView stationDetailsCaptionNum = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsCaptionNum == null) {
        break missingId;
      }

      id = R.id.station_details_close_button;
      ImageView stationDetailsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsCloseButton == null) {
        break missingId;
      }

      id = R.id.station_details_collapsed_layout;
      LinearLayout stationDetailsCollapsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsCollapsedLayout == null) {
        break missingId;
      }

      id = R.id.station_details_expanded_container;
      LinearLayout stationDetailsExpandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsExpandedContainer == null) {
        break missingId;
      }

      id = R.id.station_details_expanded_taxi;
      View stationDetailsExpandedTaxi = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsExpandedTaxi == null) {
        break missingId;
      }
      // Each ItemTaxiBinding.bind call receives its own view, so the two taxi bindings never share
      // views, even though their type is the same.
      ItemTaxiBinding binding_stationDetailsExpandedTaxi = ItemTaxiBinding.bind(stationDetailsExpandedTaxi);

      // The root cast sits between lookups. A root of another type therefore throws
      // ClassCastException only after the first eight children have been found.
      NestedScrollView stationDetailsScrollView = (NestedScrollView) rootView;

      id = R.id.station_details_taxi;
      View stationDetailsTaxi = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsTaxi == null) {
        break missingId;
      }
      ItemTaxiBinding binding_stationDetailsTaxi = ItemTaxiBinding.bind(stationDetailsTaxi);

      id = R.id.station_details_title;
      TextView stationDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsTitle == null) {
        break missingId;
      }

      id = R.id.station_details_transport_rv;
      // This is the last lookup. Its failure means every other child exists and only the
      // RecyclerView id is absent or renamed.
      RecyclerView stationDetailsTransportRv = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsTransportRv == null) {
        break missingId;
      }

      return new FragmentStationDetailsBinding((NestedScrollView) rootView,
          binding_stationDetailsActionButtons, stationDetailsCaption, stationDetailsCaptionDivider,
          stationDetailsCaptionNum, stationDetailsCloseButton, stationDetailsCollapsedLayout,
          stationDetailsExpandedContainer, binding_stationDetailsExpandedTaxi,
          stationDetailsScrollView, binding_stationDetailsTaxi, stationDetailsTitle,
          stationDetailsTransportRv);
    }
    // For example, if only the transport list is missing, the ten earlier lookups succeed and id
    // is left at station_details_transport_rv. The message then ends with
    // ":id/station_details_transport_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
