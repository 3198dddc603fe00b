/*
 * Declares the contract of an MVIKotlin store for a phone-number account check. UI events arrive
 * as Intents. The single internal Action, Init, starts the store. Results describe state changes,
 * which are folded into the Parcelable State. Labels are one-off events, such as a popup or
 * navigation, which carry data from the screen to the next step.
 */
package ru.renremex.gorodpay.authorization.domain.checkaccount

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.ActionState

interface CheckAccountStore :
    Store<CheckAccountStore.Intent, CheckAccountStore.State, CheckAccountStore.Label> {

    sealed class Intent {
        /**
         * Only the length of the typed phone is sent, not its digits. The phone text itself
         * reaches the store through OnActionButtonClicked or OnGidAuthResult.
         */
        data class OnPhoneChanged(val phoneLength: Int) : Intent()
        data class OnActionButtonClicked(val phone: String) : Intent()
        data object OnGidButtonClicked : Intent()
        data object OnTermsOfUseInfoClicked : Intent()
        data object OnPrivacyPolicyInfoClicked : Intent()
        data object InitialPhoneWasSet : Intent()
        data object OnMasterAgreementClicked : Intent()
        data object OnPdAgreementClicked : Intent()
        data object OnAdsAgreementClicked : Intent()
        /**
         * Either field may be null, so its handler must cope with a missing phone or token.
         */
        data class OnGidAuthResult(val phone: String?, val gidToken: String?) : Intent()
    }

    sealed interface Action {
        data object Init : Action
    }

    /**
     * Each Result except PhoneWasSet carries the new value for one State field. PhoneWasSet
     * carries no value, only the fact that the phone was set.
     */
    sealed class Result {
        data class Loading(val isLoading: Boolean) : Result()
        data object PhoneWasSet : Result()
        data class PhoneLengthChanged(val phoneLength: Int) : Result()
        data class ContinueButtonStateChanged(val state: ActionState) : Result()
        data class MasterAgreementUpdated(val isChecked: Boolean) : Result()
        data class PdAgreementUpdated(val isChecked: Boolean) : Result()
        data class AdsAgreementUpdated(val isChecked: Boolean) : Result()
    }

    /**
     * Parcelize allows the state to be saved into a Bundle. The defaults form the starting state:
     * no phone, all boxes unchecked, and continue set to NOT_AVAILABLE.
     */
    @Parcelize
    data class State(
        val phone: String? = null,
        val phoneLength: Int? = null,
        val initialPhoneWasSet: Boolean = false,
        val loading: Boolean = false,
        val isMasterAgreementCheckBoxChecked: Boolean = false,
        val isPdAgreementCheckBoxChecked: Boolean = false,
        val isAdsAgreementCheckBoxChecked: Boolean = false,
        val continueButtonState: ActionState = ActionState.NOT_AVAILABLE,
    ) : Parcelable

    sealed class Label {
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
        /**
         * The abstract phone lets a consumer read the number from either subclass without knowing
         * which screen opens.
         */
        sealed class PhoneLabel : Label() {
            abstract val phone: String

            data class OpenLoginCode(
                override val phone: String,
                val easyPass: Boolean,
                val maskedEmail: String?,
                val isAdGpbAgree: Boolean,
                val isPdnTransferGpbAgree: Boolean,
            ) : PhoneLabel()

            data class OpenEnterCode(
                override val phone: String,
                val isPdAgreementCheckBoxChecked: Boolean,
                val isAdsAgreementCheckBoxChecked: Boolean,
            ) : PhoneLabel()
        }

        data object OpenGidAuth : Label()
        data object OpenSelectRegion : Label()
        data object OpenDashboard : Label()
    }
}
