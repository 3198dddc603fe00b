/*
 * Defines the contract between the ticket details screen and its store: the view is typed by Model
 * and TicketDetailsStore.Intent, while UiLabel carries one-off events that the fragment handles.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.view.button.SmallButtonModel
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore
import ru.renremex.gorodpay.trainticket.presentation.ticketdetails.items.TicketDetailsItem

interface TicketDetailsView : BaseBackView<TicketDetailsView.Model, TicketDetailsStore.Intent> {

    sealed interface UiLabel {
        /**
         * The provider lambda builds a new DialogFragment each time the fragment handles this
         * label.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel
    }

    /**
     * The fullscreen loader and the pull-to-refresh indicator each have their own flag.
     */
    data class Model(
        val ticketsDetails: List<TicketDetailsItem>,
        val isFullscreenLoaderVisible: Boolean,
        val isRefreshing: Boolean,
        val swipeToRefreshEnable: Boolean,
        val isErrorStateVisible: Boolean,
        val errorState: EmptyErrorState?,
        val receiptButton: SmallButtonModel,
    )
}
