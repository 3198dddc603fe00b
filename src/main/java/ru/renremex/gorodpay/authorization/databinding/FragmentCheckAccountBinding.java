/*
 * Binds the fragment_check_account layout to typed fields: a FrameLayout root holding a scroll
 * container, a phone input and its layout, a title, a subtitle, terms-of-use and button groups, an
 * action button, an image button, a progress bar and three agreement check box items. inflate()
 * inflates the layout and always passes the root to bind(). bind() looks up all fourteen children
 * in field order and builds the binding only when every lookup succeeds. The first lookup that
 * fails stops the search, and its id's resource name goes into a NullPointerException. Callers
 * therefore either get a binding with every field non-null or get no binding at all.
 */
package ru.renremex.gorodpay.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.renremex.gorodpay.authorization.R;
import ru.renremex.gorodpay.authorization.presentation.view.agreementCheckBoxView.AgreementCheckBoxView;
import ru.renremex.gorodpay.coreui.view.button.GpbKeyboardButton;

public final class FragmentCheckAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the view inflate() produced or the view passed to bind().
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The first of three AgreementCheckBoxView items; each has its own id and its own lookup, so the
   * three are never confused with one another.
   */
  @NonNull
  public final AgreementCheckBoxView adsAgreementCheckBoxItem;

  @NonNull
  public final GpbKeyboardButton authorizationCheckAccountButton;

  @NonNull
  public final LinearLayout authorizationCheckAccountButtonGroup;

  /**
   * Bound from the id authorization_check_account__container; the field name drops the doubled
   * underscore.
   */
  @NonNull
  public final NestedScrollView authorizationCheckAccountContainer;

  @NonNull
  public final AppCompatImageView authorizationCheckAccountGidButton;

  /**
   * The editable phone field. It is looked up separately from its enclosing TextInputLayout, so
   * both must carry their own ids in the layout.
   */
  @NonNull
  public final TextInputEditText authorizationCheckAccountPhone;

  @NonNull
  public final TextInputLayout authorizationCheckAccountPhoneLayout;

  @NonNull
  public final TextView authorizationCheckAccountSubtitle;

  @NonNull
  public final LinearLayout authorizationCheckAccountTermsOfUseGroup;

  @NonNull
  public final TextView authorizationCheckAccountTitle;

  @NonNull
  public final TextView authorizationCheckAccountUsageAndPolitics;

  /**
   * Bound like every other child, so the layout must contain loading_pb or bind() fails.
   */
  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final AgreementCheckBoxView masterAgreementCheckBoxItem;

  @NonNull
  public final AgreementCheckBoxView pdAgreementCheckBoxItem;

  /**
   * Private: instances come only from bind(), after every argument has been checked for null.
   */
  private FragmentCheckAccountBinding(@NonNull FrameLayout rootView,
      @NonNull AgreementCheckBoxView adsAgreementCheckBoxItem,
      @NonNull GpbKeyboardButton authorizationCheckAccountButton,
      @NonNull LinearLayout authorizationCheckAccountButtonGroup,
      @NonNull NestedScrollView authorizationCheckAccountContainer,
      @NonNull AppCompatImageView authorizationCheckAccountGidButton,
      @NonNull TextInputEditText authorizationCheckAccountPhone,
      @NonNull TextInputLayout authorizationCheckAccountPhoneLayout,
      @NonNull TextView authorizationCheckAccountSubtitle,
      @NonNull LinearLayout authorizationCheckAccountTermsOfUseGroup,
      @NonNull TextView authorizationCheckAccountTitle,
      @NonNull TextView authorizationCheckAccountUsageAndPolitics, @NonNull ProgressBar loadingPb,
      @NonNull AgreementCheckBoxView masterAgreementCheckBoxItem,
      @NonNull AgreementCheckBoxView pdAgreementCheckBoxItem) {
    this.rootView = rootView;
    this.adsAgreementCheckBoxItem = adsAgreementCheckBoxItem;
    this.authorizationCheckAccountButton = authorizationCheckAccountButton;
    this.authorizationCheckAccountButtonGroup = authorizationCheckAccountButtonGroup;
    this.authorizationCheckAccountContainer = authorizationCheckAccountContainer;
    this.authorizationCheckAccountGidButton = authorizationCheckAccountGidButton;
    this.authorizationCheckAccountPhone = authorizationCheckAccountPhone;
    this.authorizationCheckAccountPhoneLayout = authorizationCheckAccountPhoneLayout;
    this.authorizationCheckAccountSubtitle = authorizationCheckAccountSubtitle;
    this.authorizationCheckAccountTermsOfUseGroup = authorizationCheckAccountTermsOfUseGroup;
    this.authorizationCheckAccountTitle = authorizationCheckAccountTitle;
    this.authorizationCheckAccountUsageAndPolitics = authorizationCheckAccountUsageAndPolitics;
    this.loadingPb = loadingPb;
    this.masterAgreementCheckBoxItem = masterAgreementCheckBoxItem;
    this.pdAgreementCheckBoxItem = pdAgreementCheckBoxItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given attach=false even when attachToParent is true, and the root is added
    // manually below; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_check_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a missing child throws only after the view is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckAccountBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id currently being looked up; after any break it still names the failing view,
    // and the code below uses it for the message.
    missingId: {
      // Lookups follow field order; when several views are missing, only the first in this order
      // is reported, so reordering these steps changes the error message.
      id = R.id.ads_agreement_check_box_item;
      AgreementCheckBoxView adsAgreementCheckBoxItem = ViewBindings.findChildViewById(rootView, id);
      if (adsAgreementCheckBoxItem == null) {
        break missingId;
      }

      id = R.id.authorization_check_account_button;
      GpbKeyboardButton authorizationCheckAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCheckAccountButton == null) {
        break missingId;
      }

      id = R.id.authorization_check_account_button_group;
      LinearLayout authorizationCheckAccountButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCheckAccountButtonGroup == null) {
        break missingId;
      }

      // The doubled underscore in this id must match the layout, or this lookup fails and bind()
      // reports this id.
      id = R.id.authorization_check_account__container;
      NestedScrollView authorizationCheckAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCheckAccountContainer == null) {
        break missingId;
      }

      id = R.id.authorization_check_account_gid_button;
      AppCompatImageView authorizationCheckAccountGidButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCheckAccountGidButton == null) {
        break missingId;
      }

      // The phone edit text is checked before its TextInputLayout; if both are absent, the message
      // names authorization_check_account_phone.
      id = R.id.authorization_check_account_phone;
      TextInputEditText authorizationCheckAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCheckAccountPhone == null) {
        break missingId;
      }

      id = R.id.authorization_check_account_phone_layout;
      TextInputLayout authorizationCheckAccountPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCheckAccountPhoneLayout == null) {
        break missingId;
      }

      id = R.id.authorization_check_account_subtitle;
      TextView authorizationCheckAccountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCheckAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.authorization_check_account_terms_of_use_group;
      LinearLayout authorizationCheckAccountTermsOfUseGroup = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCheckAccountTermsOfUseGroup == null) {
        break missingId;
      }

      id = R.id.authorization_check_account_title;
      TextView authorizationCheckAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCheckAccountTitle == null) {
        break missingId;
      }

      id = R.id.authorization_check_account_usage_and_politics;
      TextView authorizationCheckAccountUsageAndPolitics = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCheckAccountUsageAndPolitics == null) {
        break missingId;
      }

      // If every earlier view exists but loading_pb does not, the exception names loading_pb and
      // none of the later check box items are searched.
      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.master_agreement_check_box_item;
      AgreementCheckBoxView masterAgreementCheckBoxItem = ViewBindings.findChildViewById(rootView, id);
      if (masterAgreementCheckBoxItem == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all fourteen views were found.
      id = R.id.pd_agreement_check_box_item;
      AgreementCheckBoxView pdAgreementCheckBoxItem = ViewBindings.findChildViewById(rootView, id);
      if (pdAgreementCheckBoxItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new FragmentCheckAccountBinding((FrameLayout) rootView, adsAgreementCheckBoxItem,
          authorizationCheckAccountButton, authorizationCheckAccountButtonGroup,
          authorizationCheckAccountContainer, authorizationCheckAccountGidButton,
          authorizationCheckAccountPhone, authorizationCheckAccountPhoneLayout,
          authorizationCheckAccountSubtitle, authorizationCheckAccountTermsOfUseGroup,
          authorizationCheckAccountTitle, authorizationCheckAccountUsageAndPolitics, loadingPb,
          masterAgreementCheckBoxItem, pdAgreementCheckBoxItem);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
