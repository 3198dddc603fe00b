/*
 * Holds typed references to the views of the metro station details panel, whose root is a
 * scrolling container. inflate builds the tree from the layout resource and passes it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind resolves each required view by id in
 * a fixed order and wraps three included sub-layouts, the action buttons and two taxi items, in
 * their own binding objects. It builds the instance only when all are found; otherwise it throws
 * with the first missing id's resource name. The scroll view field is never looked up: it is the
 * root itself, so it and getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;

/**
 * Instances are immutable once built and point into the single tree they were bound to. Binding a
 * freshly inflated tree requires a new instance from bind.
 */
public final class FragmentMetroStationDetailsBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. The same object is also published through
     * metroStationDetailsScrollView, so changes made through either reference affect one view.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A nested binding for an included layout rather than a plain view; the buttons inside it are
     * reached through that object's own fields.
     */
    @NonNull
    public final LayoutActionButtonsBinding metroStationDetailsActionButtons;

    @NonNull
    public final TextView metroStationDetailsCaption;

    @NonNull
    public final TextView metroStationDetailsCaptionDivider;

    @NonNull
    public final ImageView metroStationDetailsCloseButton;

    @NonNull
    public final ConstraintLayout metroStationDetailsCollapsedLayout;

    @NonNull
    public final LinearLayout metroStationDetailsExpandedLayout;

    /**
     * This field and metroStationDetailsTaxi share a binding type but come from two different
     * include ids. Each wraps its own subtree, so updating one leaves the other untouched.
     */
    @NonNull
    public final ItemTaxiBinding metroStationDetailsExpandedTaxi;

    @NonNull
    public final RecyclerView metroStationDetailsInfoRecyclerView;

    @NonNull
    public final TextView metroStationDetailsIsWorkingText;

    @NonNull
    public final TextView metroStationDetailsLineCaption;

    @NonNull
    public final TextView metroStationDetailsLineName;

    @NonNull
    public final TextView metroStationDetailsLineNum;

    @NonNull
    public final ImageView metroStationDetailsMetroLogo;

    /**
     * The same object as rootView, not a child. bind casts the root instead of searching for it,
     * because the lookup helper only examines the root's descendants and would not find the root's
     * own id.
     */
    @NonNull
    public final NestedScrollView metroStationDetailsScrollView;

    @NonNull
    public final ItemTaxiBinding metroStationDetailsTaxi;

    @NonNull
    public final TextView metroStationDetailsTitle;

    @NonNull
    public final TextView metroStationDetailsWorkHours;

    @NonNull
    public final TextView metroStationDetailsWorkHoursDivider;

    /**
     * Private, so every instance comes from bind after all required views were found. It stores
     * references without checking them.
     */
    private FragmentMetroStationDetailsBinding(@NonNull NestedScrollView rootView,
            @NonNull LayoutActionButtonsBinding metroStationDetailsActionButtons,
            @NonNull TextView metroStationDetailsCaption,
            @NonNull TextView metroStationDetailsCaptionDivider,
            @NonNull ImageView metroStationDetailsCloseButton,
            @NonNull ConstraintLayout metroStationDetailsCollapsedLayout,
            @NonNull LinearLayout metroStationDetailsExpandedLayout,
            @NonNull ItemTaxiBinding metroStationDetailsExpandedTaxi,
            @NonNull RecyclerView metroStationDetailsInfoRecyclerView,
            @NonNull TextView metroStationDetailsIsWorkingText,
            @NonNull TextView metroStationDetailsLineCaption,
            @NonNull TextView metroStationDetailsLineName,
            @NonNull TextView metroStationDetailsLineNum,
            @NonNull ImageView metroStationDetailsMetroLogo,
            @NonNull NestedScrollView metroStationDetailsScrollView,
            @NonNull ItemTaxiBinding metroStationDetailsTaxi,
            @NonNull TextView metroStationDetailsTitle,
            @NonNull TextView metroStationDetailsWorkHours,
            @NonNull TextView metroStationDetailsWorkHoursDivider) {
        this.rootView = rootView;
        this.metroStationDetailsActionButtons = metroStationDetailsActionButtons;
        this.metroStationDetailsCaption = metroStationDetailsCaption;
        this.metroStationDetailsCaptionDivider = metroStationDetailsCaptionDivider;
        this.metroStationDetailsCloseButton = metroStationDetailsCloseButton;
        this.metroStationDetailsCollapsedLayout = metroStationDetailsCollapsedLayout;
        this.metroStationDetailsExpandedLayout = metroStationDetailsExpandedLayout;
        this.metroStationDetailsExpandedTaxi = metroStationDetailsExpandedTaxi;
        this.metroStationDetailsInfoRecyclerView = metroStationDetailsInfoRecyclerView;
        this.metroStationDetailsIsWorkingText = metroStationDetailsIsWorkingText;
        this.metroStationDetailsLineCaption = metroStationDetailsLineCaption;
        this.metroStationDetailsLineName = metroStationDetailsLineName;
        this.metroStationDetailsLineNum = metroStationDetailsLineNum;
        this.metroStationDetailsMetroLogo = metroStationDetailsMetroLogo;
        this.metroStationDetailsScrollView = metroStationDetailsScrollView;
        this.metroStationDetailsTaxi = metroStationDetailsTaxi;
        this.metroStationDetailsTitle = metroStationDetailsTitle;
        this.metroStationDetailsWorkHours = metroStationDetailsWorkHours;
        this.metroStationDetailsWorkHoursDivider = metroStationDetailsWorkHoursDivider;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container-derived layout params are applied and nothing is
     * attached. The caller places getRoot() into a hierarchy itself.
     */
    @NonNull
    public static FragmentMetroStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false, and attaching is done afterwards with addView, so
     * the value returned is built on the panel's own root. The parent is still passed so the
     * inflater can create matching layout params. A true attachToParent requires a non-null
     * parent, as addView is called on it directly.
     */
    @NonNull
    public static FragmentMetroStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_metro_station_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires the root to be a NestedScrollView. The first cast happens partway through the
     * lookups, after the metro logo, so a wrong root type throws ClassCastException there, before
     * the remaining ids are checked.
     */
    @NonNull
    public static FragmentMetroStationDetailsBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id kept for the error message.
        int id;
        // Each step stores its id before the lookup, and success returns from inside the block.
        // The code after the block therefore runs only after a break, with id naming the failed
        // view.
        missingId: {
            id = R.id.metro_station_details_action_buttons;
            // Looked up as a plain View because the id marks an include; its inner views are
            // resolved by the nested binding next.
            View metroStationDetailsActionButtons = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsActionButtons == null) {
                break missingId;
            }
            // The nested bind runs right after its own lookup. A view missing inside the include
            // raises that binding's error before any later id in this method is checked.
            LayoutActionButtonsBinding binding_metroStationDetailsActionButtons = LayoutActionButtonsBinding.bind(metroStationDetailsActionButtons);

            id = R.id.metro_station_details_caption;
            TextView metroStationDetailsCaption = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsCaption == null) {
                break missingId;
            }

            id = R.id.metro_station_details_caption_divider;
            TextView metroStationDetailsCaptionDivider = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsCaptionDivider == null) {
                break missingId;
            }

            id = R.id.metro_station_details_close_button;
            ImageView metroStationDetailsCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsCloseButton == null) {
                break missingId;
            }

            id = R.id.metro_station_details_collapsed_layout;
            ConstraintLayout metroStationDetailsCollapsedLayout = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsCollapsedLayout == null) {
                break missingId;
            }

            id = R.id.metro_station_details_expanded_layout;
            LinearLayout metroStationDetailsExpandedLayout = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsExpandedLayout == null) {
                break missingId;
            }

            id = R.id.metro_station_details_expanded_taxi;
            // The first of two taxi includes. Each is found by its own id and bound separately, so
            // the two subtrees never share a binding object.
            View metroStationDetailsExpandedTaxi = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsExpandedTaxi == null) {
                break missingId;
            }
            ItemTaxiBinding binding_metroStationDetailsExpandedTaxi = ItemTaxiBinding.bind(metroStationDetailsExpandedTaxi);

            id = R.id.metro_station_details_info_recycler_view;
            RecyclerView metroStationDetailsInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsInfoRecyclerView == null) {
                break missingId;
            }

            id = R.id.metro_station_details_is_working_text;
            TextView metroStationDetailsIsWorkingText = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsIsWorkingText == null) {
                break missingId;
            }

            id = R.id.metro_station_details_line_caption;
            TextView metroStationDetailsLineCaption = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsLineCaption == null) {
                break missingId;
            }

            id = R.id.metro_station_details_line_name;
            TextView metroStationDetailsLineName = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsLineName == null) {
                break missingId;
            }

            id = R.id.metro_station_details_line_num;
            TextView metroStationDetailsLineNum = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsLineNum == null) {
                break missingId;
            }

            id = R.id.metro_station_details_metro_logo;
            ImageView metroStationDetailsMetroLogo = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsMetroLogo == null) {
                break missingId;
            }

            // No lookup and no null check: the root is reused and cast. Any view with this field's
            // role must remain the root of the layout for binding to succeed.
            NestedScrollView metroStationDetailsScrollView = (NestedScrollView) rootView;

            id = R.id.metro_station_details_taxi;
            // Second taxi include, bound independently of the expanded one even though both use
            // the same binding type.
            View metroStationDetailsTaxi = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsTaxi == null) {
                break missingId;
            }
            ItemTaxiBinding binding_metroStationDetailsTaxi = ItemTaxiBinding.bind(metroStationDetailsTaxi);

            id = R.id.metro_station_details_title;
            TextView metroStationDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsTitle == null) {
                break missingId;
            }

            id = R.id.metro_station_details_work_hours;
            TextView metroStationDetailsWorkHours = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsWorkHours == null) {
                break missingId;
            }

            id = R.id.metro_station_details_work_hours_divider;
            TextView metroStationDetailsWorkHoursDivider = ViewBindings.findChildViewById(rootView, id);
            if (metroStationDetailsWorkHoursDivider == null) {
                break missingId;
            }

            // Reached only after every lookup passed. rootView is cast again here, which cannot
            // fail because the same cast already succeeded earlier in this method.
            return new FragmentMetroStationDetailsBinding((NestedScrollView) rootView,
                    binding_metroStationDetailsActionButtons, metroStationDetailsCaption,
                    metroStationDetailsCaptionDivider, metroStationDetailsCloseButton,
                    metroStationDetailsCollapsedLayout, metroStationDetailsExpandedLayout,
                    binding_metroStationDetailsExpandedTaxi, metroStationDetailsInfoRecyclerView,
                    metroStationDetailsIsWorkingText, metroStationDetailsLineCaption,
                    metroStationDetailsLineName, metroStationDetailsLineNum,
                    metroStationDetailsMetroLogo, metroStationDetailsScrollView,
                    binding_metroStationDetailsTaxi, metroStationDetailsTitle,
                    metroStationDetailsWorkHours, metroStationDetailsWorkHoursDivider);
        }
        // Turns the numeric id into its resource name in package:type/entry form, so the failure
        // names the view instead of showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported. With several views absent, each
        // run reveals just one of them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
