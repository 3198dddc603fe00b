/*
 * Handles user intents on the questions list. A click on a question looks it up in the current
 * state, sends analytics and then publishes a label that opens its answer. Back publishes a Back
 * label. The executor only reads state and emits labels, and it never changes state.
 */
package ru.renremex.gorodpay.features.help.domain.questions

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.features.help.data.AnalyticsEvents
import ru.renremex.gorodpay.features.help.domain.HelpProblem
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore.Intent
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore.Label
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore.State

class QuestionsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<Intent, Nothing, State, Nothing, Label>(
    dispatchersProvider = dispatchersProvider
) {

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnQuestionClicked -> processQuestionClicked(intent.question)
            Intent.OnBackClicked -> publish(Label.Back)
        }
    }

    private suspend fun processQuestionClicked(question: String) {
        // Matches on the question text, so the first problem with that text wins. An unknown
        // question ends the click silently, with no analytics and no label.
        val clickedItem = getState().problems.find { it.question == question } ?: return
        sendAnalyticsEvent(clickedItem)
        publish(Label.OpenAnswerScreen(clickedItem.question, clickedItem.answer))
    }

    private fun sendAnalyticsEvent(clickedItem: HelpProblem) {
        // Both events use the state title as the click theme. When the title is null, neither
        // event is sent, but the answer screen still opens.
        getState().title?.let {
            analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.onQuestionClicked(
                    sectionTitle = ResourceString.Raw(it),
                    questionTitle = clickedItem.question
                )
            )
            analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.onHelpQuestionClicked1(
                    title = ResourceString.Raw(it),
                    name = clickedItem.question
                )
            )
        }
    }
}
