/*
 * Gives typed, direct access to the views of the fragment_transport_card_replenish layout: an app
 * bar with a collapsing toolbar, a scrolling content area with date and amount inputs, a payment
 * area, description texts and a balance group. inflate builds the layout and passes its root to
 * bind. bind finds twenty required children by id and wraps one of them, an included layout, in
 * its own binding. It then casts the root to FrameLayout and builds the instance through the
 * private constructor. A single missing id ends bind with an exception, so every field of a
 * returned binding is set.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import ru.renremex.gorodpay.cards.databinding.CardInfoReplenishItemBinding;
import ru.renremex.gorodpay.coreui.view.input.GpbInputLayout;
import ru.renremex.gorodpay.coreui.view.input.amountinput.GpbAmountInput;
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutView;
import ru.renremex.gorodpay.transportcardreplenish.R;

/**
 * Binding для {@link R.layout#fragment_transport_card_replenish}.
 */
public final class FragmentTransportCardReplenishBinding implements ViewBinding {
    /**
     * Top view of the layout. getRoot returns it as a FrameLayout, so bind must receive a root of
     * that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final LinearLayout cardAboutDescriptionLayout;

    @NonNull
    public final TextView cardAboutDescriptionText;

    @NonNull
    public final TextView cardAboutDescriptionTitle;

    /**
     * This field holds another binding object rather than a view, so the children of the included
     * layout are reached through that binding's fields.
     */
    @NonNull
    public final CardInfoReplenishItemBinding cardInfoReplenishItemLayout;

    @NonNull
    public final MaterialToolbar cardToolbarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final NestedScrollView contentLayout;

    /**
     * The edit text and the input layout around it are found under separate ids. Callers therefore
     * get the edit text directly instead of going through dateInputLayout.
     */
    @NonNull
    public final TextInputEditText dateInputEditText;

    @NonNull
    public final GpbInputLayout dateInputLayout;

    @NonNull
    public final CircularProgressIndicator loading;

    @NonNull
    public final PaymentTypeLayoutView paymentLayout;

    @NonNull
    public final GpbAmountInput sumInputLayout;

    @NonNull
    public final TextView tariffAboutDescriptionText;

    @NonNull
    public final LinearLayout toolbarContentLayout;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView unusedBalance;

    @NonNull
    public final TextView unusedBalanceDescription;

    @NonNull
    public final ConstraintLayout unusedBalanceLayout;

    @NonNull
    public final TextView unusedBalanceTitle;

