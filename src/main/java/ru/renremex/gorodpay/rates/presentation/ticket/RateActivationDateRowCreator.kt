/*
 * Binds RateActivationDateItem rows of the ticket-details list. On a full bind it wires the
 * widget's date selection to OnActivationDateClicked through the owning view and then fills the
 * widget. On a payload bind it only refreshes the widget's content with that payload. Clearing and
 * focusing do nothing.
 */
package ru.renremex.gorodpay.rates.presentation.ticket

import android.view.View
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsStore
import ru.renremex.gorodpay.rates.presentation.ticket.view.RateActivationDateItem
import ru.renremex.gorodpay.rates.presentation.ticket.view.RateActivationDateWidgetView

class RateActivationDateRowCreator(
    layoutId: Int,
    private val viewImpl: TicketDetailsViewImpl
) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutId) {

    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
        (item as RateActivationDateItem).also {
            (view as RateActivationDateWidgetView).apply {
                // The selected dateType is passed through unchanged as the intent's argument.
                setOnItemCheckedAction { dateType ->
                    viewImpl.dispatch(TicketDetailsStore.Intent.OnActivationDateClicked(dateType))
                }
                populate(it)
            }
        }
    }

    /**
     * Partial update: the payload goes straight to the widget, and the listener set by the last
     * full bind stays in place.
     */
    override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
        (item as RateActivationDateItem).also {
            (view as RateActivationDateWidgetView).populate(it, payload)
        }
    }

    override fun clearItem(view: View) {
    }

    override fun focusItem(view: View) {
    }

}
