/*
 * Holds typed references to every view of the main map screen layout, so callers reach them
 * without repeated id lookups. Callers get an instance through inflate, which builds the view tree
 * from the layout resource and passes it to bind, or by calling bind directly on a tree inflated
 * elsewhere. bind resolves each required view by id in a fixed order and wraps the two included
 * sub-layouts in their own binding objects. It builds the instance only once every lookup has
 * succeeded; otherwise it throws, naming the first missing id. All fields are final, so the
 * references never change after construction.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.dgis.sdk.map.CompassControl;
import ru.dgis.sdk.map.MapView;
import ru.dgis.sdk.map.MyLocationControl;
import ru.dgis.sdk.map.ZoomControl;
import ru.dgis.sdk.traffic.TrafficControl;
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.features.map.R;

/**
 * Each instance holds references into the one tree it was bound to. A newly inflated tree needs a
 * new instance from bind, because the fields cannot be reassigned.
 */
public final class FragmentMainMapBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view
     * it receives to ConstraintLayout, so a root of any other type never produces an instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout mainMapBottomSheetContainer;

    @NonNull
    public final ImageButton mainMapBuildRouteButton;

    @NonNull
    public final CompassControl mainMapCompassControl;

    @NonNull
    public final ConstraintLayout mainMapControlsContainer;

    /**
     * ConstraintLayout helper that refers to other views by id rather than holding children.
     * Changing its visibility applies to every view it references, so toggling the group shows or
     * hides that whole set at once.
     */
    @NonNull
    public final Group mainMapControlsGroup;

    @NonNull
    public final CoordinatorLayout mainMapCoordinator;

    @NonNull
    public final ConstraintLayout mainMapDisabledContainer;

    @NonNull
    public final EmptyErrorStateView mainMapErrorView;

    @NonNull
    public final FrameLayout mainMapErrorViewContainer;

    @NonNull
    public final ImageButton mainMapFavoriteButton;

    @NonNull
    public final FrameLayout mainMapFragmentContainer;

    @NonNull
    public final CircularProgressIndicator mainMapLoading;

    @NonNull
    public final MyLocationControl mainMapLocationControl;

    /**
     * A nested binding for an included sub-layout rather than a plain view. The views inside that
     * include are reached through this object's own fields.
     */
    @NonNull
    public final LayoutChooseRegionBinding mainMapRegion;

    @NonNull
    public final GpbButton mainMapRequestPermissionsButton;

    /**
     * Also a nested binding for an include, so the views of the search control are reached through
     * its fields, not through lookups here.
     */
    @NonNull
    public final LayoutSearchMapButtonBinding mainMapSearch;

    @NonNull
    public final TrafficControl mainMapTrafficControl;

    @NonNull
    public final MapView mainMapView;

    @NonNull
    public final ZoomControl mainMapZoomControl;

    /**
     * Private, so instances only come from bind, which has already confirmed that every argument
     * was found. The constructor itself only stores references and performs no checks.
     */
    private FragmentMainMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout mainMapBottomSheetContainer,
            @NonNull ImageButton mainMapBuildRouteButton,
            @NonNull CompassControl mainMapCompassControl,
            @NonNull ConstraintLayout mainMapControlsContainer,
            @NonNull Group mainMapControlsGroup, @NonNull CoordinatorLayout mainMapCoordinator,
            @NonNull ConstraintLayout mainMapDisabledContainer,
            @NonNull EmptyErrorStateView mainMapErrorView,
            @NonNull FrameLayout mainMapErrorViewContainer,
            @NonNull ImageButton mainMapFavoriteButton,
            @NonNull FrameLayout mainMapFragmentContainer,
            @NonNull CircularProgressIndicator mainMapLoading,
            @NonNull MyLocationControl mainMapLocationControl,
            @NonNull LayoutChooseRegionBinding mainMapRegion,
            @NonNull GpbButton mainMapRequestPermissionsButton,
            @NonNull LayoutSearchMapButtonBinding mainMapSearch,
            @NonNull TrafficControl mainMapTrafficControl, @NonNull MapView mainMapView,
            @NonNull ZoomControl mainMapZoomControl) {
        this.rootView = rootView;
        this.mainMapBottomSheetContainer = mainMapBottomSheetContainer;
        this.mainMapBuildRouteButton = mainMapBuildRouteButton;
        this.mainMapCompassControl = mainMapCompassControl;
        this.mainMapControlsContainer = mainMapControlsContainer;
        this.mainMapControlsGroup = mainMapControlsGroup;
        this.mainMapCoordinator = mainMapCoordinator;
        this.mainMapDisabledContainer = mainMapDisabledContainer;
        this.mainMapErrorView = mainMapErrorView;
        this.mainMapErrorViewContainer = mainMapErrorViewContainer;
        this.mainMapFavoriteButton = mainMapFavoriteButton;
        this.mainMapFragmentContainer = mainMapFragmentContainer;
        this.mainMapLoading = mainMapLoading;
        this.mainMapLocationControl = mainMapLocationControl;
        this.mainMapRegion = mainMapRegion;
        this.mainMapRequestPermissionsButton = mainMapRequestPermissionsButton;
        this.mainMapSearch = mainMapSearch;
        this.mainMapTrafficControl = mainMapTrafficControl;
        this.mainMapView = mainMapView;
        this.mainMapZoomControl = mainMapZoomControl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no container to derive layout params from and
     * the root is attached nowhere. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand afterwards, so the value
     * returned is built on the layout's own root rather than on the parent. Passing the parent
     * still lets the inflater create layout params that match it. When attachToParent is true,
     * parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view among the descendants of rootView and fails at the first one not
     * found, so later ids are not checked. Even when every lookup passes, the final cast throws
     * ClassCastException if the root is not a ConstraintLayout.
     */
    @NonNull
    public static FragmentMainMapBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id kept for the error message.
        int id;
        // Every step assigns id before its lookup. The success path returns from inside the block,
        // so the code after it runs only through a break, with id holding the id that failed.
        missingId: {
            id = R.id.main_map_bottom_sheet_container;
            LinearLayout mainMapBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainMapBottomSheetContainer == null) {
                break missingId;
            }

            id = R.id.main_map_build_route_button;
            ImageButton mainMapBuildRouteButton = ViewBindings.findChildViewById(rootView, id);
            if (mainMapBuildRouteButton == null) {
                break missingId;
            }

            id = R.id.main_map_compass_control;
            CompassControl mainMapCompassControl = ViewBindings.findChildViewById(rootView, id);
            if (mainMapCompassControl == null) {
                break missingId;
            }

            id = R.id.main_map_controls_container;
            ConstraintLayout mainMapControlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainMapControlsContainer == null) {
                break missingId;
            }

            id = R.id.main_map_controls_group;
            Group mainMapControlsGroup = ViewBindings.findChildViewById(rootView, id);
            if (mainMapControlsGroup == null) {
                break missingId;
            }

            id = R.id.main_map_coordinator;
            CoordinatorLayout mainMapCoordinator = ViewBindings.findChildViewById(rootView, id);
            if (mainMapCoordinator == null) {
                break missingId;
            }

            id = R.id.main_map_disabled_container;
            ConstraintLayout mainMapDisabledContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainMapDisabledContainer == null) {
                break missingId;
            }

            id = R.id.main_map_error_view;
            EmptyErrorStateView mainMapErrorView = ViewBindings.findChildViewById(rootView, id);
            if (mainMapErrorView == null) {
                break missingId;
            }

            id = R.id.main_map_error_view_container;
            FrameLayout mainMapErrorViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainMapErrorViewContainer == null) {
                break missingId;
            }

            id = R.id.main_map_favorite_button;
            ImageButton mainMapFavoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (mainMapFavoriteButton == null) {
                break missingId;
            }

            id = R.id.main_map_fragment_container;
            FrameLayout mainMapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainMapFragmentContainer == null) {
                break missingId;
            }

            id = R.id.main_map_loading;
            CircularProgressIndicator mainMapLoading = ViewBindings.findChildViewById(rootView, id);
            if (mainMapLoading == null) {
                break missingId;
            }

            id = R.id.main_map_location_control;
            MyLocationControl mainMapLocationControl = ViewBindings.findChildViewById(rootView, id);
            if (mainMapLocationControl == null) {
                break missingId;
            }

            id = R.id.main_map_region;
            // Looked up as a plain View because this id marks an include. The nested binding's own
            // bind then resolves the views inside it and can throw for its own missing ids before
            // any later id here is checked.
            View mainMapRegion = ViewBindings.findChildViewById(rootView, id);
            if (mainMapRegion == null) {
                break missingId;
            }
            LayoutChooseRegionBinding binding_mainMapRegion = LayoutChooseRegionBinding.bind(mainMapRegion);

            id = R.id.main_map_request_permissions_button;
            GpbButton mainMapRequestPermissionsButton = ViewBindings.findChildViewById(rootView, id);
            if (mainMapRequestPermissionsButton == null) {
                break missingId;
            }

            id = R.id.main_map_search;
            View mainMapSearch = ViewBindings.findChildViewById(rootView, id);
            if (mainMapSearch == null) {
                break missingId;
            }
            LayoutSearchMapButtonBinding binding_mainMapSearch = LayoutSearchMapButtonBinding.bind(mainMapSearch);

            id = R.id.main_map_traffic_control;
            TrafficControl mainMapTrafficControl = ViewBindings.findChildViewById(rootView, id);
            if (mainMapTrafficControl == null) {
                break missingId;
            }

            id = R.id.main_map_view;
            MapView mainMapView = ViewBindings.findChildViewById(rootView, id);
            if (mainMapView == null) {
                break missingId;
            }

            id = R.id.main_map_zoom_control;
            ZoomControl mainMapZoomControl = ViewBindings.findChildViewById(rootView, id);
            if (mainMapZoomControl == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded, so every argument is non-null, matching the
            // field annotations.
            return new FragmentMainMapBinding((ConstraintLayout) rootView,
                    mainMapBottomSheetContainer, mainMapBuildRouteButton, mainMapCompassControl,
                    mainMapControlsContainer, mainMapControlsGroup, mainMapCoordinator,
                    mainMapDisabledContainer, mainMapErrorView, mainMapErrorViewContainer,
                    mainMapFavoriteButton, mainMapFragmentContainer, mainMapLoading,
                    mainMapLocationControl, binding_mainMapRegion, mainMapRequestPermissionsButton,
                    binding_mainMapSearch, mainMapTrafficControl, mainMapView, mainMapZoomControl);
        }
        // Converts the numeric id into its full resource name, in package:type/entry form, so the
        // message names the view rather than showing an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported. If several views are absent,
        // restoring one reveals the next on a later run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
