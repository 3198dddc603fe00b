/*
 * Defines the MVI store contract for a bottom sheet that lists bank apps. UI intents come in, and
 * an Init action starts the store. Results change the state, and labels carry one-off effects:
 * launching an app, showing a popup, going back, dismissing with a payload, or logging out. State
 * is parcelable so it can be saved and restored.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.ActionState

interface BankListBottomSheetStore : Store<BankListBottomSheetStore.Intent, BankListBottomSheetStore.State, BankListBottomSheetStore.Label> {

    sealed interface Intent {
        data object OnStarted : Intent
        data class OnBankAppClicked(val id: Long) : Intent
        data object OnBackPressed : Intent
    }

    data class State(
        val bankApps: List<BankAppModel> = emptyList(),
        val screenState: ActionState = ActionState.IN_PROGRESS,
        val isBankAppOpened: Boolean = false,
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Writes the list size first, then each app, then the status name, then the flag as 1 or
         * 0. createFromParcel must read in exactly this order, or every later field is misread.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(bankApps.size)
            bankApps.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(screenState.name)
            parcel.writeInt(if (isBankAppOpened) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            /**
             * For a saved list of two apps, this reads the count 2 and then two BankAppModel
             * records before the status and the flag. A missing status string makes the !! throw.
             * A name that matches no ActionState makes valueOf throw.
             */
            override fun createFromParcel(parcel: Parcel): State = State(
                bankApps = (0 until parcel.readInt()).map { BankAppModel.createFromParcel(parcel) },
                screenState = ActionState.valueOf(parcel.readString()!!),
                isBankAppOpened = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    sealed interface Label {
        data class Dismiss(val resultPayload: Parcelable?) : Label
        data object Back : Label
        data class LaunchApp(val link: String, val appPackage: String, val schema: String) : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data class Logout(val phone: String?) : Label
    }

    sealed interface Action {
        data object Init : Action
    }

    sealed interface Result {
        data class BankAppsLoaded(val bankApps: List<BankAppModel>) : Result
        data class ScreenStateUpdated(val screenState: ActionState) : Result
        data object BankAppOpened : Result
    }
}
