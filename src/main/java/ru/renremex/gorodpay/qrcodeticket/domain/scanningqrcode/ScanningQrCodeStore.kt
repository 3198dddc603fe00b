/*
 * Declares the contract of an MVIKotlin store for a QR code scanning screen. User and camera
 * events come in as Intent values, and the screen is drawn from State. One-off effects leave as
 * Label values: navigation, popups, camera start, flash and permission checks. Action and Result
 * are internal messages: Init is the startup action, and the two Results replace fields of State.
 * State is Parcelable so it can be saved and restored.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider

interface ScanningQrCodeStore :
    Store<ScanningQrCodeStore.Intent, ScanningQrCodeStore.State, ScanningQrCodeStore.Label> {

    sealed interface Intent {
        data object OnStarted : Intent
        data object OnPermissionButtonClick : Intent
        data object OnCloseButtonClicked : Intent

        data object OnCameraPermissionDenied : Intent

        data object OnSettingsOpened : Intent

        data object OnActionButtonClick : Intent

        data class OnCodeScanned(val result: String) : Intent

        data object OnTorchClick : Intent

        data object OnBackPressed : Intent

        data class OnCameraPermissionGranted(val dialogWasShown: Boolean) : Intent
    }

    sealed interface Action {
        data object Init : Action
    }


    sealed interface Result {
        /**
         * A null state clears any shown error, matching the null default in State.
         */
        data class UpdateErrorState(val state: EmptyErrorState?) : Result

        data class UpdatePermissionGranted(val isGranted: Boolean) : Result
    }

    /**
     * Defaults mean a new State has no error and no camera permission, so only the manual input
     * flag and the provider must be given.
     */
    @Parcelize
    data class State(
        val isManualInputEnabled: Boolean,
        val qrProvider: QrProvider,
        val errorState: EmptyErrorState? = null,
        val isPermissionGranted: Boolean = false,
    ) : Parcelable

    sealed interface Label {
        data object Back : Label

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label

        data class OpenBuyTicketNspkScreen(val code: String) : Label

        data class OpenBuyTicketScreen(val code: String) : Label

        /**
         * The phone is nullable, so Logout can be emitted without a number.
         */
        data class Logout(val phone: String?) : Label

        data object OpenManualEnteringCodeScreen : Label

        data object StartCamera : Label

        data object ShowQrReadingErrorToast : Label

        data object SetCameraFlash : Label

        data object CheckCameraPermission : Label
    }
}
