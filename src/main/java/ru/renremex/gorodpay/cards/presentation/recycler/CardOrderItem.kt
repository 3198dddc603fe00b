/*
 * Maps card orders to list items that show the ordered card's info, keyed by the order's shared
 * UUID.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import java.util.UUID
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.CardOrder
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.presentation.getShortCardInfoItem

data class CardOrderItem(
    override val id: String,
    override val cardInfo: CardInfoItem,
    val commonId: UUID
) : CardListItemGpb {
    override val type: Int = R.layout.card_order_item
    /**
     * Only the upper 64 bits of commonId form the stable item id, so orders differing only in the
     * lower bits would collide.
     */
    override val itemId = commonId.mostSignificantBits
}

fun List<CardOrder>.toCardOrderItems() = map { it.toCardOrderItem() }

/**
 * Bank cards show their description and balance here, while transport cards get the default info
 * with no balance.
 */
fun CardOrder.toCardOrderItem() = when (val originDeviceCard = card) {
    is BankCard -> CardOrderItem(
        id = originDeviceCard.id,
        cardInfo = originDeviceCard.getShortCardInfoItem(
            hideDescription = false
        ),
        commonId = commonId
    )
    is TransportCard -> CardOrderItem(
        id = originDeviceCard.id,
        cardInfo = originDeviceCard.getCardInfoItem(),
        commonId = commonId
    )
}
