/*
 * Info row model with a required title and an optional description, bullet list and action; a
 * clickable part of the description and the action text are each paired with an InfoStore.Intent.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.domain.info.InfoStore

internal data class InfoItem(
    val title: ResourceString,
    val description: ResourceString? = null,
    val descriptionClickableTextStartIndex: Int? = null,
    val descriptionClickableTextIntent: InfoStore.Intent? = null,
    val bulletListItems: List<ResourceString?>? = null,
    val actionText: ResourceString? = null,
    val actionIntent: InfoStore.Intent? = null
) : BaseListItem {

    override fun getType(): Int {
        return R.layout.item_info_view
    }

    /**
     * The id depends only on the title, so items with equal titles but different content get the
     * same id.
     */
    override fun getItemId(): Long {
        return title.hashCode().toLong()
    }
}
