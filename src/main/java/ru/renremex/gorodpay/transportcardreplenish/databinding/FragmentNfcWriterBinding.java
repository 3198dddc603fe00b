/*
 * Gives typed, direct access to the views of the fragment_nfc_writer layout. Either inflate builds
 * the layout and passes its root to bind, or a caller that already has an inflated root calls bind
 * itself. bind finds each required child by id and casts the root to ConstraintLayout before
 * building the instance. If any view is missing, the exception stops construction, so a binding is
 * never left partly filled, and its fields never change afterwards.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageView;
import ru.renremex.gorodpay.transportcardreplenish.R;

/**
 * Binding для {@link R.layout#fragment_nfc_writer}.
 */
public final class FragmentNfcWriterBinding implements ViewBinding {
    /**
     * Top view of the layout, reached only through getRoot, which narrows the ViewBinding return
     * type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final GpbFullScreenMessageView loaderContainer;

    @NonNull
    public final MaterialButton primaryTextButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentNfcWriterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView image,
            @NonNull GpbFullScreenMessageView loaderContainer,
            @NonNull MaterialButton primaryTextButton,
            @NonNull TextView subtitle,
            @NonNull TextView title,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.image = image;
        this.loaderContainer = loaderContainer;
        this.primaryTextButton = primaryTextButton;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNfcWriterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNfcWriterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This passes false even when the caller wants the view attached. With true,
        // LayoutInflater would return the parent instead of the layout's own root, and bind needs
        // that root. The parent is still used to build matching layout params.
        View root = inflater.inflate(R.layout.fragment_nfc_writer, parent, false);
        // Attaching is done by hand here. With attachToParent true the parent must not be null,
        // because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNfcWriterBinding bind(@NonNull View rootView) {
        int id;
        // This labeled block is the single failure exit. Each lookup first writes its id into id,
        // so a break leaves id naming the first absent view. The checks run in alphabetical id
        // order: image, loader_container, primary_text_button, subtitle, title, toolbar.
        missingId:
        {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.loader_container;
            GpbFullScreenMessageView loaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (loaderContainer == null) {
                break missingId;
            }

            id = R.id.primary_text_button;
            MaterialButton primaryTextButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryTextButton == null) {
                break missingId;
            }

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

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This line is reached only when all six lookups succeed. The cast throws
            // ClassCastException if bind is handed a root that is not a ConstraintLayout.
            return new FragmentNfcWriterBinding((ConstraintLayout) rootView, image, loaderContainer,
                    primaryTextButton, subtitle, title, toolbar);
        }
        // Example: if image is found but loader_container is not, id still holds
        // R.id.loader_container here. getResourceName turns it into its full package:id/entry name
        // for the message. The label and this local variable can both be called missingId because
        // labels live in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
