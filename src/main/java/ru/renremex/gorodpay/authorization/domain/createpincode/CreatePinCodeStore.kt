/*
 * Declares the MVIKotlin store contract for creating a PIN code. The UI sends Intent values, the
 * store exposes a Parcelable State and emits Label values for one-off navigation, popups and
 * bottom sheets. Result values describe the state changes produced while intents are handled.
 */
package ru.renremex.gorodpay.authorization.domain.createpincode

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.domain.createpincode.dto.CreatePinCodeStartType
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.ActionState

interface CreatePinCodeStore :
    Store<CreatePinCodeStore.Intent, CreatePinCodeStore.State, CreatePinCodeStore.Label> {

    @Parcelize
    data class State(
        val startType: CreatePinCodeStartType,
        val screenTitle: Int = R.string.create_pin_code_title_create,
        val currentPinCode: String? = null,
        val pinCodeForConfirmation: String? = null,
        val isNeedToShowError: Boolean = false,
        val pinCodeActionState: ActionState = ActionState.AVAILABLE,
        val isPartOfFlow: Boolean = false
    ) : Parcelable

    sealed class Intent {
        data class OnBiometryEnabled(val isEnabled: Boolean) : Intent()
        data class OnPinCodeChanged(val currentPinCode: String) : Intent()
        data object OnBackPressed: Intent()
        data object OnPinCodeEntered : Intent()
    }

    sealed class Label {
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
        /**
         * isPinCreated defaults to false, so a plain Back() reports that no PIN was created.
         */
        data class Back(val isPinCreated: Boolean = false) : Label()
        data object OpenSelectRegion : Label()
        data object OpenDashboard : Label()
        data class ShowConfirmBottomSheetDialog(val model: GpbConfirmBottomSheetModel) : Label()
    }

    sealed class Result {
        data class PinCodeChanged(val currentPinCode: String) : Result()
        /**
         * Carries a new title string resource along with the PIN to confirm, so both change in one
         * step.
         */
        data class PinCodeForConfirmationUpdated(val pinCodeForConfirmation: String, val screenTitle: Int) : Result()
        data object PinCodeConfirmError : Result()
        data class ProgressChanged(val isInProgress: Boolean) : Result()
    }
}
