/*
 * Row model that pairs timetable data with a selection flag; data class equality covers both
 * fields when contents are compared.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.trainticket.R

data class TimeTableItem(
    val timeTableItemData: TimeTableItemData,
    val isSelected: Boolean = false
) : BaseListItem {

    override fun getItemId(): Long = super.getItemId()

    override fun getType(): Int = R.layout.item_timetable
}
