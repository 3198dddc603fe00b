/*
 * Turns screen intents into analytics events and navigation labels for choosing how a transport
 * card is added. executeIntent dispatches each intent: a back press publishes Back, and a menu
 * click goes to processOnMenuItemClicked. That method reads the current card type from state and
 * publishes the navigation label for the chosen registration flow. No Result is ever dispatched,
 * so this executor never changes state.
 */
package ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import ru.renremex.gorodpay.addtransportcard.data.AnalyticsEvents
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager

class ChoosingAddCardTypeExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<ChoosingAddCardTypeStore.Intent,
        ChoosingAddCardTypeStore.Action,
        ChoosingAddCardTypeStore.State,
        ChoosingAddCardTypeStore.Result,
        ChoosingAddCardTypeStore.Label>(dispatchersProvider) {

    override suspend fun executeAction(
        action: ChoosingAddCardTypeStore.Action,
        getState: () -> ChoosingAddCardTypeStore.State
    ) {
        // Init needs no work, so the startup action leaves everything as it is.
        when (action) {
            is ChoosingAddCardTypeStore.Action.Init -> Unit
        }
    }

    override suspend fun executeIntent(
        intent: ChoosingAddCardTypeStore.Intent,
        getState: () -> ChoosingAddCardTypeStore.State
    ) {
        when (intent) {
            is ChoosingAddCardTypeStore.Intent.OnMenuItemClicked -> {
                processOnMenuItemClicked(intent.type)
            }
            is ChoosingAddCardTypeStore.Intent.OnBackPressed -> publish(ChoosingAddCardTypeStore.Label.Back)
        }
    }

    private suspend fun processOnMenuItemClicked(type: RegistrationFlowType) {
        // This card type from state goes unchanged into both the analytics event and the
        // navigation label.
        val cardType = getState().cardType
        when (type) {
            RegistrationFlowType.MANUAL -> {
                // For manual and barcode, the analytics event is sent before the label is
                // published, so the event comes before navigation.
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnAddTransportCardByManualClicked1(cardType)
                )
                // Each navigation label published here gets null as its second argument.
                publish(ChoosingAddCardTypeStore.Label.NavigateToEnteringRequisitesScreen(cardType))
            }
            RegistrationFlowType.BARCODE -> {
                analyticsManager.sendAnalyticEvent(
                    AnalyticsEvents.OnAddTransportCardByBarcodeClicked1(cardType)
                )
                publish(ChoosingAddCardTypeStore.Label.NavigateToBarcodeScannerScreen(cardType))
            }
            // QR code and NFC publish navigation only, with no analytics event; any other flow
            // type falls to the else branch and does nothing.
            RegistrationFlowType.QRCODE -> {
                publish(ChoosingAddCardTypeStore.Label.NavigateToQrcodeScannerScreen(cardType))
            }
            RegistrationFlowType.NFC -> {
                publish(ChoosingAddCardTypeStore.Label.NavigateToNfcReaderScreen(cardType))
            }
            else -> Unit
        }
    }
}
