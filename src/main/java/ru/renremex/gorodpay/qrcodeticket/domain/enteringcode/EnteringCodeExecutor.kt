/*
 * Runs the manual code-entry screen's logic. Text edits become Results, which EnteringCodeReducer
 * folds into State. Navigation goes out as Labels. The Init action only sends a screen-opened
 * analytics event. The action button publishes OpenBuyTicketScreen with the current code. The QR
 * button logs an event and publishes Back, the same Label as a back press.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.enteringcode

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.state.toAvailableActionState
import ru.renremex.gorodpay.qrcodeticket.data.AnalyticsEvents

class EnteringCodeExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<
        EnteringCodeStore.Intent,
        EnteringCodeStore.Action,
        EnteringCodeStore.State,
        EnteringCodeStore.Result,
        EnteringCodeStore.Label
        >(dispatchersProvider) {

    override suspend fun executeIntent(intent: EnteringCodeStore.Intent, getState: () -> EnteringCodeStore.State) {
        when (intent) {
            is EnteringCodeStore.Intent.OnBackPressed -> publish(EnteringCodeStore.Label.Back)
            is EnteringCodeStore.Intent.OnTextUpdate -> processCodeUpdate(intent.text)
            is EnteringCodeStore.Intent.OnActionButtonClick -> processActionButtonClick()
            is EnteringCodeStore.Intent.OnQrInputClick -> processOnQrInputClicked()
        }
    }

    override suspend fun executeAction(action: EnteringCodeStore.Action, getState: () -> EnteringCodeStore.State) {
        when (action) {
            is EnteringCodeStore.Action.Init -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnQrManualInputScreenOpened())
            }
        }
    }

    private suspend fun processActionButtonClick() {
        val enterCode = getState().enterCode
        // The check reads the stored code, not actionButtonState, so a code of only spaces sends
        // no event and publishes nothing.
        if (enterCode.isNotBlank()) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnInputFinished())
            publish(EnteringCodeStore.Label.OpenBuyTicketScreen(enterCode))
        }
    }

    private suspend fun processCodeUpdate(text: String) {
        // The code is stored before the button state is recalculated. The button becomes available
        // only for non-blank text, so "ab" enables it and "  " does not.
        dispatch(EnteringCodeStore.Result.UpdateEnterCode(text))
        dispatch(
            EnteringCodeStore.Result.UpdateActionButtonState(
                state = text.isNotBlank().toAvailableActionState()
            )
        )
    }

    private suspend fun processOnQrInputClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnScanQrClicked())
        publish(EnteringCodeStore.Label.Back)
    }
}
