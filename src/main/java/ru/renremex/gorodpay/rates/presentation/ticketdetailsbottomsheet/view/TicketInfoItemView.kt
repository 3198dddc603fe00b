/*
 * Fills a row of three text views from a TicketInfoItem. It resolves each resource string against
 * this view's resources and hides the description view when the item has none. The child views are
 * looked up lazily and are not inflated here, so they must already be in this layout before
 * populate is first called.
 */
package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.rates.R

class TicketInfoItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * The lookup runs once on first access, and a missing id makes the cast throw.
     */
    private val infoTitle by unsafeLazy {
        findViewById<View>(R.id.ticket_details_bottom_sheet_info_item_title) as TextView
    }
    private val infoValue by unsafeLazy {
        findViewById<View>(R.id.ticket_details_bottom_sheet_info_item_value) as TextView
    }
    private val infoDescription by unsafeLazy {
        findViewById<View>(R.id.ticket_details_bottom_sheet_info_item_description) as TextView
    }

    fun populate(model: TicketInfoItem) {
        infoTitle.text = model.title.getString(resources)
        infoValue.text = model.value.getString(resources)
        infoDescription.text = model.description?.getString(resources)
        infoDescription.isVisible = model.description != null
    }
}
