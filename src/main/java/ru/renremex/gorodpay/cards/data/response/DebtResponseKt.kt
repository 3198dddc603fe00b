/*
 * Copies the three debt fields one-to-one into the domain Debt model.
 */
package ru.renremex.gorodpay.cards.data.response

import ru.renremex.gorodpay.cards.domain.bankcards.Debt

fun DebtResponse.toFlowModel() = Debt(
    debtCost = debtCost, tripCount = tripCount, isInProcess = isInProcess
)
