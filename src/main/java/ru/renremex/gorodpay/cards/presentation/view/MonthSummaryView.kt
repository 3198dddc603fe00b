/*
 * Renders one month summary: a title, a colored description and, when counts exist, a nested
 * DetailsRidesCountView, all from month_summary_layout inflated in init. populate reads a
 * MonthSummaryItem and resolves its texts through getString with this view's context.
 */
package ru.renremex.gorodpay.cards.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.presentation.recycler.MonthSummaryItem
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

class MonthSummaryView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val titleTextView by unsafeLazy { findViewById<View>(R.id.month_summary_title) as TextView }
    private val descriptionTextView by unsafeLazy { findViewById<View>(R.id.month_summary_description) as TextView }
    private val ridesCountsContainer by unsafeLazy { findViewById<View>(R.id.month_summary_rides_counts) as DetailsRidesCountView }

    init {
        inflate(context, R.layout.month_summary_layout, this)
    }

    /**
     * A null title clears the title text, and descriptionColor is a color resource resolved here.
     * When ridesCounts is null the counts container is left untouched, keeping the visibility set
     * by the layout or an earlier populate call.
     */
    fun populate(model: MonthSummaryItem) {
        titleTextView.text = model.title?.getString(context)
        descriptionTextView.text = model.description.getString(context)
        descriptionTextView.setTextColor(context.getColor(model.descriptionColor))
        model.ridesCounts?.let {
            ridesCountsContainer.visibility = View.VISIBLE
            ridesCountsContainer.populate(it, model.visibleRideTypes)
        }
    }
}
