/*
 * Binds InfoItem rows of the ticket-details list. A full bind casts the item and view, attaches a
 * question-click handler that sends OnExpireDateHelpClicked through the owning view, then fills
 * the view. Payload binds, clearing and focusing do nothing.
 */
package ru.renremex.gorodpay.rates.presentation.ticket

import android.view.View
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsStore
import ru.renremex.gorodpay.rates.presentation.ticket.view.InfoItem
import ru.renremex.gorodpay.rates.presentation.ticket.view.InfoItemView

class InfoItemRowCreator(
    layoutId: Int,
    private val viewImpl: TicketDetailsViewImpl
) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutId) {

    /**
     * Both casts throw if the layout is ever paired with another item or view type. The handler is
     * set again on every full bind.
     */
    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
        (item as InfoItem).also {
            (view as InfoItemView).apply {
                onQuestionClick {
                    viewImpl.dispatch(TicketDetailsStore.Intent.OnExpireDateHelpClicked)
                }
                populate(it)
            }
        }
    }

    override fun clearItem(view: View) {
    }

    override fun focusItem(view: View) {
    }

    /**
     * Payload updates are ignored, so changes to an info row are only shown after a full bind.
     */
    override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
    }
}
