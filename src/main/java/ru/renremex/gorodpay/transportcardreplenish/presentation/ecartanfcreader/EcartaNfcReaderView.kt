/*
 * Declares the screen's view contract: a render model for the full-screen loader and one-off UI
 * labels the fragment handles.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore

interface EcartaNfcReaderView : BaseBackView<EcartaNfcReaderView.Model, EcartaNfcReaderStore.Intent> {

    data class Model(
        val loaderModel: GpbFullScreenMessageModel,
        val loaderVisible: Boolean
    )

    sealed class UiLabel {
        /**
         * The dialog is built only when the label is handled. requestCode becomes the dialog's
         * target request code.
         */
        data class ShowDialog(val requestCode: Int, val dialogProvider: () -> DialogFragment) : UiLabel()
    }
}
