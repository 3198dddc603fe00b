/*
 * Binds the fragment_support_bottom layout, whose LinearLayout root holds a title and three
 * included rows, each wrapped in its own ResImageButtonBinding. inflate builds the tree and passes
 * the root to bind. bind finds each child by id and wraps each included row right after its null
 * check, so callers reach a row's inner views through the nested binding rather than a bare View.
 * A missing view stops bind with a NullPointerException naming its resource.
 */
package ru.renremex.gorodpay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.common.R;
import ru.renremex.gorodpay.coreui.databinding.ResImageButtonBinding;

public final class FragmentSupportBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the other two ResImageButtonBinding fields are nested bindings, so a row's
   * inner views are reached through them, not as direct fields here.
   */
  @NonNull
  public final ResImageButtonBinding supportEmail;

  @NonNull
  public final ResImageButtonBinding supportTelegram;

  @NonNull
  public final AppCompatTextView supportTitle;

  @NonNull
  public final ResImageButtonBinding supportWhatsapp;

  private FragmentSupportBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ResImageButtonBinding supportEmail,
      @NonNull ResImageButtonBinding supportTelegram, @NonNull AppCompatTextView supportTitle,
      @NonNull ResImageButtonBinding supportWhatsapp) {
    this.rootView = rootView;
    this.supportEmail = supportEmail;
    this.supportTelegram = supportTelegram;
    this.supportTitle = supportTitle;
    this.supportWhatsapp = supportWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent, since the code calls parent.addView itself.
   */
  @NonNull
  public static FragmentSupportBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the LinearLayout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_support_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each included row is null-checked and then wrapped before the next lookup; if
      // support_telegram is missing, support_email has already been bound, and the break leaves id
      // at R.id.support_telegram.
      id = R.id.support_email;
      View supportEmail = ViewBindings.findChildViewById(rootView, id);
      if (supportEmail == null) {
        break missingId;
      }
      ResImageButtonBinding binding_supportEmail = ResImageButtonBinding.bind(supportEmail);

      id = R.id.support_telegram;
      View supportTelegram = ViewBindings.findChildViewById(rootView, id);
      if (supportTelegram == null) {
        break missingId;
      }
      ResImageButtonBinding binding_supportTelegram = ResImageButtonBinding.bind(supportTelegram);

      id = R.id.support_title;
      // The title is a plain AppCompatTextView, so it is stored as found, without a nested
      // binding.
      AppCompatTextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      id = R.id.support_whatsapp;
      View supportWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (supportWhatsapp == null) {
        break missingId;
      }
      ResImageButtonBinding binding_supportWhatsapp = ResImageButtonBinding.bind(supportWhatsapp);

      // Unlike the ConstraintLayout-based bindings, this one casts the root to LinearLayout; any
      // other root type throws ClassCastException here.
      return new FragmentSupportBottomBinding((LinearLayout) rootView, binding_supportEmail,
          binding_supportTelegram, supportTitle, binding_supportWhatsapp);
    }
    // Reached only through a break; the resource name of the failed id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
