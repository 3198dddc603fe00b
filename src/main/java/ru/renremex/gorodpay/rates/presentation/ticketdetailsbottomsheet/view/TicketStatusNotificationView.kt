/*
 * Builds a padded horizontal banner that shows one optional notification text. The constructor
 * inflates its own child layout and sets equal padding on all sides and a background, so the text
 * view found by the lazy lookup exists before populate runs.
 */
package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.rates.R

private const val PADDING_DP = 16

class TicketStatusNotificationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val textView by unsafeLazy {
        findViewById<View>(R.id.ticket_details_bottom_sheet_status_notification_text) as TextView
    }
    /**
     * Computed once from PADDING_DP when the view is constructed.
     */
    private val widgetPadding = dp2px(PADDING_DP)

    init {
        inflate(context, R.layout.ticket_details_status_notification, this)
        orientation = HORIZONTAL
        setPadding(widgetPadding, widgetPadding, widgetPadding, widgetPadding)
        setBackgroundResource(R.drawable.background_ticket_description_item)
    }

    fun populate(notificationText: ResourceString?) {
        // A null text clears the label but leaves the banner visible.
        textView.text = notificationText?.getString(resources)
    }
}
