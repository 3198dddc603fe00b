/*
 * Defines the scanner view contract: a view that handles back presses, renders a Model and sends
 * store intents, plus one-off UiLabel events for starting the camera, checking camera permission
 * and showing dialogs.
 */
package ru.renremex.gorodpay.barcodescanner.presentation

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore.Intent
import ru.renremex.gorodpay.barcodescanner.presentation.BarcodeScannerView.Model
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.permissionhelper.GoToSettingsDialogModel
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionInfoDialogModel

interface BarcodeScannerView : BaseBackView<Model, Intent> {
    /**
     * Title and message are resource strings that are resolved against a context at render time.
     * isQrCodeFocusVisible chooses which of the two focus frames is shown.
     */
    data class Model(
        val title: ResourceString,
        val message: ResourceString,
        val isQrCodeFocusVisible: Boolean,
    )

    sealed class UiLabel {
        data object StartCamera: UiLabel()
        data class CheckCameraPermission(
            val permissionInfoDialog: PermissionInfoDialogModel,
            val goToSettingsDialog: GoToSettingsDialogModel,
        ): UiLabel()

        /**
         * The dialog is passed as a factory rather than an instance, so a new DialogFragment is
         * built only when the label is handled.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()
    }
}
