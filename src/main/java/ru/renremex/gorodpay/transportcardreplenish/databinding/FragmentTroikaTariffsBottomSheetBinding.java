/*
 * Gives typed access to the two views of the fragment_troika_tariffs_bottom_sheet layout, a
 * RecyclerView and its title, under a LinearLayout root. inflate builds the layout and passes the
 * root to bind. bind checks both ids, casts the root and builds the instance; if either view is
 * absent it throws instead.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.transportcardreplenish.R;

/**
 * Binding для {@link R.layout#fragment_troika_tariffs_bottom_sheet}.
 */
public final class FragmentTroikaTariffsBottomSheetBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, so the root given to bind must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the RecyclerView itself is bound. The rows it later shows are not part of this binding.
     */
    @NonNull
    public final RecyclerView tariffsInfoRecyclerView;

    @NonNull
    public final TextView tariffsInfoTitle;

    private FragmentTroikaTariffsBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView tariffsInfoRecyclerView,
            @NonNull TextView tariffsInfoTitle) {
        this.rootView = rootView;
        this.tariffsInfoRecyclerView = tariffsInfoRecyclerView;
        this.tariffsInfoTitle = tariffsInfoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTroikaTariffsBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTroikaTariffsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so that the layout's LinearLayout root comes back instead of the parent.
        // Attaching happens below and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.fragment_troika_tariffs_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTroikaTariffsBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // The id is recorded before each lookup, so a break reports the first missing one, with
        // tariffs_info_recycler_view checked before tariffs_info_title.
        missingId:
        {
            id = R.id.tariffs_info_recycler_view;
            RecyclerView tariffsInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tariffsInfoRecyclerView == null) {
                break missingId;
            }

            id = R.id.tariffs_info_title;
            TextView tariffsInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tariffsInfoTitle == null) {
                break missingId;
            }

            // Reached only when both children exist. The cast throws ClassCastException for a root
            // that is not a LinearLayout.
            return new FragmentTroikaTariffsBottomSheetBinding((LinearLayout) rootView,
                    tariffsInfoRecyclerView, tariffsInfoTitle);
        }
        // The failing id is turned into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
