/*
 * Defines the state the NFC writer screen draws, the intents it sends to NfcWriterStore, and the
 * one-off labels that ask the fragment to show a dialog.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.NfcWriterStore

interface NfcWriterView : BaseBackView<NfcWriterView.Model, NfcWriterStore.Intent> {
    /**
     * isLoadNfcVisible defaults to false, so the loader stays hidden unless the state turns it on.
     */
    data class Model(
        val loaderModel: GpbFullScreenMessageModel,
        val isLoadNfcVisible: Boolean = false,
        val isActionButtonVisible: Boolean
    )

    sealed class UiLabel {
        /**
         * Holds a factory rather than a dialog so the fragment creates the dialog only when it
         * handles the label.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()
    }
}
