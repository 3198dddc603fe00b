/*
 * Connects the answers store to its view through SimpleBinder and turns store labels into
 * navigation on the router bound to the answers fragment.
 */
package ru.renremex.gorodpay.features.help.presentation.answers

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import javax.inject.Inject
import ru.renremex.gorodpay.features.help.domain.answers.AnswersStore
import ru.renremex.gorodpay.features.help.domain.answers.AnswersStore.Intent
import ru.renremex.gorodpay.features.help.domain.answers.AnswersStore.Label
import ru.renremex.gorodpay.features.help.domain.answers.AnswersStore.State
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

class AnswersBinder @Inject constructor(
    @FragmentRouter(AnswersFragment::class) private val router: AppRouter,
    store: AnswersStore,
    dispatchers: DispatchersProvider,
) : SimpleBinder<Intent, State, Label, AnswersView>(store, dispatchers) {

    /**
     * The when is an expression, so every label subtype needs a branch. Back leaves the screen
     * through router.exit().
     */
    override fun handleLabel(label: Label) {
        return when (label) {
            is Label.Back -> router.exit()
        }
    }
}