    /**
     * The arguments are positional and must match the field order used in the call at the end of
     * bind. Many parameters share the TextView or LinearLayout type, so swapping two of them would
     * still compile but would bind the wrong views.
     */
    private FragmentTransportCardReplenishBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appbarLayout,
            @NonNull LinearLayout cardAboutDescriptionLayout,
            @NonNull TextView cardAboutDescriptionText,
            @NonNull TextView cardAboutDescriptionTitle,
            @NonNull CardInfoReplenishItemBinding cardInfoReplenishItemLayout,
            @NonNull MaterialToolbar cardToolbarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull NestedScrollView contentLayout,
            @NonNull TextInputEditText dateInputEditText,
            @NonNull GpbInputLayout dateInputLayout,
            @NonNull CircularProgressIndicator loading,
            @NonNull PaymentTypeLayoutView paymentLayout,
            @NonNull GpbAmountInput sumInputLayout,
            @NonNull TextView tariffAboutDescriptionText,
            @NonNull LinearLayout toolbarContentLayout,
            @NonNull TextView toolbarTitle,
            @NonNull TextView unusedBalance,
            @NonNull TextView unusedBalanceDescription,
            @NonNull ConstraintLayout unusedBalanceLayout,
            @NonNull TextView unusedBalanceTitle) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.cardAboutDescriptionLayout = cardAboutDescriptionLayout;
        this.cardAboutDescriptionText = cardAboutDescriptionText;
        this.cardAboutDescriptionTitle = cardAboutDescriptionTitle;
        this.cardInfoReplenishItemLayout = cardInfoReplenishItemLayout;
        this.cardToolbarLayout = cardToolbarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentLayout = contentLayout;
        this.dateInputEditText = dateInputEditText;
        this.dateInputLayout = dateInputLayout;
        this.loading = loading;
        this.paymentLayout = paymentLayout;
        this.sumInputLayout = sumInputLayout;
        this.tariffAboutDescriptionText = tariffAboutDescriptionText;
        this.toolbarContentLayout = toolbarContentLayout;
        this.toolbarTitle = toolbarTitle;
        this.unusedBalance = unusedBalance;
        this.unusedBalanceDescription = unusedBalanceDescription;
        this.unusedBalanceLayout = unusedBalanceLayout;
        this.unusedBalanceTitle = unusedBalanceTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransportCardReplenishBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and is not
        // attached anywhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransportCardReplenishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This passes false even when attaching is requested. With true, LayoutInflater would
        // return the parent instead of the layout's FrameLayout root that bind casts. The parent
        // is still used to build layout params.
        View root = inflater.inflate(R.layout.fragment_transport_card_replenish, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransportCardReplenishBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before the lookup, so breaking out of this block leaves id
        // naming the first absent view. The checks follow the alphabetical order of the ids, which
        // decides which id is reported when several are missing.
        missingId:
        {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.card_about_description_layout;
            LinearLayout cardAboutDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardAboutDescriptionLayout == null) {
                break missingId;
            }

            id = R.id.card_about_description_text;
            TextView cardAboutDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (cardAboutDescriptionText == null) {
                break missingId;
            }

            id = R.id.card_about_description_title;
            TextView cardAboutDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardAboutDescriptionTitle == null) {
                break missingId;
            }

            // The included layout is looked up as a plain View under the include's id. It is
            // null-checked like every other child before CardInfoReplenishItemBinding.bind
            // receives it.
            id = R.id.card_info_replenish_item_layout;
            View cardInfoReplenishItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoReplenishItemLayout == null) {
                break missingId;
            }
            // This nested bind runs before the remaining eleven lookups. Whatever it does with
            // that subtree therefore happens even if a later id turns out to be missing and this
            // method throws.
            CardInfoReplenishItemBinding binding_cardInfoReplenishItemLayout = CardInfoReplenishItemBinding.bind(cardInfoReplenishItemLayout);

            id = R.id.card_toolbar_layout;
            MaterialToolbar cardToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardToolbarLayout == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.content_layout;
            NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.date_input_edit_text;
            TextInputEditText dateInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (dateInputEditText == null) {
                break missingId;
            }

            id = R.id.date_input_layout;
            GpbInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateInputLayout == null) {
                break missingId;
            }

            id = R.id.loading;
            CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.payment_layout;
            PaymentTypeLayoutView paymentLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentLayout == null) {
                break missingId;
            }

            id = R.id.sum_input_layout;
            GpbAmountInput sumInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (sumInputLayout == null) {
                break missingId;
            }

            id = R.id.tariff_about_description_text;
            TextView tariffAboutDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (tariffAboutDescriptionText == null) {
                break missingId;
            }

            id = R.id.toolbar_content_layout;
            LinearLayout toolbarContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContentLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.unused_balance;
            TextView unusedBalance = ViewBindings.findChildViewById(rootView, id);
            if (unusedBalance == null) {
                break missingId;
            }

            id = R.id.unused_balance_description;
            TextView unusedBalanceDescription = ViewBindings.findChildViewById(rootView, id);
            if (unusedBalanceDescription == null) {
                break missingId;
            }

            id = R.id.unused_balance_layout;
            ConstraintLayout unusedBalanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (unusedBalanceLayout == null) {
                break missingId;
            }

            id = R.id.unused_balance_title;
            TextView unusedBalanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (unusedBalanceTitle == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed. The nested binding is passed in place
            // of the raw included view. The root cast throws ClassCastException if the root is not
            // a FrameLayout.
            return new FragmentTransportCardReplenishBinding((FrameLayout) rootView, appbarLayout,
                    cardAboutDescriptionLayout, cardAboutDescriptionText,
                    cardAboutDescriptionTitle, binding_cardInfoReplenishItemLayout,
                    cardToolbarLayout, collapsingToolbarLayout, contentLayout, dateInputEditText,
                    dateInputLayout, loading, paymentLayout, sumInputLayout,
                    tariffAboutDescriptionText, toolbarContentLayout, toolbarTitle,
                    unusedBalance, unusedBalanceDescription, unusedBalanceLayout,
                    unusedBalanceTitle);
        }
        // getResourceName turns the stored id into its full resource name. For example, a layout
        // without loading reports the name of R.id.loading, because every earlier lookup passed.
        // The message is then thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
