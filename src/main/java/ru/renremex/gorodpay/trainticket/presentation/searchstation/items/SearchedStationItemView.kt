/*
 * LinearLayout row for a searched station that fills a child TextView with the station's name.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.trainticket.R

internal class SearchedStationItemView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, set, defStyleAttr) {

    /**
     * The lookup runs on first access, after the children exist, and the cast fails if that view
     * is not a TextView.
     */
    private val stationTitle: TextView by unsafeLazy { findViewById<View>(R.id.station) as TextView }

    /**
     * Only the name is shown, and FromToType is not read.
     */
    internal fun populate(model: SearchedStationItem) {
        stationTitle.text = model.station.name
    }
}
