/*
 * Binds the sbp_button layout, a LinearLayout root with one text view, into typed fields. The root
 * is exposed both through getRoot and as sbpButton. inflate builds the root, attaches it on
 * request and passes it to bind, and bind finds spbButtonText or throws with its resource name.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.R;

public final class SbpButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sbpButton;

  @NonNull
  public final TextView spbButtonText;

  private SbpButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sbpButton,
      @NonNull TextView spbButtonText) {
    this.rootView = rootView;
    this.sbpButton = sbpButton;
    this.spbButtonText = spbButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbpButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbpButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the inflater return the layout root itself; attaching happens below only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.sbp_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbpButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sbpButton is the root itself, cast before any lookup, so a non-LinearLayout root throws
      // ClassCastException before the text view is searched for.
      LinearLayout sbpButton = (LinearLayout) rootView;

      // spb_button_text is the only id checked, so any failure message names it.
      id = R.id.spb_button_text;
      TextView spbButtonText = ViewBindings.findChildViewById(rootView, id);
      if (spbButtonText == null) {
        break missingId;
      }

      return new SbpButtonBinding((LinearLayout) rootView, sbpButton, spbButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
