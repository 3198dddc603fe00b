/*
 * Binds a RateActivationDateItem to a RadioButtonGroupWidgetView nested in this frame's children.
 * A full populate sets the title, state, options and selection. The payload overload applies only
 * the selection or only the state when the diff callback reports such a narrow change. Any other
 * payload falls back to a full bind.
 */
package ru.renremex.gorodpay.rates.presentation.ticket.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.view.button.RadioButtonGroupWidgetView
import ru.renremex.gorodpay.rates.R

class RateActivationDateWidgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * The child is looked up once, on first use, so it must already be inflated when any method
     * here first runs.
     */
    private val widget by unsafeLazy {
        findViewById<View>(R.id.rates_ticket_details_activation_date_widget) as RadioButtonGroupWidgetView
    }

    fun setOnItemCheckedAction(action: (Int) -> Unit) {
        widget.setOnItemCheckedAction(action)
    }

    fun populate(model: RateActivationDateItem) {
        widget.apply {
            val title: ResourceString = model.title
            setTitle(title.getString(resources))
            updateState(model.state)
            populate(model.items)
            // A null selectedIndex leaves the widget's current selection as it is.
            model.selectedIndex?.let { setSilentSelectedIndex(it) }
        }
    }

    fun populate(model: RateActivationDateItem, payload: Any) {
        if (payload == TicketDetailsPayload.RateActivationDateIndexChanged) {
            model.selectedIndex?.let { widget.setSilentSelectedIndex(it) }
        } else if (payload == TicketDetailsPayload.RateActivationDateStateChanged) {
            widget.updateState(model.state)
        } else {
            populate(model)
        }
    }
}
