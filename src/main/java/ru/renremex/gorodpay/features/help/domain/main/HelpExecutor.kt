/*
 * Drives the help screen's store by turning intents into state results and one-off labels, and by
 * feeding FAQ data from the repository replica into state. The Init action starts a single
 * long-running observation of the replica. That observation is given the isActive flow, which
 * OnStart and OnStop toggle. Each loadable it emits updates the loading state and, when data is
 * present, the question themes. Refresh and Retry only set a loading state and ask the replica to
 * refresh, so their outcome arrives through that observation. Support and theme clicks send
 * analytics events before publishing labels.
 */
package ru.renremex.gorodpay.features.help.domain.main

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SupportDialogResult
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.state.toLoadingLceState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonLocalListEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.features.help.data.AnalyticsEvents
import ru.renremex.gorodpay.features.help.data.HelpRepository

internal class HelpExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    helpRepository: HelpRepository,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<HelpStore.Intent, HelpStore.Action, HelpStore.State, HelpStore.Result, HelpStore.Label>(
    dispatchersProvider = dispatchersProvider,
) {

    /**
     * Passed with scope to the replica observation; starts false and is changed only by the
     * OnStart and OnStop intents.
     */
    private val isActive = MutableStateFlow(false)
    private val faqReplica = helpRepository.faqReplica

    override suspend fun executeIntent(intent: HelpStore.Intent, getState: () -> HelpStore.State) {
        when (intent) {
            is HelpStore.Intent.Refresh -> refreshFaq()
            is HelpStore.Intent.OnStart -> isActive.value = true
            is HelpStore.Intent.OnStop -> isActive.value = false
            is HelpStore.Intent.OnBackClicked -> publish(HelpStore.Label.Back)
            is HelpStore.Intent.Retry -> retryFaq()
            is HelpStore.Intent.ShowSupportDialog -> showSupportDialog()
            is HelpStore.Intent.OnSupportDialogResult -> processSupportDialogResult(intent.result)
            is HelpStore.Intent.OnQuestionThemeClicked -> processQuestionClicked(intent.themeTitle)
        }
    }

    override suspend fun executeAction(
        action: HelpStore.Action,
        getState: () -> HelpStore.State,
    ) {
        // Any other action is ignored. The observation runs inside getJob because observeFaq
        // suspends while it collects.
        if (action is HelpStore.Action.Init) {
            getJob {
                observeFaq()
            }
        }
    }

    private suspend fun observeFaq() {
        // On an error the screen is first set to LOADED so no loading state lingers. processFail
        // then routes the error: the dialog path publishes Logout with its link, and other errors
        // reach onErrorRelay with a message.
        faqReplica.observe(scope, isActive) { error, _ ->
            getJob {
                dispatch(HelpStore.Result.UpdateScreenState(state = LceState.LOADED))
                processFail(
                    errorHandler,
                    appStateSource,
                    appEventsHandler,
                    error.exception,
                    ioDispatcher,
                    onLogout = { link ->
                        publish(HelpStore.Label.Logout(link))
                    },
                    onMessage = { _, errorMessage ->
                        if (getState().questionThemes.isNotEmpty()) {
                            publish(HelpStore.Label.ShowPopup(errorMessage.toCommonPopupError()))
                        } else {
                            dispatch(
                                HelpStore.Result.UpdateEmptyErrorState(
                                    errorMessage.toCommonLocalListEmptyErrorState(),
                                ),
                            )
                        }
                    },
                )
            }
        }.collectLatest { loadable ->
            dispatch(HelpStore.Result.UpdateScreenState(state = loadable.loading.toLoadingLceState()))
            loadable.data?.run {
                dispatch(HelpStore.Result.UpdateQuestionThemes(this))
            }
        }
    }

    private suspend fun refreshFaq() {
        // Refresh and Retry differ only in the state shown while the replica reloads:
        // IS_REFRESHING here, IS_LOADING in retryFaq. The loaded data or error comes back through
        // observeFaq, not from this call.
        dispatch(HelpStore.Result.UpdateScreenState(state = LceState.IS_REFRESHING))
        faqReplica.refresh()
    }

    private suspend fun retryFaq() {
        dispatch(HelpStore.Result.UpdateScreenState(state = LceState.IS_LOADING))
        faqReplica.refresh()
    }

    private suspend fun showSupportDialog() {
        // Two analytics events per click, both sent before the dialog label is published.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSupportClicked)
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onHelpQuestionSupportClicked1)
        publish(HelpStore.Label.ShowSupportDialog)
    }

    private fun processSupportDialogResult(result: SupportDialogResult) {
        // Each result maps to one event from each when, so two events are sent. Both whens are
        // exhaustive expressions over the three SupportDialogResult values, so a new value will
        // not compile until both are extended. No label is published here.
        analyticsManager.sendAnalyticEvent(
            when (result) {
                SupportDialogResult.EMAIL -> AnalyticsEvents.onEmailSupportClicked
                SupportDialogResult.WHATSAPP -> AnalyticsEvents.onWhatsAppSupportClicked
                SupportDialogResult.TELEGRAM -> AnalyticsEvents.onTelegramSupportClicked
            }
        )
        analyticsManager.sendAnalyticEvent(
            when (result) {
                SupportDialogResult.EMAIL -> AnalyticsEvents.onHelpByEmailClicked1
                SupportDialogResult.WHATSAPP -> AnalyticsEvents.onHelpByWatsAppClicked1
                SupportDialogResult.TELEGRAM -> AnalyticsEvents.onHelpByTelegramClicked1
            }
        )
    }

    private suspend fun processQuestionClicked(themeTitle: String) {
        // The theme is looked up by title in the current state, and with repeated titles the first
        // match wins. A title no longer in state returns silently, with no analytics and no
        // navigation.
        val theme = getState().questionThemes.firstOrNull { it.title == themeTitle } ?: return
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onHelpThemeClicked(theme.title))
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onHelpSectionClicked1)
        publish(
            HelpStore.Label.OpenQuestionsScreen(
                themeTitle = theme.title,
                problems = theme.problems,
            )
        )
    }
}
