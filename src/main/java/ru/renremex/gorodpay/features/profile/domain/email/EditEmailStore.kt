/*
 * Defines the contract for an MVIKotlin store that edits the user's email. The UI sends Intents,
 * and the internal Action Init starts bootstrapping. Results are folded into State, while Labels
 * carry one-shot effects such as navigation, messages, popups, the confirm-email dialog and
 * logout. State implements Parcelable by hand so it can be saved and restored, which requires its
 * write and read sequences to stay in step.
 */
package ru.renremex.gorodpay.features.profile.domain.email

import android.os.Parcel
import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.ActionState

interface EditEmailStore : Store<EditEmailStore.Intent, EditEmailStore.State, EditEmailStore.Label> {

    sealed interface Intent {
        data class OnEmailChanged(val email: String) : Intent
        data object SendEmailConfirmClicked: Intent
        data object SaveButtonClicked : Intent
        data object OnBackClicked : Intent
    }

    data class State(
        val currentEmail: String,
        val editableEmail: String,
        val isEmailConfirmed: Boolean,
        val isEmailValid: Boolean = true,
        val isEmailEnabled: Boolean = true,
        val isAttentionVisible: Boolean = false,
        val saveButtonState: ActionState,
        val confirmedButtonState: ActionState = ActionState.NOT_AVAILABLE
    ) : Parcelable {
        /**
         * Fields are written in a fixed order, with booleans as 1 or 0. createFromParcel reads
         * them back in exactly this order, so adding, removing or reordering a property means
         * changing both methods together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currentEmail)
            parcel.writeString(editableEmail)
            parcel.writeInt(if (isEmailConfirmed) 1 else 0)
            parcel.writeInt(if (isEmailValid) 1 else 0)
            parcel.writeInt(if (isEmailEnabled) 1 else 0)
            parcel.writeInt(if (isAttentionVisible) 1 else 0)
            // Enums are stored by constant name, so renaming an ActionState constant makes valueOf
            // throw when an older saved state is restored.
            parcel.writeString(saveButtonState.name)
            parcel.writeString(confirmedButtonState.name)
        }

        /**
         * Zero means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    // The !! calls expect every string slot to be non-null; writeToParcel only
                    // writes non-null properties, so a matching parcel satisfies this.
                    return State(
                        currentEmail = parcel.readString()!!,
                        editableEmail = parcel.readString()!!,
                        isEmailConfirmed = parcel.readInt() != 0,
                        isEmailValid = parcel.readInt() != 0,
                        isEmailEnabled = parcel.readInt() != 0,
                        isAttentionVisible = parcel.readInt() != 0,
                        saveButtonState = ActionState.valueOf(parcel.readString()!!),
                        confirmedButtonState = ActionState.valueOf(parcel.readString()!!)
                    )
                }
                // Returns an array of the requested size filled with nulls, as Parcelable.Creator
                // requires.
                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }

    }

    sealed interface Action {
        data object Init : Action
    }

    sealed interface Result {
        /**
         * Groups the email text, error flag, save button state and attention flag in one Result,
         * so one reduction updates all of them at once.
         */
        data class UpdateEmail(
            val email: String,
            val emailError: Boolean,
            val saveButtonState: ActionState,
            val isAttentionVisible: Boolean
        ) : Result
        data class UpdateEmailEnabled(val isEnabled: Boolean) : Result
        data class UpdateSaveButtonState(val state: ActionState) : Result
        data class UpdateConfirmedButtonState(val state: ActionState) : Result
    }

    sealed interface Label {
        data object Back : Label
        data object CloseWithDeleteResult : Label
        data class SetCurrentEmail(val email: String) : Label
        data class SetInitEmail(val email: String) : Label
        data class ShowMessage(val model: DialogMessage) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data class ShowConfirmEmailDialog(val model: GpbConfirmBottomSheetModel): Label
        data class Logout(val phone: String?) : Label
    }

}
