/*
 * Shows a ticket button's label and icon from a DashboardTicketButtonItem. The child views are
 * looked up once, on first use, and this view never inflates them, so button_image and button_text
 * must already be children before populate is called.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.DashboardTicketButtonItem

class DashboardTicketButtonItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attributeSet,
    defStyleAttr,
) {

    /**
     * The cast throws if no child has this id or if it is not an ImageView.
     */
    private val buttonImage by unsafeLazy {
        findViewById<View>(R.id.button_image) as ImageView
    }

    private val buttonTextView by unsafeLazy {
        findViewById<View>(R.id.button_text) as TextView
    }

    fun populate(model: DashboardTicketButtonItem) {
        buttonTextView.text = model.buttonText.getString(context)
        buttonImage.setImageResource(model.buttonIcon)
    }
}
