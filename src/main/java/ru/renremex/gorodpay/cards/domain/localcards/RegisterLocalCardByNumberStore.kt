/*
 * Declares the MVI store contract for the screen that registers a local card by its number.
 * Intents carry user actions in, results carry single-value updates, and labels carry one-shot
 * events such as navigation, popups or logout out to the screen. The state is parcelable, so the
 * factory can save it and restore it through a saved-state keeper.
 */
package ru.renremex.gorodpay.cards.domain.localcards

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.cards.domain.localcards.validator.LocalCardNumberValidator
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.LceState

interface RegisterLocalCardByNumberStore :
    Store<RegisterLocalCardByNumberStore.Intent, RegisterLocalCardByNumberStore.State, RegisterLocalCardByNumberStore.Label> {

    data class State(
        val cardNumber: String = "",
        val screenState: LceState = LceState.LOADED,
        val actionButtonState: ActionState = ActionState.NOT_AVAILABLE
    ) : Parcelable {

        /**
         * This is declared in the class body, not the constructor, so equals, hashCode, copy and
         * parcelling ignore it, and every State instance, including restored ones, creates its own
         * validator.
         */
        val localCardNumberValidator = LocalCardNumberValidator()

        override fun describeContents(): Int = 0

        /**
         * Writes three strings in a fixed order, and createFromParcel must read them in that same
         * order. Enums are stored by name, so renaming a constant makes previously saved state
         * fail to restore.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(cardNumber)
            dest.writeString(screenState.name)
            dest.writeString(actionButtonState.name)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            /**
             * The non-null assertions throw if a string is missing, and valueOf throws
             * IllegalArgumentException for a name that no longer exists in the enum.
             */
            override fun createFromParcel(source: Parcel) = State(
                cardNumber = source.readString()!!,
                screenState = LceState.valueOf(source.readString()!!),
                actionButtonState = ActionState.valueOf(source.readString()!!)
            )

            /**
             * Required by the Parcelable contract. It returns an array with every slot null.
             */
            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed interface Result {
        data class ScreenStateUpdated(val state: LceState) : Result
        data class ActionButtonStateUpdated(val actionState: ActionState) : Result
        data class CardNumberChanged(val cardNumber: String) : Result
    }

    sealed class Label {
        data object Back : Label()
        data object Dismiss : Label()
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
        data class Logout(val phone: String?) : Label()
        data object ExitFromRegisterFlow : Label()
    }

    sealed interface Intent {
        data object OnFinishRegistrationClicked : Intent
        data class OnCardNumberChanged(val cardNumber: String) : Intent
        data object OnActionButtonClicked : Intent
        data object OnBackPressed : Intent
    }
}
