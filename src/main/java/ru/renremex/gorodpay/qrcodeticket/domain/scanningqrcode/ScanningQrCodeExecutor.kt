/*
 * Turns scanning-screen intents into analytics events, state results and one-off labels for the
 * view. executeIntent sends each intent to a private handler. Handlers dispatch Result values,
 * which ScanningQrCodeReducer folds into State, and publish Label values for navigation, the
 * camera and toasts. The permission handlers write isPermissionGranted and errorState, and
 * processTorchClicked later reads that flag. processCodeScanned chooses its parsing rule from the
 * qrProvider held in State.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.data.AnalyticsEvents

/**
 * For QrProvider.Nspk, a scan is accepted when the text contains this prefix or nspkPatternDebug
 * anywhere, not only at the start.
 */
private const val nspkPattern = "https://qr.bilet.nspk.ru/"

private const val nspkPatternDebug = "https://qr.tppsandbox.nspk.ru/"

/**
 * It is a raw string, so the backslash reaches the regex as written; group 1 captures one or more
 * digits after deep_link_value=.
 */
private const val oneLinkTpsPattern = """deep_link_value=(\d+)"""

class ScanningQrCodeExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager,
) : SuspendDelegationExecutor<
        ScanningQrCodeStore.Intent,
        ScanningQrCodeStore.Action,
        ScanningQrCodeStore.State,
        ScanningQrCodeStore.Result,
        ScanningQrCodeStore.Label,
        >(dispatchersProvider) {


    /**
     * Init is the only action; it reports the screen opening and changes no state.
     */
    override suspend fun executeAction(action: ScanningQrCodeStore.Action, getState: () -> ScanningQrCodeStore.State) {
        when (action) {
            is ScanningQrCodeStore.Action.Init -> {
                analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnQrScanScreenOpened())
            }
        }
    }

    /**
     * OnStarted only asks the view to check permission. State changes later through the granted
     * and denied intents.
     */
    override suspend fun executeIntent(intent: ScanningQrCodeStore.Intent, getState: () -> ScanningQrCodeStore.State) {
        when (intent) {
            ScanningQrCodeStore.Intent.OnBackPressed -> publish(ScanningQrCodeStore.Label.Back)
            ScanningQrCodeStore.Intent.OnStarted -> publish(ScanningQrCodeStore.Label.CheckCameraPermission)
            ScanningQrCodeStore.Intent.OnTorchClick -> processTorchClicked()
            is ScanningQrCodeStore.Intent.OnCameraPermissionGranted -> processPermissionGranted(intent.dialogWasShown)
            is ScanningQrCodeStore.Intent.OnCameraPermissionDenied -> processPermissionDenied()
            is ScanningQrCodeStore.Intent.OnPermissionButtonClick -> processOnPermissionButtonClick()
            is ScanningQrCodeStore.Intent.OnSettingsOpened -> processOnSettingsOpened()
            is ScanningQrCodeStore.Intent.OnCloseButtonClicked -> processCloseClicked()
            is ScanningQrCodeStore.Intent.OnCodeScanned -> processCodeScanned(intent.result)
            is ScanningQrCodeStore.Intent.OnActionButtonClick -> {
                processOpenManualInput()
            }
        }
    }

    private suspend fun processTorchClicked() {
        // Torch taps are ignored until a grant has been recorded, so a denied or unchecked camera
        // never gets a flash label.
        if (getState().isPermissionGranted) {
            publish(ScanningQrCodeStore.Label.SetCameraFlash)
        }
    }

    private suspend fun processPermissionGranted(dialogWasShown: Boolean) {
        // The state is marked granted and the denial error is cleared before StartCamera is
        // published, so the label never goes out while errorState still holds the denial screen.
        dispatch(ScanningQrCodeStore.Result.UpdatePermissionGranted(isGranted = true))
        dispatch(ScanningQrCodeStore.Result.UpdateErrorState(null))
        publish(ScanningQrCodeStore.Label.StartCamera)
        // If permission was already held and no dialog appeared, nothing is reported, so the shown
        // and granted events count only real prompts.
        if (dialogWasShown) {
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnCameraPermissionDialogShown())
            analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnCameraPermissionGranted())
        }
    }

    private suspend fun processPermissionDenied() {
        // All three events are sent on every denial, including repeats after
        // OnPermissionButtonClick.
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnCameraPermissionDialogShown())
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnCameraPermissionDenied())
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnCameraNoAccessDialogShown())
        val state = EmptyErrorState(
            R.drawable.ic_error_state_gpb,
            ImageSize.MEDIUM,
            ResourceString.Res(R.string.scanning_error_view_title),
            R.color.gpb_text_primary,
            ResourceString.Res(R.string.scanning_error_view_subtitle),
            R.color.gpb_text_secondary,
            ResourceString.Res(R.string.scanning_error_view_button_text),
            EmptyErrorStateType.GLOBAL
        )
        // Recording the denial makes processTorchClicked ignore torch taps until a grant arrives.
        dispatch(ScanningQrCodeStore.Result.UpdatePermissionGranted(isGranted = false))
        dispatch(ScanningQrCodeStore.Result.UpdateErrorState(state))
    }

    private suspend fun processOnPermissionButtonClick() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnCameraPermissionDialogShownAgain())
        // Runs the same permission check that OnStarted triggers.
        publish(ScanningQrCodeStore.Label.CheckCameraPermission)
    }

    private fun processOnSettingsOpened() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnGoToSettingsClicked())
    }

    private suspend fun processCloseClicked() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnCloseCameraDialogClicked())
        publish(ScanningQrCodeStore.Label.Back)
    }

    private suspend fun processCodeScanned(code: String) {
        // For any provider other than Nspk or Tps, the scan is dropped with no event and no label.
        when (getState().qrProvider) {
            QrProvider.Nspk -> {
                if (code.contains(nspkPattern) || code.contains(nspkPatternDebug)) {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnScanSuccess())
                    // The full scanned text is forwarded, not only the part after the prefix.
                    publish(ScanningQrCodeStore.Label.OpenBuyTicketNspkScreen(code))
                } else {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnScanFailed())
                    publish(ScanningQrCodeStore.Label.ShowQrReadingErrorToast)
                }
            }

            QrProvider.Tps -> {
                // For example, 'app?deep_link_value=4821&x=1' gives '4821' and opens
                // OpenBuyTicketScreen with it. Text with no digits after deep_link_value= gives
                // null and shows the error toast.
                val tps = extractTpsFromOneLink(code)
                if (tps != null) {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnScanSuccess())
                    publish(ScanningQrCodeStore.Label.OpenBuyTicketScreen(tps))
                } else {
                    analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnScanFailed())
                    publish(ScanningQrCodeStore.Label.ShowQrReadingErrorToast)
                }
            }

            else -> Unit
        }
    }


    private suspend fun processOpenManualInput() {
        analyticsManager.sendAnalyticEvent(AnalyticsEvents.OnManualInputClicked())
        publish(ScanningQrCodeStore.Label.OpenManualEnteringCodeScreen)
    }

    /**
     * Only the first match counts, so any later deep_link_value is ignored. A new Regex is
     * compiled on each call.
     */
    private fun extractTpsFromOneLink(result: String): String? {
        val regex = Regex(oneLinkTpsPattern)
        val match = regex.find(result)
        return match?.groups?.get(1)?.value
    }
}
