/*
 * Holds constants and builders for the check-account view: the phone prefix, the character ranges
 * and links for the clickable agreement text, and the three agreement checkbox items.
 * Connects the check-account screen's views to CheckAccountStore. Input listeners, checkbox clicks
 * and link taps turn into store intents. render maps each State onto the loading visibility, the
 * checkbox selection, the continue button and a one-time fill of the phone field. A keyboard-state
 * flow, collected only while the lifecycle is at least STARTED, hides the legal texts while the
 * keyboard is open.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravotra.mvi.binding.BindingView
import kotlin.text.drop
import kotlin.text.takeLast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.databinding.FragmentCheckAccountBinding
import ru.renremex.gorodpay.authorization.domain.COMPLETE_PHONE_WITHOUT_PREFIX_LENGTH
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountStore
import ru.renremex.gorodpay.authorization.presentation.toNormalizedPhone
import ru.renremex.gorodpay.authorization.presentation.view.agreementCheckBoxView.AgreementCheckBoxItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.KeyboardState
import ru.renremex.gorodpay.coreui.state.keyboardState
import ru.renremex.gorodpay.coreui.utils.intentutils.actionViewLink
import ru.renremex.gorodpay.coreui.utils.textviewutils.setClickableText
import ru.renremex.gorodpay.coreui.utils.viewutils.hideKeyboard
import ru.renremex.gorodpay.coreui.view.listener.OnTextChangedArgs
import ru.renremex.gorodpay.coreui.view.listener.addMaskedWatcher

private const val INITIAL_PHONE_PREFIX = "+7"

/**
 * The privacy link covers characters 45 to 73 of the agreement string, and the terms-of-use link
 * starts at 76, so these offsets must change if that text changes.
 */
private const val LINK_PRIVACY_START_INDEX = 45
private const val LINK_PRIVACY_END_INDEX = 73
private const val PRIVACY_POLICY_LINK = "https://api.paydocs.example/static/policy.pdf"

private const val LINK_TERMS_OF_USE_START_INDEX = 76
private const val TERMS_OF_USE_LINK = "https://api.paydocs.example/static/ua.pdf"

/**
 * Offset within the agreements text where the advertising and personal-data links begin.
 */
private const val LINK_AGREEMENTS_START_INDEX = 15
private const val ADS_LINK = "https://api.paydocs.example/static/reklama.pdf"
private const val PD_LINK = "https://api.paydocs.example/static/pdn.pdf"

/**
 * The master item differs from the other two only in its first flag; each call builds a new item,
 * so no instance is shared.
 */
private fun getMasterCheckBox(): AgreementCheckBoxItem =
    AgreementCheckBoxItem(
        true,
        false,
        ResourceString.Res(R.string.check_account_master_check_box_title),
    )

private fun getPdCheckBox(): AgreementCheckBoxItem =
    AgreementCheckBoxItem(
        false,
        false,
        ResourceString.Res(R.string.check_account_pd_check_box_title),
    )

private fun getAddsCheckBox(): AgreementCheckBoxItem =
    AgreementCheckBoxItem(
        false,
        false,
        ResourceString.Res(R.string.check_account_adds_check_box_title),
    )

/**
 * All listeners are attached once in init through the binding provider. render receives the
 * binding again on each state update.
 */
