/*
 * Declares the screen contract: the render model the view draws and the one-off labels the binder
 * emits to the fragment. The view implementation and the fragment both rely on it.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.view.button.SmallButtonModel
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsStore
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.view.QrTicketDetailsItem

interface QrCodeTicketDetailsView : BaseBackView<QrCodeTicketDetailsView.Model, QrCodeTicketDetailsStore.Intent> {
    class Model(
        val ticketItem: QrTicketDetailsItem,
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val swipeToRefreshEnable: Boolean,
        val isErrorVisible: Boolean,
        val errorState: EmptyErrorState?,
        val receiptButton: SmallButtonModel,
    )

    sealed interface UiLabel {
        /**
         * Holds a factory lambda rather than a dialog instance, so the label itself stays cheap.
         * The fragment creates the dialog when it handles the label.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
