/*
 * Connects StopListStore to StopListView. Store states are mapped into view models on the default
 * dispatcher, and view events go straight back to the store as intents. Store labels become router
 * or mediator navigation, logout, dialogs or scroll requests. Effects that only the view can
 * perform are pushed through labelSubject as StopListView.UiLabel values. Opening the web action
 * screen registers a global result listener whose outcome is fed back to the store, and onCleared
 * disposes that listener.
 */
package ru.renremex.gorodpay.stoplist.presentation

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.webaction.WebActionResultModel
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.domain.getPaymentName
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetFragment
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.stoplist.domain.StopListStore
import javax.inject.Inject

internal class StopListBinder @Inject constructor(
    @FragmentRouter(StopListFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: StopListStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<
        StopListStore.Intent,
        StopListStore.State,
        StopListStore.Label,
        StopListStore.Intent,
        StopListView.Model,
        StopListView
        >(
    store,
    dispatchers
) {
    // Carries effects the binder cannot perform itself to the view, such as showing a dialog from
    // a fragment factory or scrolling the list to its start.
    val labelSubject = UnicastSubject<StopListView.UiLabel>()

    /** Обработка результата окончания работы веб-экрана */
    private var resultListenerHandler: ResultListenerHandler? = null

    // mapLatest cancels an unfinished mapping when a newer state arrives, so a slow conversion
    // never delivers an outdated model.
    override fun modelFlow(): Flow<StopListView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<StopListStore.Label> = store.labels

    override fun intentFlow(view: StopListView): Flow<StopListStore.Intent> = view.events

    // Navigation labels go to router or featuresMediator, while dialog and scroll labels are only
    // forwarded to labelSubject for the view to execute.
    override fun handleLabel(label: StopListStore.Label) {
        when (label) {
            is StopListStore.Label.Back -> router.exit()
            is StopListStore.Label.Logout -> {
                featuresMediator.logout(label.phone)
            }
            is StopListStore.Label.OpenWebAction -> navigateToWebActionScreen(label.url)
            is StopListStore.Label.BackWithSuccess -> {
                // The dashboard is reached first, and then "RESULT_DEBT_PAYED" is sent on the
                // global router for whichever listener is registered for that key.
                featuresMediator.backToDashboard()
                featuresMediator.sendResultToGlobalRouter(
                    "RESULT_DEBT_PAYED", Any()
                )
            }
            is StopListStore.Label.OpenAboutScreen -> navigateToAboutScreen()
            is StopListStore.Label.OpenChoosePaymentCardDialog -> {
                getChooseCardDialog(label.currentPaymentId)
            }

            is StopListStore.Label.ShowPopup -> {
                showDialog(label.model)
            }
            is StopListStore.Label.ScrollToBegin -> {
                labelSubject.onNext(StopListView.UiLabel.ScrollToBegin)
            }
        }
    }

    // The bottom sheet offers only PaymentType.Spek, is keyed "choose_card_dialog_key" and
    // receives currentPaymentId. The fragment is created only when the view invokes the factory
    // lambda.
    private fun getChooseCardDialog(currentPaymentId: String?) {
        val chooseCardScreenModel = PaymentMethodsBottomSheetModel(
            1,
            "choose_card_dialog_key", currentPaymentId,
            listOf(PaymentType.Spek)
        )

        labelSubject.onNext(
            StopListView.UiLabel.ShowDialog(
                requestCode = 1
            ) {
                PaymentMethodsBottomSheetFragment().also { it.setArgs(chooseCardScreenModel) }
            }
        )
    }

    private fun navigateToAboutScreen() {
        val screen = featuresMediator.getAboutScreen()
        featuresMediator.navigateToScreen(screen)
    }

    private fun navigateToWebActionScreen(url: String) {
        // The listener is registered before navigating so it is already in place when the web
        // screen exits. The handler is kept so that onCleared can dispose it.
        resultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_WEB_ACTION_EXIT") {
                val result = it as? WebActionResultModel
                // If the result is missing or is not a WebActionResultModel, the store gets
                // OnPayedStopListResult(true). A failure with no payload also gets
                // OnPayedStopListResult(true). A success gets OnPayedStopListResult() with its
                // default argument. A failure that carries a payload skips the store and returns
                // to the dashboard.
                when {
                    result == null -> store.accept(StopListStore.Intent.OnPayedStopListResult(true))
                    result.success -> store.accept(StopListStore.Intent.OnPayedStopListResult())
                    !result.success && result.payload != null -> featuresMediator.backToDashboard()
                    else -> {
                        store.accept(StopListStore.Intent.OnPayedStopListResult(true))
                    }
                }
            }
        val screen = featuresMediator.getWebActionScreen(url)
        featuresMediator.navigateToScreen(screen)
    }

    private fun showDialog(lceStatePopupScreenModel: LceStatePopupScreenModel) {
        // A popup model without its own requestCode is shown with request code -1.
        labelSubject.onNext(
            StopListView.UiLabel.ShowDialog(
                requestCode = lceStatePopupScreenModel.requestCode ?: -1
            ) { featuresMediator.getLceStatePopupScreen(lceStatePopupScreenModel) }
        )
    }

    // The payment action is forced to NOT_AVAILABLE whenever paymentData is null, whatever the
    // store's actionState is. A null selectedDebtId is passed on as 0L.
    private val stateToModel: suspend (StopListStore.State) -> StopListView.Model = { state ->
        withContext(dispatchers.default) {
            val (isLoading, isRefreshing) = state.loadingState.toLoadingRefreshPair()
            val isInProgress = state.actionState.toIsInProgress()
            val actionState =
                if (state.paymentData != null) state.actionState
                else ActionState.NOT_AVAILABLE

            StopListView.Model(
                debtItems = getDebtItems(
                    debts = state.debts,
                    selectedTicketId = state.selectedDebtId ?: 0L,
                    isExpanded = state.isExpanded,
                ),
                isContentInvisible = isLoading || state.emptyState != null,
                isContentEnabled = !isInProgress && !isRefreshing,
                isLoading = isLoading,
                isRefreshing = isRefreshing,
                isSwipeToRefreshEnable = state.emptyState == null && !isLoading && !isInProgress,
                emptyState = state.emptyState,
                paymentTypeLayoutItem = PaymentTypeLayoutItem(
                    paymentButtonActionState = actionState,
                    choosePaymentTypeButtonText = state.paymentData?.getPaymentName(),
                    isRecurrentAcceptVisible = true,
                )
            )
        }
    }

    // The web result listener is disposed before the base cleanup, so its callback no longer
    // reaches the store or navigation after the binder is cleared.
    override fun onCleared() {
        resultListenerHandler?.dispose()
        resultListenerHandler = null

        super.onCleared()
    }
}
