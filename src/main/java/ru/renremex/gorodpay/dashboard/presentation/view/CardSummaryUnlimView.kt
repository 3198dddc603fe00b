/*
 * Shows an unlimited card summary. populate stores the ticket type id and fills or hides the
 * expiry date, and setOnTicketClick, called after populate, attaches a click listener that passes
 * that id.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardSummaryWidgetModel

class CardSummaryUnlimView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr),
    DashboardWidgetPopulate<CardSummaryWidgetModel.CardUnlimitedSummary> {

    private var ticketTypeId: Long? = null

    /**
     * Needs the layout inflated in init. The cast throws if the id is missing or is not a
     * TextView.
     */
    private val unlimitedExpireDate: TextView by unsafeLazy<TextView> {
        findViewById<View>(R.id.unlimited_item_layout_expire_date) as TextView
    }

    init {
        inflate(context, R.layout.card_summary_unlimited_item, this)
    }

    override fun populate(model: CardSummaryWidgetModel.CardUnlimitedSummary) {
        ticketTypeId = model.ticketTypeId
        unlimitedExpireDate.visibility =
            if (model.ticketExpireDate != null) View.VISIBLE else View.GONE
        unlimitedExpireDate.text = model.ticketExpireDate?.getString(resources)
    }

    /**
     * Before populate this does nothing, because the id is still null. The listener keeps the id
     * held at the time of this call.
     */
    fun setOnTicketClick(onTicketClickAction: ((Long) -> Unit)? = null) {
        ticketTypeId?.let { id ->
            this.setOnClickListener {
                onTicketClickAction?.invoke(id)
            }
        }
    }
}
