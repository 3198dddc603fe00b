/*
 * Describes one month-summary list row: an optional title, a coloured description, optional ride
 * counts per transport type and which transport types to show.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class MonthSummaryItem(
    val title: ResourceString?,
    val description: ResourceString,
    val descriptionColor: Int,
    val ridesCounts: Map<TransportFlowType, String>? = null,
    val visibleRideTypes: Map<TransportFlowType, Boolean> = mapOf()
) : BaseListItem {
    /**
     * The layout resource id also serves as the view type used to bind this item.
     */
    override val type: Int
        get() = R.layout.month_summary_layout
}
