/*
 * Declares the tickets screen contract: the Model rendered, the store intents sent, and one-off
 * labels handled outside rendering.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsStore

interface TicketsView : BaseBackView<TicketsView.Model, TicketsStore.Intent> {

    data class Model(
        val tickets: List<BaseListItem>,
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val isRefreshAllowed: Boolean,
        val isRefreshLayoutNotVisible: Boolean,
        val viewPagerItem: Int,
    )

    sealed interface UiLabel {

        /**
         * Holds a provider, not a dialog, so the fragment creates the instance when the label
         * arrives.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel
    }
}
