/*
 * Declares the contract for the QR-code ticket history screen. It extends BaseBackView, with Model
 * as the rendered state and the store's Intent as the input type. UiLabel carries one-off commands
 * kept apart from the persistent Model.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory

import androidx.fragment.app.DialogFragment

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.cards.presentation.recycler.MonthSummaryItem
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.view.ticketitem.TicketItem
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryStore

interface QrCodeTicketHistoryView :
    BaseBackView<QrCodeTicketHistoryView.Model, QrCodeTicketHistoryStore.Intent> {

    sealed interface UiLabel {
        /**
         * The dialog is supplied as a factory lambda, so the fragment is built only when the label
         * is handled. Data-class equality compares that lambda by reference.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel

        data object ShowDatePicker : UiLabel
    }

    /**
     * Active tickets and rides each have their own nullable empty/error state, and a null
     * monthSummary means no summary.
     */
    data class Model(
        val isRefreshing: Boolean,
        val isLoading: Boolean,
        val activeTicketsErrorState: EmptyErrorState?,
        val activeTicketRecyclerViewIsVisible: Boolean,
        val activeTickets: List<TicketItem.QrCodeTicketItem>,
        val monthSummary: MonthSummaryItem?,
        val rides: List<BaseListItem>,
        val ridesEmptyErrorState: EmptyErrorState?,
        val filterItems: List<BaseListItem>,
        val isFiltersVisible: Boolean
    )
}
