/*
 * List item for one discount, drawn with the discount_item layout; its id is the discount's own id
 * rather than a hash, and stateString may be null.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

internal data class DiscountItem(
    val id: Long,
    val name: String,
    val iconRes: ImageSource.Resource,
    val helpText: ResourceString,
    val stateString: ResourceString?
) : BaseListItem {

    override val itemId: Long
        get() = id

    override val type: Int
        get() = R.layout.discount_item
}
