/*
 * Wraps the refill-status screen, exposing a LinearLayout root, an action button, a toolbar and
 * four included sections (blocked, card info, reserve, unwritten), each held as its own nested
 * binding. inflate builds the tree from R.layout.fragment_ecarta_refill_status and passes it to
 * bind. bind finds each child in a fixed order and, for the included sections, finds the include's
 * root and binds it through that section's binding class. The result is fully populated, or the
 * first failure is thrown.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.transportcardreplenish.R;

public final class FragmentEcartaRefillStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GpbButton actionButton;

  /**
   * A nested binding, not a view; the section's root is reached through its getRoot and its
   * children through its fields.
   */
  @NonNull
  public final LayoutEcartaRefillStatusBlockedBinding blocked;

  @NonNull
  public final LayoutEcartaRefillStatusCardInfoBinding cardInfo;

  @NonNull
  public final LayoutEcartaRefillStatusReserveBinding reserve;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LayoutEcartaRefillStatusUnwrittenBinding unwritten;

  /**
   * Parameter order must match the call in bind; the nested bindings all have distinct types, so a
   * mismatch among them fails to compile.
   */
  private FragmentEcartaRefillStatusBinding(@NonNull LinearLayout rootView,
      @NonNull GpbButton actionButton, @NonNull LayoutEcartaRefillStatusBlockedBinding blocked,
      @NonNull LayoutEcartaRefillStatusCardInfoBinding cardInfo,
      @NonNull LayoutEcartaRefillStatusReserveBinding reserve,
      @NonNull MaterialToolbar toolbar, @NonNull LayoutEcartaRefillStatusUnwrittenBinding unwritten) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.blocked = blocked;
    this.cardInfo = cardInfo;
    this.reserve = reserve;
    this.toolbar = toolbar;
    this.unwritten = unwritten;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcartaRefillStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcartaRefillStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent can still supply LayoutParams, then attached by
    // hand only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ecarta_refill_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcartaRefillStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view; e.g.
    // with action_button and blocked present but card_info absent, the message names card_info.
    missingId: {
      id = R.id.action_button;
      GpbButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.blocked;
      // The include root is accepted as any View type because the nested bind checks its contents.
      View blocked = ViewBindings.findChildViewById(rootView, id);
      if (blocked == null) {
        break missingId;
      }
      // If this nested bind throws, the exception passes straight out of this method, so
      // card_info, reserve, toolbar and unwritten are never checked and this method's own message
      // is not used.
      LayoutEcartaRefillStatusBlockedBinding binding_blocked = LayoutEcartaRefillStatusBlockedBinding.bind(blocked);

      id = R.id.card_info;
      View cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }
      LayoutEcartaRefillStatusCardInfoBinding binding_cardInfo = LayoutEcartaRefillStatusCardInfoBinding.bind(cardInfo);

      id = R.id.reserve;
      View reserve = ViewBindings.findChildViewById(rootView, id);
      if (reserve == null) {
        break missingId;
      }
      LayoutEcartaRefillStatusReserveBinding binding_reserve = LayoutEcartaRefillStatusReserveBinding.bind(reserve);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // unwritten is checked last, so it is reported missing only when every earlier view and
      // nested bind has succeeded.
      id = R.id.unwritten;
      View unwritten = ViewBindings.findChildViewById(rootView, id);
      if (unwritten == null) {
        break missingId;
      }
      LayoutEcartaRefillStatusUnwrittenBinding binding_unwritten = LayoutEcartaRefillStatusUnwrittenBinding.bind(unwritten);

      // The root is cast to LinearLayout only after all six lookups and the four nested binds have
      // passed.
      return new FragmentEcartaRefillStatusBinding((LinearLayout) rootView, actionButton,
          binding_blocked, binding_cardInfo, binding_reserve, toolbar, binding_unwritten);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
