/*
 * Moshi-parsed response describing a privilege prepaid ticket offered for purchase; nullable
 * fields may be missing from the JSON, while non-null ones must be present or parsing fails.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi codegen builds this class's adapter at compile time instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class PrivilegePrepayTicketForPurchaseInfoResponse(
    val ticketTypeId: Long,
    val availablePaymentTypes: List<String>,
    val accounting: String,
    val activationType: String,
    val summa: Double?,
    val trip: Int?,
    val price: Double?,
    val periodType: String,
    val periodQnt: Int,
    val expireDate: Date?,
    val ticketTypeName: String?,
    val isAvailable: Boolean?,
    val description: String?,
    val activationData: List<PrivilegeActivationDataResponse>?,
)
