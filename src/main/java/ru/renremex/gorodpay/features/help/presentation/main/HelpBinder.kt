/*
 * Bridges the help store to its screen. Store states are mapped to view models, view events pass
 * straight through as intents, and store labels become navigation, logout or dialog requests.
 * Dialog labels are not shown here; they are pushed into labelSubject as UiLabel values carrying a
 * lambda that builds the screen later through the features mediator.
 */
package ru.renremex.gorodpay.features.help.presentation.main

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import javax.inject.Inject

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SupportBottomSheetModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.features.help.R
import ru.renremex.gorodpay.features.help.domain.HelpProblem
import ru.renremex.gorodpay.features.help.domain.QuestionTheme
import ru.renremex.gorodpay.features.help.domain.main.HelpStore
import ru.renremex.gorodpay.features.help.domain.main.HelpStore.Intent
import ru.renremex.gorodpay.features.help.domain.main.HelpStore.Label
import ru.renremex.gorodpay.features.help.domain.main.HelpStore.State
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsScreenModel
import ru.renremex.gorodpay.features.help.presentation.main.HelpView.Model
import ru.renremex.gorodpay.features.help.presentation.main.HelpView.UiLabel
import ru.renremex.gorodpay.features.help.presentation.questionsScreen
import ru.renremex.gorodpay.features.help.presentation.view.ProblemItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class HelpBinder @Inject constructor(
    @FragmentRouter(HelpFragment::class) private val featuresMediator: FeaturesMediator,
    private val router: AppRouter,
    store: HelpStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<Intent, State, Label, Intent, Model, HelpView>(store, dispatchers) {

    /**
     * Carries dialog requests produced by handleLabel; nothing is emitted here for Back, Logout or
     * OpenQuestionsScreen.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * Runs on the default dispatcher. isContent is true only with no empty state and neither
     * loading nor refreshing, for example emptyState null, isLoading false and isRefresh true
     * gives isContent false.
     */
    private val stateToModel: suspend (State) -> Model = { state: State ->
        withContext(dispatchers.default) {
            val (isLoading, isRefresh) = state.screenState.toLoadingRefreshPair()

            Model(
                questionItems = state.questionThemes.toItems(),
                isLoading = isLoading,
                isRefreshing = isRefresh,
                isRefreshEnabled = state.emptyState == null && isLoading.not() && isRefresh.not(),
                emptyState = state.emptyState,
            )
        }
    }

    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so only the latest state
     * reaches the view.
     */
    override fun modelFlow(): Flow<Model> =
        store.states.mapLatest(stateToModel)


    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: HelpView): Flow<Intent> = view.events


    /**
     * Each theme keeps its title as a raw string plus its icon URL, and the third ProblemItem
     * argument is always false here.
     */
    internal fun List<QuestionTheme>.toItems(): List<ProblemItem> =
        map { ProblemItem(ResourceString.Raw(it.title), it.iconUrl, false) }

    override fun handleLabel(label: Label) {
        // Back and Logout act at once, popup and support dialogs go out through labelSubject, and
        // the questions screen is opened via the mediator.
        when (label) {
            is Label.Back -> router.exit()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.ShowPopup -> label.model.showDialog()
            is Label.ShowSupportDialog-> labelSubject.onNext(getSupportDialog())
            is Label.OpenQuestionsScreen -> navigateToQuestionsScreen(label.themeTitle, label.problems)
        }
    }

    private fun getSupportDialog() = UiLabel.ShowSupportDialog(
        dialogProvider = {
            featuresMediator.getSupportDialog(
                SupportBottomSheetModel(
                    title = R.string.help_action_message_title,
                )
            )
        },
    )

    private fun navigateToQuestionsScreen(themeTitle: String, problems: List<HelpProblem>) {
        questionsScreen(QuestionsScreenModel(themeTitle, problems))
            .also(featuresMediator::navigateToScreen)
    }


    /**
     * A popup without a request code is sent with -1, and the screen lambda captures this model so
     * the popup is built only when invoked.
     */
    private fun LceStatePopupScreenModel.showDialog() {
        labelSubject.onNext(
            UiLabel.ShowDialog(
                requestCode = requestCode ?: -1,
                dialogProvider = { featuresMediator.getLceStatePopupScreen(this) }
            )
        )
    }
}
