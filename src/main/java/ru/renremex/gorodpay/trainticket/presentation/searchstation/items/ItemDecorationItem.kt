/*
 * Describes a decoration row in the station search list: four margins, all zero by default, and a
 * color resource id.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.trainticket.R

data class ItemDecorationItem(
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
    val startMargin: Int = 0,
    val endMargin: Int = 0,
    val color: Int = R.color.gpb_elements_three
) : BaseListItem {
    /**
     * The layout resource id doubles as the view type.
     */
    override val type: Int get() = R.layout.item_decoration_item
}
