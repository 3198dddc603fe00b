/*
 * Converts a prepaid ticket response into the domain PrepaidTicket, copying counts and sums as
 * they are and renaming the date and name fields.
 */
package ru.renremex.gorodpay.cards.data.response

import ru.renremex.gorodpay.cards.data.bankcards.toAccountingType
import ru.renremex.gorodpay.cards.data.bankcards.toStatus
import ru.renremex.gorodpay.cards.domain.bankcards.PrepaidTicket

/**
 * Преобразует ответ о проездном в доменную модель.
 */
fun PrepaidTicketResponse.toFlowModel(): PrepaidTicket {
    // A null accountingType stays null because toAccountingType runs only through the safe call,
    // while status is always handed to toStatus.
    return PrepaidTicket(
        prepaidTicketId = prepaidTicketId,
        tripCount = tripCount,
        tripTotal = tripTotal,
        sumTotal = sumTotal,
        sumSpent = sumSpent,
        dateExpired = expiredDate,
        dateActivation = activationDate,
        accountingType = accountingType?.toAccountingType(),
        status = toStatus(status),
        name = prepaidTicketName,
    )
}
