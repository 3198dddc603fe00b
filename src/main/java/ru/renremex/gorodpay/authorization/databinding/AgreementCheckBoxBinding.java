/*
 * Binds the agreement_check_box layout to typed fields: a ConstraintLayout root, an ImageView
 * check box and a TextView title. inflate() builds the layout and then calls bind(), which looks
 * up each child by id in a fixed order. If any child is absent, bind() throws NullPointerException
 * naming that child's resource.
 */
package ru.renremex.gorodpay.authorization.databinding;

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

import ru.renremex.gorodpay.authorization.R;

public final class AgreementCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agreementCheckBox;

  @NonNull
  public final TextView agreementTitle;

  private AgreementCheckBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agreementCheckBox, @NonNull TextView agreementTitle) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementTitle = agreementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added by hand below. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.agreement_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the first missing view; if
    // agreement_check_box is present but agreement_title is not, the message names
    // agreement_title.
    missingId: {
      id = R.id.agreement_check_box;
      ImageView agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreement_title;
      TextView agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AgreementCheckBoxBinding((ConstraintLayout) rootView, agreementCheckBox,
          agreementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
