/*
 * Gives typed access to the views of one item_ecarta_tariff row, whose root is an
 * EcartaTariffItemView rather than a plain layout. inflate builds the row and passes its root to
 * bind; bind can also attach to an already inflated row. bind looks up a label, a radio button and
 * a description under that root, then casts the root to the custom view type. If any piece is
 * missing it throws instead of returning a binding.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.transportcardreplenish.R;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.recycler.EcartaTariffItemView;

/**
 * Binding для {@link R.layout#item_ecarta_tariff}.
 */
public final class ItemEcartaTariffBinding implements ViewBinding {
    /**
     * Typed as EcartaTariffItemView, so getRoot hands callers the custom row view. bind fails with
     * ClassCastException if the layout's top element is of another type.
     */
    @NonNull
    private final EcartaTariffItemView rootView;

    @NonNull
    public final TextView currentTariffLabel;

    @NonNull
    public final AppCompatRadioButton selectedRadioButton;

    @NonNull
    public final TextView ticketDescription;

    private ItemEcartaTariffBinding(@NonNull EcartaTariffItemView rootView,
            @NonNull TextView currentTariffLabel,
            @NonNull AppCompatRadioButton selectedRadioButton,
            @NonNull TextView ticketDescription) {
        this.rootView = rootView;
        this.currentTariffLabel = currentTariffLabel;
        this.selectedRadioButton = selectedRadioButton;
        this.ticketDescription = ticketDescription;
    }

    @Override
    @NonNull
    public EcartaTariffItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEcartaTariffBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the row gets no container layout params. A list adapter that needs them
        // would call the three-argument inflate with its parent instead.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEcartaTariffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps LayoutInflater returning the row's own root rather than the parent. The
        // parent still shapes the layout params, and when attaching is requested it must be
        // non-null.
        View root = inflater.inflate(R.layout.item_ecarta_tariff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEcartaTariffBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first sets id, so a break identifies the first missing view, checked in the
        // order current_tariff_label, selected_radio_button, ticket_description.
        missingId:
        {
            id = R.id.current_tariff_label;
            TextView currentTariffLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentTariffLabel == null) {
                break missingId;
            }

            id = R.id.selected_radio_button;
            AppCompatRadioButton selectedRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (selectedRadioButton == null) {
                break missingId;
            }

            id = R.id.ticket_description;
            TextView ticketDescription = ViewBindings.findChildViewById(rootView, id);
            if (ticketDescription == null) {
                break missingId;
            }

            // All three children were found, so the root is cast to the custom item view and
            // stored with them.
            return new ItemEcartaTariffBinding((EcartaTariffItemView) rootView, currentTariffLabel,
                    selectedRadioButton, ticketDescription);
        }
        // For example, a row layout lacking selected_radio_button reports that name, since
        // current_tariff_label was found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
