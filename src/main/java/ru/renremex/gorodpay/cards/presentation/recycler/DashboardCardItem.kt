/*
 * Plain, non-expandable dashboard card row tagged with its bank or transport origin.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import ru.renremex.gorodpay.cards.R

data class DashboardCardItem(
    override val id: String,
    override val cardInfo: CardInfoItem,
    val cardType: DashboardCardType
) : CardListItemGpb {
    override val type = R.layout.dashboard_card_item
}
