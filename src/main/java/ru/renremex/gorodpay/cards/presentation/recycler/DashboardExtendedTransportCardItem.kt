/*
 * List item for a dashboard transport card with optional tariffs and an expanded flag; its type
 * always selects the extended transport card layout.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff

data class DashboardExtendedTransportCardItem(
    override val id: String,
    override val cardInfo: CardInfoItem,
    val tariffs: List<TypedTariff>?,
    val isExpanded: Boolean,
) : CardListItemGpb {

    override val type: Int
        get() = R.layout.dashboard_extended_transport_card_item
}
