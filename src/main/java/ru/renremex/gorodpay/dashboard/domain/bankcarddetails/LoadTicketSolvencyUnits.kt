/*
 * Fetches ticket solvency units for the given card id from the bank cards service and returns the
 * list unchanged.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import ru.renremex.gorodpay.cards.data.bankcards.dto.TicketSolvencyUnitResponse

internal suspend fun BankCardDetailsExecutor.loadTicketSolvencyUnits(id: String): List<TicketSolvencyUnitResponse> {
    return bankCardsService.getTicketSolvencyUnits(id)
}
