/*
 * Monthly trip summary card that inflates its own layout and fills it from a SummaryModel.
 * populate builds the month title, total sum and trip count from string resources. It then hands
 * the per-type ride counts to a nested DashboardRidesCountsItemView. Inside their sentences, the
 * sum and the count get an accent color and a medium text style through setSpannableText.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.textviewutils.setSpannableText
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.SummaryModel

class SummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Must happen before populate, because the lazy child lookups below search this inflated
        // layout.
        inflate(context, R.layout.dashboard_summary_view, this)
    }

    private val title: TextView by unsafeLazy { findViewById<View>(R.id.title) as TextView }
    private val totalSum: TextView by unsafeLazy { findViewById<View>(R.id.total_sum) as TextView }
    private val totalTripCount: TextView by unsafeLazy { findViewById<View>(R.id.total_trip_count) as TextView }
    private val ridesCounts: DashboardRidesCountsItemView by unsafeLazy {
        findViewById<View>(R.id.rides_counts) as DashboardRidesCountsItemView
    }

    fun populate(model: SummaryModel) {
        // The month text from the model is put into the title mask and then resolved with this
        // view's context.
        title.text = ResourceString.Mask(R.string.dashboard_summary_title, model.totalMonth.getString(context)).getString(context)

        // The plain sum string is passed as well as the part of the sentence that receives the
        // color and text style.
        totalSum.setSpannableText(
            ResourceString.Mask(
                R.string.dashboard_summary_total_sum,
                model.totalSum.getString(context)
            ).getString(context),
            model.totalSum.getString(context),
            ForegroundColorSpan(context.getColor(R.color.gpb_text_accent)),
            TextAppearanceSpan(context, R.style.RobotoMedium_16)
        )

        // Quantity picks the plural string form from the trip count. The count's decimal string is
        // the part that gets highlighted.
        totalTripCount.setSpannableText(
            ResourceString.Quantity(
                R.plurals.trip_count_plurals,
                model.totalTripCount
            ).getString(context),
            model.totalTripCount.toString(),
            ForegroundColorSpan(context.getColor(R.color.gpb_text_accent)),
            TextAppearanceSpan(context, R.style.RobotoMedium_16)
        )

        // The per-type ride counts are drawn by the child view, not here.
        ridesCounts.setRides(model.ridesCountsByTypes)
    }
}
