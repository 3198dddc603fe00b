/*
 * Dashboard row for a bank card with prepaid tickets, which are shown when isExpanded is true.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.domain.bankcards.PrepaidTicket

data class DashboardExtendedBankCardItem(
    override val id: String,
    override val cardInfo: CardInfoItem,
    val prepaidTickets: List<PrepaidTicket>,
    val isExpanded: Boolean
) : CardListItemGpb {
    override val type = R.layout.dashboard_extended_bank_card_item
}
