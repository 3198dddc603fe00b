/*
 * Declares the contract of a bottom-sheet store that asks the user for one line of text. The title
 * and current text make up its state. Text edits and the two button clicks are its intents. The
 * dialog's outcome leaves the store as a label.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Intent
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.Label
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore.State
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState

/**
 * Стор диалога для запроса ввода строки у пользователя.
 */
interface TextInputBottomSheetStore : Store<Intent, State, Label> {
    /**
     * Init is the only action, and the factory's bootstrapper sends it at start.
     */
    sealed class Action {
        data object Init : Action()
    }

    sealed class Intent {
        data class TextChanged(val text: String) : Intent()
        data object PositiveClicked : Intent()
        data object NegativeClicked : Intent()
    }

    sealed class Result {
        /**
         * Carries the new text together with a flag saying whether the positive button should be
         * active.
         */
        data class TextChanged(val text: String, val isPositiveButtonActive: Boolean) : Result()
    }

    /**
     * Parcelize generates the Parcelable code so the state can be written to a Parcel; the factory
     * saves and restores it under a fixed key.
     */
    @Parcelize
    data class State(
        val title: ResourceString,
        val currentText: String,
        val positiveButtonState : ActionState = ActionState.AVAILABLE
    ) : Parcelable

    sealed class Label {
        /**
         * The positive outcome hands back the entered text, while the negative outcome carries no
         * data.
         */
        data class ReturnPositiveCode(val text: String) : Label()
        data object ReturnNegativeCode : Label()
    }
}
