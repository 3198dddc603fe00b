/*
 * Gives typed access to the icon, title and subtitle of one item_replenishment_type row, whose
 * root is a ReplenishmentTypeItemView. inflate builds the row and passes its root to bind. bind
 * finds the three children and casts the root to the custom view type, throwing as soon as one
 * child is absent.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.transportcardreplenish.R;
import ru.renremex.gorodpay.transportcardreplenish.presentation.view.ReplenishmentTypeItemView;

/**
 * Binding для {@link R.layout#item_replenishment_type}.
 */
public final class ItemReplenishmentTypeBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ReplenishmentTypeItemView, so bind must be given a root of that
     * custom type.
     */
    @NonNull
    private final ReplenishmentTypeItemView rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private ItemReplenishmentTypeBinding(@NonNull ReplenishmentTypeItemView rootView,
            @NonNull ImageView icon,
            @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ReplenishmentTypeItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReplenishmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the row detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReplenishmentTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes LayoutInflater return the row's root instead of the parent. If
        // attachToParent is true, the parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.item_replenishment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReplenishmentTypeBinding bind(@NonNull View rootView) {
        int id;
        // The ids subtitle and title are also used in fragment_nfc_writer. This causes no clash,
        // because each lookup searches only below the root given here.
        missingId:
        {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // subtitle is checked before title, so a row missing both reports subtitle.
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

            // The root is cast to the custom item view only after all three children were found.
            return new ItemReplenishmentTypeBinding((ReplenishmentTypeItemView) rootView, icon,
                    subtitle, title);
        }
        // The id left by the failed step becomes its resource name in the thrown
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
