/*
 * Moshi-parsed prepaid ticket whose property names differ from the JSON keys set in @Json; for
 * example, JSON summaCount fills sumSpent and expired fills expiredDate. Only prepaidTicketId and
 * status are required; every other field may be absent.
 */
package ru.renremex.gorodpay.cards.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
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
