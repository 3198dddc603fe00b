/*
 * Defines the contract of an MVIKotlin store for a barcode and QR scanning screen. Intents carry
 * user and lifecycle events in, State holds what the screen renders, and Labels emit one-shot
 * effects such as popups, scan results and navigation. Result and Action are nested here but are
 * not type parameters of Store, so they stay internal to the implementation.
 */
package ru.renremex.gorodpay.barcodescanner.domain

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.ScannerCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

interface BarcodeScannerStore :
    Store<BarcodeScannerStore.Intent, BarcodeScannerStore.State, BarcodeScannerStore.Label> {

    sealed interface Intent {
        data object OnCameraPermissionGranted : Intent
        data object OnSettingsOpened : Intent
        data object OnResumed : Intent
        data object OnErrorDialogConfirmed : Intent
        /**
         * Holds the raw decoded text exactly as the scanner delivered it.
         */
        data class OnCodeScanned(val value: String) : Intent
        data object OnButtonClicked : Intent
        data object OnBackPressed : Intent
    }

    @Parcelize
    data class State(
        val title: ResourceString,
        val message: ResourceString,
        val scannerType: ScannerCardType,
        val cardType: TransportCardType,
        val settingsOpened: Boolean = false
    ) : Parcelable

    sealed interface Label {
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        /**
         * There are separate labels for barcode and QR results, so a consumer can tell which
         * format a value came from.
         */
        data class SendBarcodeResult(val value: String) : Label
        data class SendQrcodeResult(val value: String) : Label
        data object CheckCameraPermission : Label
        data object Back : Label
        data object StartCamera : Label
        data object OpenEnteringRequisites : Label
    }

    sealed interface Result {
        data object SettingsOpened : Result
        data object SettingsClosed : Result
    }

    /**
     * An Action is sent to the store itself rather than by the UI.
     */
    sealed interface Action {
        data object Init : Action
    }
}
