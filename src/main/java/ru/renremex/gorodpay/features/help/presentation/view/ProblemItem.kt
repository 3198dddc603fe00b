/*
 * One help problem row. The id comes from the title's hash, so items with equal titles share an
 * id. The type is the row layout.
 */
package ru.renremex.gorodpay.features.help.presentation.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.help.R

data class ProblemItem(
    val title: ResourceString,
    val iconUrl: String? = null,
    val isChevronVisible: Boolean = true,
    val isSingleLine: Boolean = false
) : BaseListItem {

    override val itemId: Long get() = title.hashCode().toLong()

    override val type: Int get() = R.layout.problem_item_view
}
