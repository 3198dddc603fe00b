/*
 * Drives the screen that waits for a transport card top-up to be confirmed. On Init it sends a
 * screen-opened analytics event, checks the card through the card service up to three times 30
 * seconds apart, and only afterwards marks the screen state AVAILABLE through the reducer. Every
 * outcome leaves the executor as a label, each built from the current state. A popup appears once
 * all checks return normally or when an error is routed to one. A delayed payment opens the NFC
 * writer, an authentication failure leads to logout, and user intents go back or dismiss.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTroikaTransportCard
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.utils.errorutils.isContainsDelayedPaymentException
import ru.renremex.gorodpay.coreui.utils.errorutils.processFail
import ru.renremex.gorodpay.coreui.utils.errorutils.toCommonPopupError
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.data.AnalyticsEvents

/**
 * Pause before every check except the first, so three attempts span two pauses, about 60 seconds
 * in total.
 */
private const val DELAY_BETWEEN_REQUEST = 30_000L
/**
 * Attached both to the unconfirmed-payment popup and to error popups raised through processFail,
 * so both kinds of popup carry the same code.
 */
const val UNCONFIRMED_REQUEST_CODE = 1
private const val REQUEST_COUNT = 3

class AwaitPaymentExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val appStateSource: AppStateSource,
    private val appEventsHandler: AppEventsHandler,
    private val transportCardsService: TransportCardsService,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<AwaitPaymentStore.Intent, AwaitPaymentStore.Action, AwaitPaymentStore.State, AwaitPaymentStore.Result, AwaitPaymentStore.Label>(
    dispatchersProvider
) {

    /**
     * Attempts left. It drops by one after each check that returns normally and counts down across
     * the recursive polling calls.
     */
    private var requestCount = REQUEST_COUNT

    override suspend fun executeIntent(
        intent: AwaitPaymentStore.Intent,
        getState: () -> AwaitPaymentStore.State,
    ) {
        when (intent) {
            AwaitPaymentStore.Intent.OnBackPressed -> {
                publish(AwaitPaymentStore.Label.Back(getState().resultModel))
            }

            AwaitPaymentStore.Intent.OnDismiss -> {
                publish(AwaitPaymentStore.Label.Dismiss(getState().resultModel))
            }

            // The deferred-payment button closes the screen exactly like OnDismiss, with the same
            // label and the same model.
            AwaitPaymentStore.Intent.OnDeferredPaymentButtonClicked -> {
                publish(
                    AwaitPaymentStore.Label.Dismiss(getState().resultModel)
                )
            }
        }
    }

    override suspend fun executeAction(
        action: AwaitPaymentStore.Action,
        getState: () -> AwaitPaymentStore.State,
    ) {
        when (action) {
            AwaitPaymentStore.Action.Init -> {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnTransportCardAwaitScreenOpened1(
                        getState().resultModel.transportCard.type.value
                    )
                )
                // Suspends until polling ends one way or another, so the state update below
                // happens only after the popup, NFC writer or error label has been published.
                processConfirmPayment()
                dispatch(AwaitPaymentStore.Result.ScreenStateUpdated(ActionState.AVAILABLE))
            }
        }
    }

    // Polls the card until the attempts run out, waiting between repeated checks
    private suspend fun processConfirmPayment(isDelayed: Boolean = false) {
        runCatching {
            if (isDelayed) {
                delay(DELAY_BETWEEN_REQUEST)
            }
            // Only whether this call throws matters; its return value is ignored.
            transportCardsService.checkCardForRefill(getState().resultModel.transportCard.id)
        }.onSuccess {
            // Trace: 3 becomes 2 after the first check, so it recurses with a 30 s wait. Then 2
            // becomes 1 and it recurses again. Then 1 becomes 0, so the third normal return shows
            // the unconfirmed popup instead of polling again.
            requestCount--
            if (requestCount > 0) {
                processConfirmPayment(isDelayed = true)
            } else {
                showUnconfirmedPaymentPopup(getState().resultModel.transportCard.type)
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            if (throwable.isContainsDelayedPaymentException) {
                // A delayed-payment error stops polling and passes the result model and invoice id
                // to the NFC writer, with no failure analytics.
                publish(
                    AwaitPaymentStore.Label.OpenNfcWriter(
                        getState().resultModel,
                    getState().invoiceId
                ))
            } else {
                // Authentication failures are not reported as top-up failures; processFail turns
                // them into a Logout label instead.
                if (throwable !is AuthenticationException) {
                    analyticsManager.sendAnalyticEvent(
                        AnalyticsEvents.OnTransportReplenishFail1(
                            getState().resultModel.transportCard.type.value
                        )
                    )
                }

                // Every other error goes through the shared handler on the IO dispatcher, and any
                // popup it asks for is converted with UNCONFIRMED_REQUEST_CODE.
                processFail(
                    errorHandler = errorHandler,
                    appStateSource = appStateSource,
                    appEventsHandler = appEventsHandler,
                    throwable = throwable,
                    ioDispatcher = ioDispatcher,
                    transportCardType = getState().resultModel.transportCard.type.value,
                    onLogout = {
                        publish(AwaitPaymentStore.Label.Logout(it))
                    },
                    onMessage = { _, m ->
                        publish(AwaitPaymentStore.Label.ShowPopup(m.toCommonPopupError(UNCONFIRMED_REQUEST_CODE)))
                    }
                )
            }
        }
    }

    private suspend fun showUnconfirmedPaymentPopup(transportCardType: TransportCardType) {
        // Troika cards get their own message, and all other card types share the generic one.
        val cardTypeMessage = if (transportCardType.isTroikaTransportCard()) {
            ResourceString.Res(R.string.await_payment_troika_dialog_message)
        } else {
            ResourceString.Res(R.string.await_payment_dialog_message)
        }

        val errorModel = LceStatePopupScreenModel(
            title = ResourceString.Res(R.string.await_payment_dialog_title),
            image = R.drawable.ic_error_state_gpb,
            text = cardTypeMessage,
            isCloseIconVisible = true,
            buttonText = ResourceString.Res(R.string.common_understand_button),
            requestCode = UNCONFIRMED_REQUEST_CODE
        )
        publish(AwaitPaymentStore.Label.ShowPopup(errorModel))
    }

}
