/*
 * Header row model for the stop list, typed by its layout resource and carrying an optional
 * expanded flag and description.
 */
package ru.renremex.gorodpay.basestoplist.presentation.dto

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.basestoplist.R
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * Every header instance shares this constant, so all headers report the same item id.
 */
private const val STOP_LIST_HEADER_ITEM = -3L

data class StopListHeaderItem(
    val isExpanded: Boolean? = null,
    val description: ResourceString? = null
) : BaseListItem {
    override val type: Int = R.layout.stop_list_header_item_view
    override val itemId: Long = STOP_LIST_HEADER_ITEM
}
