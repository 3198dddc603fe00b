/*
 * Binds the fragment_nfc_reader layout: a ConstraintLayout root with the toolbar that says to hold
 * the card to the phone, the primary button that switches to typing the number and the secondary
 * button that skips adding a card. Both inflate overloads end in bind, which resolves the three
 * children by id in a fixed order and throws on the first one missing.
 */
package ru.renremex.gorodpay.addtransportcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.addtransportcard.R;
import ru.renremex.gorodpay.coreui.view.button.GpbButton;

public final class FragmentNfcReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar gpbToolbar;

  @NonNull
  public final GpbButton primaryActionButton;

  @NonNull
  public final GpbButton secondaryActionButton;

  private FragmentNfcReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar gpbToolbar, @NonNull GpbButton primaryActionButton,
      @NonNull GpbButton secondaryActionButton) {
    this.rootView = rootView;
    this.gpbToolbar = gpbToolbar;
    this.primaryActionButton = primaryActionButton;
    this.secondaryActionButton = secondaryActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNfcReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nfc_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNfcReaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.gpb_toolbar;
      MaterialToolbar gpbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gpbToolbar == null) {
        break missingId;
      }

      id = R.id.primary_action_button;
      GpbButton primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = R.id.secondary_action_button;
      GpbButton secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      return new FragmentNfcReaderBinding((ConstraintLayout) rootView, gpbToolbar,
          primaryActionButton, secondaryActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
