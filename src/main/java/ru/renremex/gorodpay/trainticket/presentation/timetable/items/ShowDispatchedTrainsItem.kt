/*
 * List row model for the timetable's show/hide dispatched trains toggle; expanded picks which
 * label is shown.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.trainticket.R

data class ShowDispatchedTrainsItem(val expanded: Boolean): BaseListItem {

    /**
     * Fixed id, so a list holds one toggle row.
     */
    override val itemId: Long get() = 0

    override val type: Int get() = R.layout.item_show_dispatched_trains
}
