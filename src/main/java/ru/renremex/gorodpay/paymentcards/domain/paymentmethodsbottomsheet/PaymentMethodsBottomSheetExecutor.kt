/*
 * Runs the payment-method bottom sheet's store logic. On LoadMethods it sends a shown event, marks
 * the screen loading, fetches methods with a forced refresh, maps them into list items using the
 * current state, and finally marks the screen loaded. Fetch failures go through processFail, which
 * turns them into a Logout or ShowPopup label. A method click sends a type-specific analytics
 * event and then publishes a SelectMethod label with the chosen method's data.
 */
package ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.paymentcards.data.AnalyticsEvents
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler.toPaymentMethodsItems

/**
 * dispatchersProvider goes only to the base class, which supplies ioDispatcher; appStateSource and
 * appEventsHandler are handed to processFail unchanged.
 */
class PaymentMethodsBottomSheetExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val repository: PaymentMethodsRepository,
    val appStateSource: AppStateSource,
    val appEventsHandler: AppEventsHandler,
    private val errorHandler: ErrorHandler,
    private val analyticsManager: AnalyticsManager
) :
    SuspendDelegationExecutor<PaymentMethodsBottomSheetStore.Intent,
            PaymentMethodsBottomSheetStore.Action,
            PaymentMethodsBottomSheetStore.State,
            PaymentMethodsBottomSheetStore.Result,
            PaymentMethodsBottomSheetStore.Label>(dispatchersProvider) {

    override suspend fun executeAction(
        action: PaymentMethodsBottomSheetStore.Action,
        getState: () -> PaymentMethodsBottomSheetStore.State
    ) {
        when (action) {
            is PaymentMethodsBottomSheetStore.Action.LoadMethods -> {
                // The shown event is sent before loading starts, so it fires even when the fetch
                // then fails.
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onPaymentBottomSheetWasShown1)
                dispatch(PaymentMethodsBottomSheetStore.Result.ScreenStateUpdated(LceState.IS_LOADING))

                // runCatching keeps a thrown error inside the Result, so the success and failure
                // branches below can both test it instead of the action aborting.
                val data =
                    runCatching { repository.getPaymentMethods(forceFresh = true) }
                if (data.isSuccess) {
                    val payments = data.getOrThrow().ifEmpty { emptyList() }

                    // State is read when the fetch returns, so the items use whichever
                    // availablePaymentTypes and currentPaymentId the store holds at that moment.
                    dispatch(
                        PaymentMethodsBottomSheetStore.Result.PaymentMethodsItemsLoaded(
                            payments.toPaymentMethodsItems(
                                availablePaymentTypes = getState().availablePaymentTypes,
                                currentPaymentId = getState().currentPaymentId
                            )
                        )
                    )
                }
                // processFail picks the outcome: a logout case publishes Logout with the error
                // text, and any other error becomes a ShowPopup label; no items are dispatched on
                // this path.
                data.exceptionOrNull()?.let { error ->
                    processFail(
                        errorHandler = errorHandler,
                        appStateSource,
                        appEventsHandler,
                        error,
                        ioDispatcher,
                        onLogout = { errText ->
                            publish(PaymentMethodsBottomSheetStore.Label.Logout(errText))
                        },
                        onMessage = { _, errorMessage ->
                            publish(
                                PaymentMethodsBottomSheetStore.Label.ShowPopup(
                                    model = errorMessage.toCommonPopupError()
                                )
                            )
                        }
                    )
                }

                // This step runs after both branches, so the screen leaves IS_LOADING whether the
                // fetch succeeded or failed.
                dispatch(PaymentMethodsBottomSheetStore.Result.ScreenStateUpdated(LceState.LOADED))
            }
        }
    }

    /**
     * OnMethodClicked is the only intent handled here; its four fields are passed on unchanged.
     */
    override suspend fun executeIntent(
        intent: PaymentMethodsBottomSheetStore.Intent,
        getState: () -> PaymentMethodsBottomSheetStore.State
    ) = when (intent) {
        is PaymentMethodsBottomSheetStore.Intent.OnMethodClicked ->
            processMethodClicked(
                intent.methodId,
                intent.methodName,
                intent.paymentType,
                intent.isNewCard
            )
    }

    /**
     * Analytics is sent before the SelectMethod label is published. PaymentData takes the id, then
     * the type, then the name, which differs from this method's parameter order.
     */
    private suspend fun processMethodClicked(
        methodId: String,
        methodName: String,
        paymentType: PaymentType,
        isNewCard: Boolean
    ) {
        sendAnalyticsEvent(methodId, paymentType, isNewCard)
        val data = PaymentData(methodId, paymentType, methodName)
        publish(PaymentMethodsBottomSheetStore.Label.SelectMethod(data))
    }

    /**
     * Spek and Vtb share the card events and are split by isNewCard; for example, a Vtb click with
     * isNewCard = true sends onNewCardPaymentTypeWasChosen1. SbpSubscription is the only case
     * whose event carries the payment id, and types not listed send nothing.
     */
    private fun sendAnalyticsEvent(paymentId: String, paymentType: PaymentType, isNewCard: Boolean) {
        when (paymentType) {
            PaymentType.Spek,
            PaymentType.Vtb -> {
                if (isNewCard) {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.onNewCardPaymentTypeWasChosen1)
                } else {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.onCardPaymentTypeWasChosen1)
                }
            }
            PaymentType.Sbp -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onSbpPaymentTypeWasChosen1)
            }
            PaymentType.SbpSubscription -> {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnSubscriptionPaymentTypeWasChosen1(paymentId)
                )
            }
            PaymentType.GazpromPay -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.onGazprompayPaymentTypeWasChosen1)
            }
            else -> {}
        }
    }
}