internal class CheckAccountViewImpl(
    lifecycleOwner: LifecycleOwner,
    binding: () -> FragmentCheckAccountBinding
) : BindingView<FragmentCheckAccountBinding, CheckAccountStore.State, CheckAccountStore.Intent>(binding), CheckAccountView {

    init {
        with(binding()) {
            // The store only gets the length of the unmasked phone on each edit. The full text is
            // read from the field when the continue button is tapped.
            authorizationCheckAccountPhone.addMaskedWatcher(
                format = "+7 [000] [000]-[00]-[00]",
                textChangedAction = { phone, _ -> dispatchPhoneChanged(phone.length) },
                textPrepareAction = ::transformInsertedPhone
            )

            authorizationCheckAccountGidButton.setOnClickListener { dispatchGidButtonClicked() }

            with(authorizationCheckAccountButton) {
                prepareButtons(
                    ResourceString.Res(R.string.common_continue_button)
                ) {
                    // This passes the masked text as displayed. dispatchActionButtonClicked
                    // normalizes it before it reaches the store.
                    dispatchActionButtonClicked(authorizationCheckAccountPhone.text.toString())
                    hideKeyboard()
                }
                setKeyboardStateListener(lifecycleOwner, root)
            }

            masterAgreementCheckBoxItem.populate(getMasterCheckBox())
            // Clicks only dispatch an intent. The visible selection comes back through render from
            // the store's state.
            masterAgreementCheckBoxItem.setOnCheckBoxClickListener {
                dispatch(CheckAccountStore.Intent.OnMasterAgreementClicked)
            }

            pdAgreementCheckBoxItem.populate(getPdCheckBox())
            pdAgreementCheckBoxItem.setOnCheckBoxClickListener {
                dispatch(CheckAccountStore.Intent.OnPdAgreementClicked)
            }
            pdAgreementCheckBoxItem.setClickableTextListener(LINK_AGREEMENTS_START_INDEX) {
                openUrl("https://static.example/docs/pdn.pdf")
            }

            adsAgreementCheckBoxItem.populate(getAddsCheckBox())
            adsAgreementCheckBoxItem.setOnCheckBoxClickListener {
                dispatch(CheckAccountStore.Intent.OnAdsAgreementClicked)
            }
            adsAgreementCheckBoxItem.setClickableTextListener(LINK_AGREEMENTS_START_INDEX) {
                openUrl("https://static.example/docs/reklama.pdf")
            }


            // Two clickable ranges on the same text each dispatch an intent first and then open a
            // document. The second range runs to the text's current length.
            authorizationCheckAccountUsageAndPolitics.setClickableText(
                LINK_PRIVACY_START_INDEX,
                LINK_PRIVACY_END_INDEX,
                R.color.gpb_text_accent
            ) {
                dispatch(
                    CheckAccountStore.Intent.OnPrivacyPolicyInfoClicked
                )
                openUrl("https://static.example/docs/policy.pdf")
            }

            authorizationCheckAccountUsageAndPolitics.setClickableText(
                LINK_TERMS_OF_USE_START_INDEX,
                authorizationCheckAccountUsageAndPolitics.length(),
                R.color.gpb_text_accent
            ) {
                dispatch(
                    CheckAccountStore.Intent.OnTermsOfUseInfoClicked
                )
                openUrl("https://static.example/docs/ua.pdf")
            }

            lifecycleOwner.lifecycleScope.launch {
                // Collection stops below STARTED and restarts on return, so visibility is not
                // changed while the screen is stopped. collectLatest drops a stale emission if a
                // newer keyboard state arrives.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    root.keyboardState.collectLatest { keyboardState ->
                        when (keyboardState) {
                            // Keyboard states other than Opened and Closed leave visibility as it
                            // is.
                            KeyboardState.Opened -> {
                                authorizationCheckAccountTermsOfUseGroup.visibility = View.GONE
                                authorizationCheckAccountUsageAndPolitics.visibility = View.GONE
                            }

                            KeyboardState.Closed -> {
                                authorizationCheckAccountTermsOfUseGroup.visibility = View.VISIBLE
                                authorizationCheckAccountUsageAndPolitics.visibility = View.VISIBLE
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun dispatchGidButtonClicked() {
        dispatch(CheckAccountStore.Intent.OnGidButtonClicked)
    }

    private fun dispatchPhoneChanged(phoneLength: Int) {
        dispatch(CheckAccountStore.Intent.OnPhoneChanged(phoneLength))
    }

    private fun dispatchActionButtonClicked(phone: String) {
        // The store receives the normalized phone with its first character dropped.
        dispatch(CheckAccountStore.Intent.OnActionButtonClicked(phone.toNormalizedPhone().drop(1)))
    }

    private fun dispatchInitialPhoneWasSet() {
        dispatch(CheckAccountStore.Intent.InitialPhoneWasSet)
    }

    // A full number inserted at the start of the field is reduced to its last ten digits.
    private fun transformInsertedPhone(args: OnTextChangedArgs): OnTextChangedArgs =
        if (
            args.text.length >= COMPLETE_PHONE_WITHOUT_PREFIX_LENGTH &&
            args.cursorPosition in 0..1 &&
            args.before == 0 &&
            args.count != 0
        ) {
            args.copy(
                text = args.text.toNormalizedPhone().takeLast(COMPLETE_PHONE_WITHOUT_PREFIX_LENGTH),
                count = COMPLETE_PHONE_WITHOUT_PREFIX_LENGTH
            )
        } else {
            args
        }

    override fun render(binding: FragmentCheckAccountBinding, model: CheckAccountStore.State) {
        with(binding) {
            // The form with its button group and the progress bar are never visible at the same
            // time.
            authorizationCheckAccountContainer.visibility =
                if (model.loading.not()) View.VISIBLE else View.GONE
            authorizationCheckAccountButtonGroup.visibility =
                if (model.loading.not()) View.VISIBLE else View.GONE
            loadingPb.visibility = if (model.loading) View.VISIBLE else View.GONE

            // This guard fills the phone field only once. The intent is dispatched before setText
            // so the store can mark the phone as set. setText then fires the masked watcher, which
            // reports the new length. When the state has no phone, the field starts with the
            // country prefix.
            if (!model.initialPhoneWasSet) {
                dispatchInitialPhoneWasSet()

                model.phone?.let {
                    authorizationCheckAccountPhone.setText(it)
                } ?: authorizationCheckAccountPhone.setText("+7")
            }

            // Selection is reapplied from state on every render, so a checkbox always shows the
            // store's flag.
            this.masterAgreementCheckBoxItem.updateIsSelected(model.isMasterAgreementCheckBoxChecked)
            pdAgreementCheckBoxItem.updateIsSelected(model.isPdAgreementCheckBoxChecked)
            adsAgreementCheckBoxItem.updateIsSelected(model.isAdsAgreementCheckBoxChecked)

            this.authorizationCheckAccountButton.setState(model.continueButtonState)
        }
    }


    /**
     * The link opens through actionViewLink on this view's context.
     */
    private fun openUrl(url: String) = context.actionViewLink(url)
}
