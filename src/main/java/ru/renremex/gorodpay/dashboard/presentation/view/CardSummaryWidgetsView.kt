/*
 * Lays out a row of summary widget views built from a SummaryWidgetsItem, rebuilding the whole row
 * on every populate call. Each widget view is filled with its own model. The three card view types
 * are also given onTicketClick, so that callback must be set before populate.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardSummaryWidgetModel
import ru.renremex.gorodpay.dashboard.presentation.view.items.SummaryWidgetsItem

class CardSummaryWidgetsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    var onTicketClick : ((Long) -> Unit)? = null

    fun populate(widgetModel: SummaryWidgetsItem) {
        // Drops the previous widgets so that repeated calls don't stack them.
        removeAllViews()
        widgetModel.widgets.forEach { widget ->
            setAndPopulate(widget.getWidgetView(context), widget)
        }
    }

    /**
     * Populates before wiring clicks, because the card views only attach a listener once populate
     * has stored their ticket id.
     */
    private fun <V, M : CardSummaryWidgetModel> setAndPopulate(widget: V, model: M) where V : View {
        // Zero width with weight 1 splits the row equally, so three widgets get a third each.
        widget.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        (widget as? DashboardWidgetPopulate<M>)?.populate(model)
        (widget as? CardSummaryUnlimView)?.setOnTicketClick(onTicketClick)
        (widget as? CardSummaryView)?.setOnTicketClick(onTicketClick)
        (widget as? CardSummaryMoneyView)?.setOnTicketClick(onTicketClick)
        addView(widget)
    }
}
