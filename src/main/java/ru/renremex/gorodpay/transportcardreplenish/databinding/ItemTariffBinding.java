/*
 * Gives typed access to the icon, name and price of one item_tariff row, whose root is a
 * TariffItemView. inflate builds the row and passes its root to bind. bind finds the three
 * children and builds the binding; the root itself fills two fields. A missing child ends bind
 * with an exception.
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
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler.TariffItemView;

/**
 * Binding для {@link R.layout#item_tariff}.
 */
public final class ItemTariffBinding implements ViewBinding {
    @NonNull
    private final TariffItemView rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView price;

    /**
     * This is always the same object as rootView: bind passes the cast root for both.
     * ViewBindings.findChildViewById searches only below the root, so the root is reused instead
     * of being looked up by id.
     */
    @NonNull
    public final TariffItemView tariffItemLayout;

    private ItemTariffBinding(@NonNull TariffItemView rootView, @NonNull ImageView icon,
            @NonNull TextView name, @NonNull TextView price,
            @NonNull TariffItemView tariffItemLayout) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.price = price;
        this.tariffItemLayout = tariffItemLayout;
    }

    @Override
    @NonNull
    public TariffItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTariffBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the row detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTariffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False returns the row's own root rather than the parent. Attaching is done below and
        // needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.item_tariff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTariffBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Ids are checked in the order icon, name, price, and id always holds the one
            // currently being looked up.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // The same cast root is passed twice, once as rootView and once as tariffItemLayout.
            // The cast throws ClassCastException if the root is not a TariffItemView.
            return new ItemTariffBinding((TariffItemView) rootView, icon, name, price,
                    (TariffItemView) rootView);
        }
        // For example, a row whose icon and name exist but whose price is missing reports the
        // resource name of R.id.price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
