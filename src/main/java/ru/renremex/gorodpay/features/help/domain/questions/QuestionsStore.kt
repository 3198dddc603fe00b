/*
 * Defines the questions store contract. The view sends a question click, which carries its text,
 * or back. The store emits labels that open an answer with the question and answer text, or go
 * back. Its Parcelable state can be saved and restored.
 */
package ru.renremex.gorodpay.features.help.domain.questions

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.help.domain.HelpProblem
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore.Intent
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore.Label
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore.State

interface QuestionsStore : Store<Intent, State, Label> {
    sealed interface Intent {
        data class OnQuestionClicked(val question: String) : Intent
        data object OnBackClicked : Intent
    }

    sealed interface Label {
        data class OpenAnswerScreen(val question: String, val answer: String) : Label
        data object Back : Label
    }

    @Parcelize
    data class State(
        val title: String? = null,
        val problems: List<HelpProblem> = emptyList()
    ) : Parcelable
}
