/*
 * Converts decoded BankCardResponse objects into domain BankCard objects. Nullable parts are
 * replaced with neutral defaults, and the list mapper converts each card and then orders them by
 * the server's sort order.
 */
@file:JvmName("BankCardResponseKt")

package ru.renremex.gorodpay.cards.data.common.dto

import ru.renremex.gorodpay.cards.data.response.PrepaidTicketResponse
import ru.renremex.gorodpay.cards.data.response.toFlowModel
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.MonthSummary
import ru.renremex.gorodpay.cards.domain.bankcards.Debt
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * sortedBy is stable, so orders 2, 1, 2 come out as 1, 2, 2, with the two 2s kept in response
 * order. An empty list gives an empty mutable list.
 */
fun List<BankCardResponse>.toFlowModelsList(): MutableList<BankCard> =
    map { dto -> dto.toFlowModel() }
        .sortedBy { bankCard -> bankCard.sortOrder }
        .toMutableList()

/**
 * The id comes from cardInfo. Null fields fall back to an empty name, no tickets, an empty
 * MonthSummary, Debt.withoutDebt or false, and isSelected always starts false.
 */
fun BankCardResponse.toFlowModel(): BankCard = BankCard(
    id = cardInfo.id,
    name = ResourceString.Raw(name ?: ""),
    cardInfo = cardInfo.toFlowModel(),
    sortOrder = order,
    tickets = ticketsInfo.prepaidTickets?.map(PrepaidTicketResponse::toFlowModel)
        ?: emptyList(),
    summary = monthSummary?.toFlowModel() ?: MonthSummary(),
    debt = debt?.toFlowModel() ?: Debt.withoutDebt,
    isInStopList = stopListInfo.isInStopList,
    isStopListBySolvency = stopListInfo.isBySolvency ?: false,
    isStopListBySolvencyInProcess = stopListInfo.isBySolvencyInProcess ?: false,
    isVirtualCard = virtualCardInfoResponse.isVirtualCard
)
