/*
 * Turns barcode scanner intents and the startup action into labels for the view and results for
 * the reducer. On init it asks the view to check camera permission, and a granted permission leads
 * to starting the camera. Opening settings is recorded in state so that the next resume re-checks
 * permission and clears the flag. A scanned value becomes a QR or barcode result label depending
 * on the scanner type in state, or an error popup whose confirmation sends an empty barcode
 * result.
 */
package ru.renremex.gorodpay.barcodescanner.domain

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import ru.renremex.gorodpay.barcodescanner.R
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.ScannerCardType
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * Result code attached to the incorrect-code popup model built in processCodeScanned.
 */
internal const val RESULT_ERROR_DIALOG_CONFIRM_CODE = 1

class BarcodeScannerExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val appStateSource: AppStateSource
) : SuspendDelegationExecutor<BarcodeScannerStore.Intent, BarcodeScannerStore.Action,
        BarcodeScannerStore.State, BarcodeScannerStore.Result, BarcodeScannerStore.Label>(
    dispatchersProvider = dispatchersProvider
) {

    override suspend fun executeIntent(
        intent: BarcodeScannerStore.Intent,
        getState: () -> BarcodeScannerStore.State
    ) {
        // Most intents map straight to one label or one result; only scans and resumes read state
        // before deciding.
        when (intent) {
            is BarcodeScannerStore.Intent.OnBackPressed -> publish(
                BarcodeScannerStore.Label.Back
            )
            is BarcodeScannerStore.Intent.OnCameraPermissionGranted -> publish(
                BarcodeScannerStore.Label.StartCamera
            )
            is BarcodeScannerStore.Intent.OnCodeScanned ->
                processCodeScanned(intent.value)
            is BarcodeScannerStore.Intent.OnResumed -> processResumedIntent()
            is BarcodeScannerStore.Intent.OnSettingsOpened -> dispatch(
                BarcodeScannerStore.Result.SettingsOpened
            )
            is BarcodeScannerStore.Intent.OnErrorDialogConfirmed -> publish(
                BarcodeScannerStore.Label.SendBarcodeResult("")
            )
            is BarcodeScannerStore.Intent.OnButtonClicked -> publish(
                BarcodeScannerStore.Label.OpenEnteringRequisites
            )
        }
    }

    override suspend fun executeAction(
        action: BarcodeScannerStore.Action,
        getState: () -> BarcodeScannerStore.State
    ) {
        when (action) {
            // Permission is checked on start rather than assumed, so the camera starts only after
            // the grant intent comes back.
            BarcodeScannerStore.Action.Init ->
                publish(BarcodeScannerStore.Label.CheckCameraPermission)
        }
    }

    private suspend fun processResumedIntent() {
        // Only a resume after a settings visit re-checks permission; dispatching SettingsClosed
        // afterwards makes later resumes do nothing until settings are opened again.
        if (getState().settingsOpened) {
            publish(BarcodeScannerStore.Label.CheckCameraPermission)
            dispatch(BarcodeScannerStore.Result.SettingsClosed)
        }
    }

    private suspend fun processCodeScanned(cardNumber: String) {
        // The branch depends on the scanner type held in state, not on the scanned text itself.
        val scannerType = getState().scannerType
        if (scannerType == ScannerCardType.QRCODE) {
            // Spaces are stripped from QR payloads, so "12 34 5" is sent as "12345"; an empty QR
            // value is still sent, because this branch has no emptiness check.
            val num = cardNumber.replace(" ", "")
            publish(BarcodeScannerStore.Label.SendQrcodeResult(num))
        } else if (cardNumber.isNotEmpty() && scannerType == ScannerCardType.BARCODE) {
            // Sets a shared app-state flag before publishing, marking that the card is being added
            // by barcode.
            appStateSource.isTransportCardAddByBarcode = true
            publish(BarcodeScannerStore.Label.SendBarcodeResult(cardNumber))
        } else {
            // Reached for an empty barcode scan or for any scanner type other than QR code and
            // barcode.
            val lceScreenModel = LceStatePopupScreenModel(
                title = ResourceString.Res(R.string.barcode_incorrect_code_scanned_error),
                image = ru.renremex.gorodpay.barcodescanner.R.drawable.ic_error_state_gpb,
                buttonText = ResourceString.Res(
                    R.string.common_next_button
                ),
                isCloseIconVisible = true,
                requestCode = RESULT_ERROR_DIALOG_CONFIRM_CODE
            )
            // The popup's close button and main button are both enabled; confirming it arrives as
            // OnErrorDialogConfirmed, which sends an empty barcode result.
            publish(
                BarcodeScannerStore.Label.ShowPopup(lceScreenModel)
            )
        }
    }
}
