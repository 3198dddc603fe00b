/*
 * Distinct request codes that tell the three confirm bottom sheets apart.
 * Runs the ride-details screen logic: it turns the startup action and user intents into reducer
 * results and one-off labels. Loading reads the card id, ticket number and card type from state,
 * fetches ride info from the service on the IO dispatcher, and dispatches the converted model.
 * Every load dispatches IS_LOADING first and LOADED afterwards. Help, receipt, debt and solvency
 * clicks read the current state and publish a navigation label only when the loaded payment status
 * allows it.
 */
package ru.renremex.gorodpay.ridedetails.domain.details

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.ridedetails.data.AnalyticsEvents
import ru.renremex.gorodpay.ridedetails.data.RideDetailsService
import ru.renremex.gorodpay.ridedetails.data.toFlowModel
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsStore.Action
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsStore.Intent
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsStore.Label
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsStore.Result
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsStore.State

internal const val CHECK_SOLVENCY_REQUEST_CODE = 1
internal const val PAY_DEBT_REQUEST_CODE = 2
internal const val AGGREGATION_REQUEST_CODE = 3

internal class RideDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val service: RideDetailsService,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(dispatchersProvider) {

    /**
     * This startup path runs the same IS_LOADING, load, LOADED sequence as the LoadRideInfo
     * intent. Failures are handled inside loadRideInfo, so LOADED is dispatched after both success
     * and failure.
     */
    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.LoadRideInfo -> {
                dispatch(Result.LoadingStateUpdated(LceState.IS_LOADING))
                loadRideInfo()
                dispatch(Result.LoadingStateUpdated(LceState.LOADED))
            }
        }
    }

    private suspend fun loadRideInfo() {
        // This is a single snapshot taken before the request. It supplies the request keys and the
        // fallback values for dbsProgram and aggregationId.
        val state = getState()
        // processFail gets two callbacks: one publishes Logout and the other updates the screen.
        // Which one runs is decided inside processFail from the error handler and app state.
        runCatching {
            getRideInfo(
                cardId = state.cardId,
                ticketNumber = state.ticketNumber,
                cardType = state.cardType
            )
        }.onSuccess {
            val flowModel = it.toFlowModel()
            // An aggregation id in the response wins; otherwise the value already in state is
            // kept. For example, a null response id with "a1" in state yields "a1".
            val aggregationId = flowModel.aggregationId ?: state.aggregationId
            // Help actions are visible when the payment status enables the help menu or when an
            // aggregation id is present. So the previous "a1" example makes them visible whatever
            // the status.
            dispatch(
                Result.RideInfoLoaded(
                    rideInfo = flowModel,
                    isHelpMenuActionVisible = flowModel.paymentStatus.toHelpMenuActionVisibilityState() || aggregationId != null,
                    dbsProgram = flowModel.dbsProgram ?: state.dbsProgram,
                    aggregationId = aggregationId
                )
            )
        }.onFailure { throwable ->
            // Without loaded ride info the error replaces the screen content, otherwise it is shown as a popup
            processFail(
                errorHandler = errorHandler,
                appStateSource = appStateSource,
                appEventsHandler = appEventsHandler,
                throwable = throwable,
                ioDispatcher = ioDispatcher,
                onLogout = { message -> publish(Label.Logout(message)) },
                onMessage = { _, message ->
                    if (getState().rideInfo == null) {
                        // The null check above reads fresh state, not the snapshot. A reload after
                        // an earlier successful load therefore keeps the shown details.
                        dispatch(Result.RideInfoLoadingFailed(message.toCommonGlobalEmptyErrorState()))
                    } else {
                        publish(Label.ShowPopup(message.toCommonPopupError()))
                    }
                }
            )
        }
    }

    private suspend fun getRideInfo(
        cardId: String,
        ticketNumber: Long,
        cardType: String
    ) = withContext(ioDispatcher) {
        // Inside with(service), the call binds to the service's getRideInfo rather than to this
        // private method of the same name.
        with(service) {
            getRideInfo(
                cardId = cardId,
                ticketNumber = ticketNumber,
                cardType = cardType
            )
        }
    }

    /**
     * Intents not matched below fall into the empty else branch and are ignored.
     */
    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnBackPressed -> publish(Label.Back)
            is Intent.LoadRideInfo -> {
                // This lets the screen request a reload, for example after a full-screen error,
                // using the same loading sequence as the startup action.
                dispatch(Result.LoadingStateUpdated(LceState.IS_LOADING))
                loadRideInfo()
                dispatch(Result.LoadingStateUpdated(LceState.LOADED))
            }
            is Intent.OnReceiptClick -> processReceiptClicked()
            is Intent.OnCheckSolvencyClick -> processCheckSolvencyClicked()
            is Intent.OnPayDebtClick -> processPayDebtClicked()
            is Intent.ShowSupportDialog -> publish(Label.ShowSupportDialog)
            is Intent.HelpButtonClicked -> processHelpButtonClicked()
            else -> {}
        }
    }

    private suspend fun processHelpButtonClicked() {
        val state = getState()
        // Nothing happens until ride info with a payment status has been loaded.
        val paymentStatus = state.rideInfo?.paymentStatus ?: return
        when (paymentStatus) {
            PaymentStatusFlowType.CHECK_SOLVENCY -> publish(Label.ShowHelpBottomSheet(model = getCheckSolvencyBottomSheetModel()))
            PaymentStatusFlowType.DENIED -> publish(Label.ShowHelpBottomSheet(model = getPayDebtBottomSheetModel()))
            else -> {
                // For any other status, the aggregation help sheet and its analytics event appear
                // only when an aggregation id is known. Otherwise the click does nothing.
                if (state.aggregationId != null) {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.onAggregationHelpClicked)
                    publish(Label.ShowHelpBottomSheet(getAggregationBottomSheetModel()))
                }
            }
        }
    }

    private suspend fun processPayDebtClicked() {
        val state = getState()
        // Navigation and analytics are guarded by the DENIED status, so the debt screen opens only
        // for a denied payment.
        if (state.rideInfo?.paymentStatus == PaymentStatusFlowType.DENIED) {
            analyticsManager.sendAnalyticEvent(
                AnalyticsEvents.OnPayDebtFromRideItemClicked(state.rideInfo)
            )
            publish(Label.OpenPayDebtScreen)
        }
    }

    private suspend fun processCheckSolvencyClicked() {
        // The solvency screen opens only when the loaded status is CHECK_SOLVENCY; any other state
        // ignores the click.
        if (getState().rideInfo?.paymentStatus == PaymentStatusFlowType.CHECK_SOLVENCY) {
            publish(Label.OpenCheckSolvencyScreen)
        }
    }

    private suspend fun processReceiptClicked() {
        val state = getState()

        if (state.rideInfo != null) {
            // A receipt is offered only for a non-null status that isPayed accepts. The analytics
            // event is sent before the receipt label is published.
            state.rideInfo.paymentStatus?.let {paymentStatus ->
                if (paymentStatus.isPayed()) {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.onReceiveReceiptClicked)
                    // The card id, card type and ticket number come from the snapshot, while
                    // onQrCode is read from state again at publish time.
                    publish(
                        Label.OpenReceiptScreen(
                            cardId = state.cardId,
                            cardType = state.cardType,
                            ticketNumber = state.ticketNumber,
                            paymentStatus = paymentStatus,
                            isQrRideDetails = getState().isQrRideDetails
                        )
                    )
                }
            }


        }
    }
}
