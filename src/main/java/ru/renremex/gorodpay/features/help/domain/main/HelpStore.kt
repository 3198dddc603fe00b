/*
 * Defines the contract of an MVIKotlin store for the help feature. UI events arrive as intents.
 * Results each change one part of a State that holds question themes, a load status and an
 * optional empty or error state. Labels carry one-off events, such as going back or showing a
 * dialog or popup, out to the UI. State is Parcelable through hand-written code that writes and
 * reads its fields in one fixed order.
 */
package ru.renremex.gorodpay.features.help.domain.main

import android.os.Parcel
import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.parcelableCreator

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SupportDialogResult
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.features.help.domain.HelpProblem
import ru.renremex.gorodpay.features.help.domain.QuestionTheme

interface HelpStore : Store<HelpStore.Intent, HelpStore.State, HelpStore.Label> {

    sealed interface Intent {
        data object OnStart : Intent
        data object OnStop: Intent
        data object Retry : Intent
        data object Refresh : Intent
        data object OnBackClicked : Intent
        data object ShowSupportDialog : Intent
        data class OnSupportDialogResult(val result: SupportDialogResult) : Intent
        data class OnQuestionThemeClicked(val themeTitle: String) : Intent
    }

    /**
     * The defaults describe a loading screen with no themes and no empty state.
     */
    data class State(
        val questionThemes: List<QuestionTheme> = listOf(),
        val screenState: LceState = LceState.IS_LOADING,
        val emptyState: EmptyErrorState? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This order is the parcel format: theme count, each theme, enum name, then empty state.
         * createFromParcel must read in exactly this order. For example, two themes write the int
         * 2 followed by two theme records.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(questionThemes.size)
            questionThemes.forEach {
                it.writeToParcel(parcel, flags)
            }
            // Writes the constant's name, not its ordinal, so restoring depends on valueOf finding
            // that same name.
            parcel.writeString(screenState.name)
            // emptyState may be null; writeParcelable accepts null, and readParcelable then
            // returns null.
            parcel.writeParcelable(emptyState, flags)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                val questionThemesSize = parcel.readInt()
                // The count read first sizes the list and drives the loop, so a wrong count would
                // misalign every later read.
                val questionThemes = ArrayList<QuestionTheme>(questionThemesSize)
                repeat(questionThemesSize) {
                    questionThemes.add(parcelableCreator<QuestionTheme>().createFromParcel(parcel))
                }
                return State(
                    questionThemes,
                    LceState.valueOf(parcel.readString()!!),
                    parcel.readParcelable(State::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed interface Label {
        data class Logout(val phone: String?) : Label
        data object Back : Label
        data class OpenQuestionsScreen(val themeTitle: String, val problems: List<HelpProblem>) : Label
        data object ShowSupportDialog : Label
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
    }

    sealed interface Result {
        data class UpdateQuestionThemes(val questionThemes: List<QuestionTheme>) : Result
        data class UpdateScreenState(val state: LceState) : Result
        data class UpdateEmptyErrorState(val emptyState: EmptyErrorState) : Result
    }

    sealed interface Action {
        data object Init : Action
    }

}
