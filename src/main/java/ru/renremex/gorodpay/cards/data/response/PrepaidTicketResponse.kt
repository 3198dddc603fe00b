/*
 * Moshi-parsed prepaid ticket whose property names differ from the JSON keys set in @Json; for
 * example, JSON summaCount fills sumSpent and expired fills expiredDate. Only prepaidTicketId and
 * status are required; every other field may be absent.
 * Converts a prepaid ticket response into the domain PrepaidTicket, copying counts and sums as
 * they are and renaming the date and name fields.
 */
package ru.renremex.gorodpay.cards.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import ru.renremex.gorodpay.cards.data.bankcards.toAccountingType
import ru.renremex.gorodpay.cards.data.bankcards.toStatus
import ru.renremex.gorodpay.cards.domain.bankcards.PrepaidTicket
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

@JsonClass(generateAdapter = true)
data class PrepaidTicketResponse(
    @Json(name = "prepaidTicketId") val prepaidTicketId: Long,
    @Json(name = "ticketTypeName") val prepaidTicketName: String?,
    @Json(name = "tripCount") val tripCount: Int?,
    @Json(name = "tripTotal") val tripTotal: Int?,
    @Json(name = "summaTotal") val sumTotal: Amount?,
    @Json(name = "summaCount") val sumSpent: Amount?,
    @Json(name = "expired") val expiredDate: Date?,
    val activationDate: Date?,
    @Json(name = "accounting") val accountingType: String?,
    val status: String
)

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
        expiredDate = expiredDate,
        activationDate = activationDate,
        accountingType = accountingType?.toAccountingType(),
        status = status.toStatus(),
        prepaidTicketName = prepaidTicketName,
    )
}
