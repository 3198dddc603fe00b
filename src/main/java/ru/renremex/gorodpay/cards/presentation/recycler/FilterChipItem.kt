/*
 * Chip list item holding a title, an optional icon, and background and text colour resources; its
 * layout type is fixed and its item id copies id.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class FilterChipItem(
    val id: Long,
    val title: ResourceString,
    val iconRes: Int?,
    val backgroundRes: Int,
    val textColorRes: Int
) : BaseListItem {
    override val type: Int = R.layout.filter_chip_item_view
    override val itemId: Long = id
}
