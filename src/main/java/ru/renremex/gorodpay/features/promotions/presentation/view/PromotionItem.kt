/*
 * List row model holding a banner's HTML and its size, always typed by the item_promotion layout.
 */
package ru.renremex.gorodpay.features.promotions.presentation.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.features.promotions.R

data class PromotionItem(
    val html: String?,
    val height: Int,
    val width: Int
) : BaseListItem {
    override val type: Int
        get() = R.layout.item_promotion
}
