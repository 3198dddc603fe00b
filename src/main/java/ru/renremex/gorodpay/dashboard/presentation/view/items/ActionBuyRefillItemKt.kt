/*
 * Picks the action button for a card by its kind: a transport card gets a refill label with a
 * wallet icon, and a bank card gets a buy-ticket label with a ticket icon.
 */
@file:JvmName("ActionBuyRefillItemKt")

package ru.renremex.gorodpay.dashboard.presentation.view.items

import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

/**
 * No field of the card is read, so every transport card yields the same item.
 */
fun TransportCard.toActionBuyRefillItem(): ActionBuyRefillItem {
    return ActionBuyRefillItem(
        text = ResourceString.Res(R.string.transport_card_details_refill_button),
        iconRes = R.drawable.ic_wallet
    )
}

/**
 * This also ignores the card's data, so all bank cards share one item.
 */
fun BankCard.toActionBuyRefillItem(): ActionBuyRefillItem {
    return ActionBuyRefillItem(
        text = ResourceString.Res(R.string.bank_card_details_buy_ticket_button),
        iconRes = R.drawable.ic_ticket
    )
}
