/*
 * Declares the contract of an MVIKotlin store for the registration password screen. The UI sends
 * Intent values, observes State, and reacts to Label events, which carry one-off effects such as
 * navigation, popups and clearing the input rather than staying in State. Action and Result are
 * not among the Store's type parameters, so only the store's implementation produces and consumes
 * them. State is Parcelable, so it can be saved to a Bundle and restored.
 */
package ru.renremex.gorodpay.authorization.domain.registration

import android.os.Parcelable
import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.domain.OperationFlowType
import ru.renremex.gorodpay.authorization.presentation.RegistrationScreenState
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.ActionState

internal interface RegistrationStore :
    Store<RegistrationStore.Intent, RegistrationStore.State, RegistrationStore.Label> {

    /**
     * User actions
     */
    sealed class Intent {
        /**
         * Carries the entered password plus a flag saying whether the success animation has
         * already played, so handling can branch on it.
         */
        data class OnInputComplete(val password: String, val successAnimationShown: Boolean) :
            Intent()

        data object OnPopupButtonClicked : Intent()
        data object OnBackPressed : Intent()
        data object OnPopupClosed : Intent()
    }

    /**
     * Store startup actions
     */
    sealed class Action {
        /**
         * The only startup action, kept separate from user-driven Intents.
         */
        data object Init : Action()
    }

    /**
     * Screen state
     */
    @Parcelize
    data class State(
        @StringRes val screenTitle: Int = R.string.registration_title,
        @StringRes val screenSubtitle: Int? = R.string.authorization_subtitle_password,
        val isInfoBlockVisible: Boolean = false,
        val password: String? = null,
        val actionState: ActionState = ActionState.NOT_AVAILABLE,
        val passwordInputState: ActionState = ActionState.AVAILABLE,
        val isAdChecked: Boolean,
        val isPdnChecked: Boolean,
        val screenState: RegistrationScreenState = RegistrationScreenState.CREATE_PASSWORD,
        val flowType: OperationFlowType = OperationFlowType.REGISTRATION,
        val isEmailConfirmed: Boolean = true,
        val isPopupBeenShown: Boolean = false
    ) : Parcelable

    /**
     * Transformation actions
     */
    sealed class Result {
        /**
         * Each Result carries one new value for the store's implementation to fold into State.
         */
        data class InputStateChanged(
            val state: ActionState
        ) : Result()

        data class PasswordChanged(
            val password: String
        ) : Result()

        data class ProgressChanged(
            val isInProgress: Boolean
        ) : Result()

        data class ScreenStateChanged(
            val state: RegistrationScreenState
        ) : Result()

        data class PopupStateChanged(
            val isBeenShown: Boolean
        ) : Result()
    }

    /**
     * One-off events
     */
    sealed class Label {
        /**
         * withError lets the receiver tell a plain reset from one flagged as an error.
         */
        data class ClearInput(val withError: Boolean) : Label()
        data object ShowInputSuccessAnimation : Label()
        data object OpenDashboard : Label()
        data object OpenSelectRegion : Label()

        data object Back : Label()
        data object OpenEmailSettings : Label()
        /**
         * Carries the full popup model, whereas ShowEmailPopup carries none, so that popup's
         * content must come from the receiver.
         */
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
        data object ShowEmailPopup : Label()
    }
}
