/*
 * Runs the side effects of the NFC card-reading screen. The Init action starts the NFC tag handler
 * and reports disabled or unsupported NFC with a dialog label. It then listens for tags in a job,
 * checks each one with the validator held in state, and publishes either the card number or an
 * error popup. UI intents pass resume and pause on to the handler, and button taps send an
 * analytics event followed by a navigation label. No Result is ever dispatched, so the state keeps
 * whatever the store was created with.
 */
package ru.renremex.gorodpay.addtransportcard.domain.nfcreader

import android.nfc.Tag

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import ru.renremex.gorodpay.addtransportcard.R
import ru.renremex.gorodpay.addtransportcard.data.AnalyticsEvents
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.nfc.ValidationResult
import ru.renremex.gorodpay.core.domain.source.datasource.HexString
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler.StartingResult
import ru.renremex.gorodpay.coreui.nfc.NfcTagResult

class NfcReaderExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val nfcTagHandler: NfcTagHandler,
    private val analyticsManager: AnalyticsManager
) : SuspendDelegationExecutor<NfcReaderStore.Intent, NfcReaderStore.Action,
        NfcReaderStore.State, NfcReaderStore.Result, NfcReaderStore.Label>(
    dispatchersProvider
) {
    override suspend fun executeAction(
        action: NfcReaderStore.Action,
        getState: () -> NfcReaderStore.State
    ) {
        when (action) {
            is NfcReaderStore.Action.Init -> startListenNfcHandler()
        }
    }

    /**
     * The intents are tested with separate if statements and no else branches. An intent that
     * matches none of them does nothing.
     */
    override suspend fun executeIntent(
        intent: NfcReaderStore.Intent,
        getState: () -> NfcReaderStore.State
    ) {
        if (intent is NfcReaderStore.Intent.OnBackPressed)
            publish(NfcReaderStore.Label.Back)
        if (intent is NfcReaderStore.Intent.OnResume)
            nfcTagHandler.onResume()
        if (intent is NfcReaderStore.Intent.OnPause)
            nfcTagHandler.onPause()
        if (intent is NfcReaderStore.Intent.OnPrimaryButtonClicked) {
            // The analytics event is sent before the navigation label. Both take the card type
            // from the current state.
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnTransportCardByManual1(getState().cardType))
            publish(NfcReaderStore.Label.OpenEnterRequisites(getState().cardType))
        }
        if (intent is NfcReaderStore.Intent.OnSecondaryButtonClicked) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnAddCardAfterRegistrationSkipButtonClicked1)
            publish(NfcReaderStore.Label.OpenDashboard)
        }
    }

    private suspend fun startListenNfcHandler() {
        val startResult = nfcTagHandler.startListen()
        // Any other start result falls into the empty else branch and shows no dialog.
        when (startResult) {
            StartingResult.NFC_NOT_ENABLED -> {
                publish(
                    NfcReaderStore.Label.ShowDialog(
                        DialogMessage.Info(
                            message = ResourceString.Res(/* resId = */ R.string.enable_nfc_dialog_title)
                        )
                    )
                )
            }

            StartingResult.NFC_NOT_SUPPORTED -> {
                publish(
                    NfcReaderStore.Label.ShowDialog(
                        DialogMessage.Info(
                            message = ResourceString.Res(/* resId = */ R.string.nfc_not_supported_dialog_title)
                        )
                    )
                )
            }

            else -> {
            }
        }
        // Listening starts whatever the start result was, so it also runs after a NFC_NOT_ENABLED
        // or NFC_NOT_SUPPORTED dialog.
        listenNfcHandler()
    }

    private fun listenNfcHandler() {
        getJob {
            // Handles each result in turn until the source ends. Results that are not
            // NfcTagReceived are skipped.
            for (it in nfcTagHandler.result) {
                when (it) {
                    is NfcTagResult.NfcTagReceived -> {
                        validateTag(it.tag)
                    }
                    else -> Unit
                }
            }
        }
    }

    private suspend fun validateTag(tag: Tag) {
        // The validator comes from state, so the store's initial state decides which tags are
        // accepted.
        val validationResult = getState().tagValidator.validate(tag)
        when (validationResult) {
            // The card number is the tag id as hex, made uppercase. For example, id bytes 0x0a and
            // 0xff become "0AFF" even if the hex string is lowercase.
            ValidationResult.SUCCESS -> {
                publish(
                    NfcReaderStore.Label.PublishResult(
                        id = HexString.fromByteArray(tag.id).value.uppercase()
                    )
                )
            }

            else -> {
                // Every result other than SUCCESS shows the same generic popup. The user is not
                // told which check failed.
                showNfcErrorDialog()
            }
        }
    }

    /**
     * Written as an extension on the executor type so that publish is in scope for the label.
     */
    private suspend fun SuspendDelegationExecutor<in NfcReaderStore.Intent, in NfcReaderStore.Action,
            NfcReaderStore.State, NfcReaderStore.Result, NfcReaderStore.Label>.showNfcErrorDialog() {

        // The popup can be closed and has a single acknowledge button.
        val bottomSheetModel = LceStatePopupScreenModel(
            image = R.drawable.ic_error_state_gpb,
            title = ResourceString.Res(R.string.common_error_default_title),
            text = ResourceString.Res(R.string.transport_card_error_nfc_incorrect_subtitle),
            buttonText = ResourceString.Res(R.string.common_understand_button),
            isCloseIconVisible = true,
        )
        publish(
            NfcReaderStore.Label.ShowPopup(bottomSheetModel)
        )
    }

}
