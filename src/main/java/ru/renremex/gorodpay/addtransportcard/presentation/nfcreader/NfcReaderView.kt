/*
 * Declares the NFC reader view contract, which sends store intents and handles back presses. Its
 * render model carries only the secondary button's visibility.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.nfcreader

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.NfcReaderStore

interface NfcReaderView : BaseBackView<NfcReaderView.Model, NfcReaderStore.Intent> {

    data class Model(
        val isSecondaryButtonVisible: Boolean,
    )

    sealed interface UiLabel {
        /**
         * The dialog is created only when the fragment handles this label and invokes the
         * provider.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel
    }
}
