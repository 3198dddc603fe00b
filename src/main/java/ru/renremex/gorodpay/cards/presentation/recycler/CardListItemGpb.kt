/*
 * Gives card list items a string id and card info, and derives the recycler item id from that
 * string.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import com.lansatec.recycler.BaseListItem

interface CardListItemGpb : BaseListItem {
    val id: String
    val cardInfo: CardInfoItem

    /**
     * Equal ids always give equal item ids: "abc" hashes to 96354, so its itemId is 96354L.
     */
    override val itemId: Long
        get() = id.hashCode().toLong()
}
