package ru.renremex.gorodpay.rates.data.dto

import com.squareup.moshi.JsonClass
import java.util.Date
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

/**
 * Decoding fails if ticketTypeId, hasBill, accounting or status is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ActiveProductInfoResponse(
    val ticketTypeId: Long,
    val ticketTypeName: String?,
    val activationDate: Date?,
    val expireDate: Date?,
    val tripCount: Int?,
    val tripTotal: Int?,
    val summaCount: Amount?,
    val summaTotal: Amount?,
    val hasBill: Boolean,
    val accounting: String,
    val status: String,
    val description: String?
)
