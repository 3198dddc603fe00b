/*
 * Sizes and pads a ticket card, then hands the ticket to its info child. It inflates nothing
 * itself, so both children must already be in its hierarchy when populate first resolves them.
 */
package ru.renremex.gorodpay.trainticket.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.presentation.model.SingleTicketItem

class SingleTicketItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val ticketInfoLayout by unsafeLazy { findViewById<View>(R.id.ticket_info) as TicketItemInfoView }

    private val container by unsafeLazy { findViewById<View>(R.id.ticket_info_container) as SingleTicketItemView }

    /**
     * Width and padding are in dp and converted with dp2px: 16 dp left and right, 8 dp top and
     * bottom. A null width or a false usePadding leaves the current value alone.
     */
    fun populate(model: SingleTicketItem, width: Int? = null, usePadding: Boolean = false, isFixedWidth: Boolean = false) {
        width?.let {
            container.layoutParams.width = it.dp2px()
        }
        if (usePadding) {
            container.setPadding(16.dp2px(), 8.dp2px(), 16.dp2px(), 8.dp2px())
        }
        ticketInfoLayout.populate(model, isFixedWidth)
    }
}
