/*
 * Connects the solvency-check store to its view. Store states are mapped off the main thread into
 * view Models, and view events go to the store unchanged as intents. Store labels become
 * navigation, logout, popups or UI labels. Labels that the view must handle itself, such as
 * scrolling and dialogs, go out through labelSubject. Opening the web action screen first
 * registers a global result listener, which turns the screen's outcome into a store intent and is
 * disposed in onCleared.
 */
package ru.renremex.gorodpay.solvencycheck.presentation

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.webaction.WebActionResultModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.coreui.utils.stringutils.toMaskedPanGpb
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckStore
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckStore.Intent
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckStore.Label
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckStore.State
import ru.renremex.gorodpay.solvencycheck.presentation.SolvencyCheckView.Model
import ru.renremex.gorodpay.solvencycheck.presentation.SolvencyCheckView.UiLabel

internal class SolvencyCheckBinder @Inject constructor(
    @FragmentRouter(clazz = SolvencyCheckFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: SolvencyCheckStore,
    dispatchers: DispatchersProvider
) : BaseBinder<Intent, State, Label, Intent, Model, SolvencyCheckView>(store, dispatchers) {

    /**
     * Set on each navigation to the web action screen and disposed and cleared in onCleared.
     */
    private var resultListenerHandler: ResultListenerHandler? = null
    /**
     * View-side labels (scroll to start, show dialog) that the view consumes, separate from store
     * labels.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * Runs on the default dispatcher so that building the item list and the masked card title
     * stays off the main thread.
     */
    private val stateToModel: suspend (State) -> Model = { state ->
        withContext(dispatchers.default) {
            val (isLoading, isRefreshing) = state.loadingState.toLoadingRefreshPair()
            val isInProgress = state.actionState.toIsInProgress()

            // A null selectedTicketId is passed on as 0L.
            val solvencyCheckItems = getSolvencyCheckItems(
                ticketSolvencyUnits = state.solvencyUnits,
                selectedTicketId = state.selectedTicketId ?: 0L,
                isExpanded = state.isExpanded
            )

            // For example, with emptyState set and loading finished, isBlocked is true and
            // isContentVisible is false. With no empty state, a refresh running and no action in
            // progress, the content stays visible but actions are disabled. A null card number
            // yields an empty title.
            Model(
                isContentInvisible = isLoading or (state.emptyState != null),
                isContentEnabled = !isInProgress && !isRefreshing,
                isSwipeToRefreshEnable = state.emptyState == null && !isLoading && !isInProgress,
                emptyState = state.emptyState,
                debtItems = solvencyCheckItems,
                isLoading = isLoading,
                isRefreshing = isRefreshing,
                paymentLayoutItem = PaymentTypeLayoutItem(
                    paymentButtonActionState = state.actionState,
                    choosePaymentTypeButtonText = ResourceString.Raw(state.maskedCardNumber?.toMaskedPanGpb().orEmpty()),
                    isChoosePaymentTypeButtonEnabled = false,
                    isRecurrentAcceptVisible = true
                )
            )
        }
    }


    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so only the latest state
     * reaches the view.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: SolvencyCheckView): Flow<Intent> = view.events

    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> router.exit()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.OpenAboutScreen -> navigateToAboutScreen()
            is Label.OpenWebAction -> navigateToWebActionScreen(label.url)
            is Label.ShowPopup -> showDialog(label.model)
            is Label.BackWithResult -> {
                featuresMediator.backToDashboard()
                // The dashboard is reached first, then the debt-paid result is posted on the
                // global router with a bare Any() payload, so only the key carries meaning.
                featuresMediator.sendResultToGlobalRouter("RESULT_DEBT_PAYED", Any())
            }
            is Label.ScrollToBegin -> {
                labelSubject.onNext(UiLabel.ScrollToBegin)
            }
        }
    }

    private fun navigateToWebActionScreen(url: String) {
        // The listener is registered before navigating so that the screen's exit result has a
        // receiver.
        resultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_WEB_ACTION_EXIT") {
                val model = (it as? WebActionResultModel?)
                // A null or non-model result, or a failure without payload, sends
                // OnCheckSolvencyResult(isLoading = true). A success sends the default intent. A
                // failure with a payload only returns to the dashboard and sends no intent.
                when {
                    model == null -> store.accept(Intent.OnCheckSolvencyResult(isCancel = true))
                    model.success -> store.accept(Intent.OnCheckSolvencyResult())
                    model.success.not() && model.payload != null -> {
                        featuresMediator.backToDashboard()
                    }
                    else -> store.accept(Intent.OnCheckSolvencyResult(isCancel = true))
                }
            }
        featuresMediator.navigateToScreen(featuresMediator.getWebActionScreen(url))
    }

    private fun navigateToAboutScreen() {
        val aboutScreen = featuresMediator.getAboutScreen()
        featuresMediator.navigateToScreen(aboutScreen)
    }

    /**
     * A null requestCode becomes -1, and the popup screen is built by the lambda only when the
     * view invokes it.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(
                model.requestCode ?: -1,
                { featuresMediator.getLceStatePopupScreen(model) }
            )
        )
    }

    /**
     * The result listener is disposed before the base class clears the binder.
     */
    override fun onCleared() {
        resultListenerHandler?.dispose()
        resultListenerHandler = null
        super.onCleared()
    }
}
