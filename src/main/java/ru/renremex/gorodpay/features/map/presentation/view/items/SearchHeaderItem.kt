/*
 * A list item for a search section title, drawn with the search header layout.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R

data class SearchHeaderItem(
    val text: ResourceString,
) : BaseListItem {
    /**
     * Every header reports id 0, whatever its text.
     */
    override val itemId: Long get() = 0
    override val type get() = R.layout.item_search_header
}
