/*
 * Drives the ticket details bottom sheet. On the load action it subscribes to a keyed replica of
 * active product info and turns each emission into results for the loading flag, the ticket
 * details and the receipt button. Start and stop intents flip a shared active flag that the
 * replica observation reads, so data is observed only while the screen is visible. Retry refreshes
 * the replica for the current key. Load errors go through the common fail handling, which either
 * publishes a logout label or dispatches an empty error state.
 */
package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import me.aartikov.replica.keyed.KeyedReplica
import ru.renremex.gorodpay.core.data.utils.replicautils.observe
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TicketDetailsBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.toAvailableActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonGlobalEmptyErrorState
import ru.renremex.gorodpay.rates.data.AnalyticsEvents
import ru.renremex.gorodpay.rates.data.RatesRepository
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore.Action
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore.Intent
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore.Label
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore.Result
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore.State
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.dto.ActiveProductInfo
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.dto.ProductInfoKey

internal class TicketDetailsExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    ratesRepository: RatesRepository,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val analyticsManager: AnalyticsManager,
    initialModel: TicketDetailsBottomSheetModel
) : SuspendDelegationExecutor<Intent, Action, State, Result, Label>(
    dispatchersProvider = dispatchersProvider
) {
    /**
     * Starts false, so the replica is not observed until Intent.OnStart sets it.
     */
    private val isActive = MutableStateFlow(false)
    /**
     * Built once from the initial model and never reassigned here, so every observation and retry
     * targets the same card and prepaid ticket.
     */
    private val productInfoKey = MutableStateFlow(
        ProductInfoKey(
            cardId = initialModel.cardId,
            cardType = initialModel.cardType,
            prepayTicketId = initialModel.prepaidTicketId
        )
    )
    private val activeProductInfoReplica: KeyedReplica<ProductInfoKey, ActiveProductInfo> =
        ratesRepository.activeProductInfoReplica

    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.LoadTicketDetails -> {
                // The loading flag is set before the observation job is launched and cleared right
                // after launching it. Later loading values come from the replica emissions in
                // collectLatest.
                dispatch(Result.UpdateScreenState(true))
                getJob {
                    observePrepayTickets()
                }
                dispatch(Result.UpdateScreenState(false))
            }
        }
    }

    private suspend fun observePrepayTickets() {
        // The observation is bound to the executor scope, the active flag and the key flow. The
        // lambda receives failed loads, and the flow below receives every data state.
        activeProductInfoReplica
            .observe(scope, isActive, productInfoKey) { error, _ ->
                // Loading errors go through the common handler: logout or an error state
                getJob {
                    processFail(
                        errorHandler = errorHandler,
                        appStateSource = appStateSource,
                        appEventsHandler = appEventsHandler,
                        throwable = error.exception,
                        ioDispatcher = ioDispatcher,
                        onLogout = { message ->
                            publish(Label.Logout(message))
                        },
                        onMessage = { _, message ->
                            dispatch(
                                Result.UpdateErrorState(
                                    message.toCommonGlobalEmptyErrorState()
                                )
                            )
                        }
                    )
                }
            }
            .collectLatest { data ->
                dispatch(Result.UpdateScreenState(data.loading))
                // When no data has loaded yet, only the loading flag is updated. The details and
                // the receipt button keep their previous values.
                data.data ?: return@collectLatest
                dispatch(Result.UpdateTicketDetails(data.data!!))
                // hasReceipt is mapped to an action state, so the button's availability follows
                // each new emission.
                dispatch(Result.UpdateReceiptButtonState(data.data!!.hasReceipt.toAvailableActionState()))
            }
    }

    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            Intent.OnStart -> {
                // Resumes replica observation while the sheet is visible.
                isActive.value = true
            }

            Intent.OnStop -> {
                // Pauses observation, so emissions stop while the sheet is hidden.
                isActive.value = false
            }

            Intent.RetryLoadTicketDetails -> {
                retryLoadTicketDetails()
            }

            Intent.OnTicketDetailsInfoClicked -> {
                showTicketDetailsInfo()
            }

            Intent.OnTicketReceiptButtonClicked -> {
                processReceiptButtonClicked()
            }
        }
    }

    private suspend fun retryLoadTicketDetails() {
        dispatch(Result.UpdateScreenState(true))
        // Refreshes using the key's current value. The loading flag set just above is later
        // replaced by the replica's own loading values as it reloads.
        activeProductInfoReplica.refresh(productInfoKey.value)
    }

    private suspend fun showTicketDetailsInfo() {
        // The fallbacks apply when no product info is in state yet, so the info label is always
        // published with non-null text.
        val ticketTypeName = getState().activeProductInfo?.ticketTypeName ?: "Проездной"
        val description = getState().activeProductInfo?.description ?: ""
        publish(
            Label.ShowTicketDetailsInfo(
                name = ticketTypeName,
                description = description
            )
        )
    }

    private suspend fun processReceiptButtonClicked() {
        // The analytics event is sent before the sheet closes.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.onTicketGetReceiptButtonClicked1)
        // The closing result carries the product status, or UNKNOWN when no product info has
        // loaded.
        publish(Label.CloseBottomSheetDialogWithResult(getState().activeProductInfo?.status ?: ProductStatus.UNKNOWN))
    }
}
