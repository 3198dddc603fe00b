/*
 * Defines the contract for the QR code scanning screen: the view renders a Model and emits
 * ScanningQrCodeStore intents, with back presses handled through BaseBackView. UiLabel lists
 * one-off commands for the screen's host, kept apart from the persistent Model state.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.permissionhelper.GoToSettingsDialogModel
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionInfoDialogModel
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeStore

interface ScanningQrCodeView : BaseBackView<ScanningQrCodeView.Model, ScanningQrCodeStore.Intent> {

    /**
     * The error view's visibility is decided by isErrorStateViewVisible alone. A null
     * errorStateView leaves the previously applied state in place.
     */
    data class Model(
        val subtitleText: ResourceString,
        val isManualButtonVisible: Boolean,
        val isErrorStateViewVisible: Boolean,
        val errorStateView: EmptyErrorState?,
    )

    sealed interface UiLabel {
        data object SetCameraFlash : UiLabel
        data object StartCamera : UiLabel
        data object ShowQrReadingErrorToast : UiLabel
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel

        data class CheckCameraPermission(
            val permissionInfoDialog: PermissionInfoDialogModel,
            val goToSettingsDialog: GoToSettingsDialogModel
        ) : UiLabel
    }
}
