/*
 * Renders one InfoItem row inside a FrameLayout whose child views are looked up lazily by id on
 * first access, so populate must run only after the row layout has been inflated into this view.
 * populate resolves each ResourceString or string resource into text. A null model value sets that
 * field's text to null, which clears text left over from a previous bind. onQuestionClick connects
 * the question icon to a callback supplied by the caller.
 */
package ru.renremex.gorodpay.rates.presentation.ticket.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.rates.R

class InfoItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each lookup is cached after the first access, and a missing id or a view of another type
     * throws at the cast.
     */
    private val costValue by unsafeLazy {
        findViewById<View>(R.id.rates_ticket_details_info_ticket_cost_value) as TextView
    }

    private val tripsValue by unsafeLazy {
        findViewById<View>(R.id.rates_ticket_details_info_trips_value) as TextView
    }

    private val periodValue by unsafeLazy {
        findViewById<View>(R.id.rates_ticket_details_info_period_value) as TextView
    }

    private val activationTypeValue by unsafeLazy {
        findViewById<View>(R.id.rates_ticket_details_info_activation_type_value) as TextView
    }

    private val activationDateValue by unsafeLazy {
        findViewById<View>(R.id.rates_ticket_details_info_activate_date_value) as TextView
    }

    private val activationDateLayout by unsafeLazy {
        findViewById<View>(R.id.rates_ticket_details_info_activate_date_layout) as ConstraintLayout
    }

    private val questionIcon by unsafeLazy {
        findViewById<View>(R.id.rates_ticket_details_question_icon) as ImageView
    }

    fun populate(model: InfoItem) {
        costValue.text = model.cost.getString(resources)
        tripsValue.text = model.trips?.getString(resources)
        periodValue.text = model.period?.getString(resources)
        activationTypeValue.text = model.activationTypeRes?.let { context.getString(it) }
        activationDateValue.text = model.activationDate?.getString(context)
        // Visibility follows whether a date exists in the model, so the whole date block, label
        // included, is hidden for tickets without an expiry date.
        activationDateLayout.isVisible = model.activationDate != null
    }

    fun onQuestionClick(onClick: () -> Unit) {
        // Each call replaces any listener set earlier, so only the latest callback fires.
        questionIcon.setOnClickListener { onClick() }
    }
}
