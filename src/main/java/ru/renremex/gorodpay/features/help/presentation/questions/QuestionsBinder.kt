/*
 * Connects the questions store to its view and to navigation. View events go to the store as
 * intents, each store state is mapped to a view model of a title and problem items, and labels
 * become router or mediator calls.
 */
package ru.renremex.gorodpay.features.help.presentation.questions

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.help.domain.HelpProblem
import ru.renremex.gorodpay.features.help.domain.answers.AnswersScreenModel
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore.Intent
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore.Label
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore.State
import ru.renremex.gorodpay.features.help.presentation.answersScreen
import ru.renremex.gorodpay.features.help.presentation.questions.QuestionsView.Model
import ru.renremex.gorodpay.features.help.presentation.view.ProblemItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject

class QuestionsBinder @Inject constructor(
    @FragmentRouter(QuestionsFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: QuestionsStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<Intent, State, Label, Intent, Model, QuestionsView>(store, dispatchers) {

    /**
     * Runs on the default dispatcher, off the main thread. A null title stays null, and each
     * problem becomes a list item that shows only its question text.
     */
    private val stateToModel: suspend (state: State) -> Model = { state ->
        withContext(dispatchers.default) {
            Model(
                title = state.title?.let { ResourceString.Raw(it) },
                problemsItems = state.problems.toItems(),
            )
        }
    }

    /**
     * mapLatest cancels a mapping still in progress when a newer state arrives, so a stale model
     * is not delivered after a newer one.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: QuestionsView): Flow<Intent> = view.events

    private fun List<HelpProblem>.toItems() = map { item ->
        ProblemItem(
            title = ResourceString.Raw(item.question),
        )
    }

    /**
     * Back leaves this screen through its own fragment router, while OpenAnswerScreen hands off to
     * the answers feature through the mediator.
     */
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> {
                router.exit()
            }

            is Label.OpenAnswerScreen -> {
                navigateToAnswerScreen(
                    question = label.question,
                    answer = label.answer,
                )
            }
        }
    }

    /**
     * Wraps the label's question and answer in an AnswersScreenModel, and answersScreen turns it
     * into the screen that the mediator navigates to.
     */
    private fun navigateToAnswerScreen(
        question: String,
        answer: String,
    ) {
        val answerScreen = answersScreen(AnswersScreenModel(
            question = question,
            answer = answer,
        ))
        featuresMediator.navigateToScreen(answerScreen)
    }

}
