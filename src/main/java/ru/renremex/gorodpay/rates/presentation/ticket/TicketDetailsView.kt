/*
 * Defines the contract between the ticket screen and its store. Model holds the state to render,
 * and UiLabel holds one-off events. ShowDialog builds its dialog only when the fragment handles
 * it, and its requestCode becomes the dialog's target request code.
 */
package ru.renremex.gorodpay.rates.presentation.ticket

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsStore

interface TicketDetailsView : BaseBackView<TicketDetailsView.Model, TicketDetailsStore.Intent> {

    data class Model(
        val items: List<BaseListItem>,
        val rootBackground: Int,
        val ticketName: String,
        val isLoading: Boolean,
        val paymentTypeLayoutItem: PaymentTypeLayoutItem,
    )

    interface UiLabel {
        data class ShowTopSnackBar(
            val title: Int,
            val icon: Int
        ) : UiLabel

        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }

    fun showTopSnackBar(title: Int, icon: Int)
}
