/*
 * Defines the contract between the screen, its view impl and QrCodeTicketHistoryNspkStore. The
 * view renders a Model and sends Intents, and UiLabel carries one-shot events that the fragment
 * handles.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.view.ticketitem.TicketItem
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkStore

interface QrCodeTicketHistoryNspkView :
    BaseBackView<QrCodeTicketHistoryNspkView.Model, QrCodeTicketHistoryNspkStore.Intent> {

    /**
     * Active tickets and rides each have their own nullable EmptyErrorState, so either list can
     * show an error or empty state independently of the other.
     */
    data class Model(
        val isRefreshing: Boolean,
        val isLoading: Boolean,
        val activeTicketsErrorState: EmptyErrorState?,
        val activeTicketRecyclerViewIsVisible: Boolean,
        val activeTickets: List<TicketItem.QrCodeTicketItem>,
        val rides: List<BaseListItem>,
        val ridesEmptyErrorState: EmptyErrorState?,
        val filterItems: List<BaseListItem>,
        val isFiltersVisible: Boolean,
    )

    sealed interface UiLabel {

        data object ShowDatePicker : UiLabel

        /**
         * The dialog is supplied as a factory, so a new DialogFragment is created each time the
         * label is handled.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
