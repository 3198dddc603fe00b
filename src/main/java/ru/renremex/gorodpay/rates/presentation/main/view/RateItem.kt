/*
 * Holds the display data for one rate row in a recycler list: its key, optional texts, and
 * resource strings that the row view resolves when it binds.
 */
package ru.renremex.gorodpay.rates.presentation.main.view

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.cards.domain.bankcards.RateKey
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.rates.R

data class RateItem(
    val key: RateKey,
    val title: String?,
    val description: String?,
    val price: ResourceString,
    val isShowPriceFrom: Boolean,
    val trips: ResourceString?,
    val period: ResourceString?,
) : BaseListItem {
    /**
     * The id comes from ticketTypeId, so rates with equal ticketTypeId share an id. A small value
     * such as 42 stays 42 after the Long hashCode round trip.
     */
    override val itemId: Long
        get() = key.ticketTypeId.toLong().hashCode().toLong()
    override val type: Int
        get() = R.layout.rate_item_view
}
