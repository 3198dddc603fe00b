/*
 * Raw JSON shape of one purchasable prepaid ticket, with enum-like fields kept as strings for a
 * later step that maps them to the domain model.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi's generated adapter rejects JSON that is missing any non-nullable field, such as
 * ticketTypeId or periodQnt.
 */
@JsonClass(generateAdapter = true)
data class PrepayTicketForPurchaseInfoResponse(
    val ticketTypeId: Long,
    val allPrepayTicketId: String,
    val availablePaymentTypes: List<String>,
    val accounting: String,
    val activationType: String,

    val summa: Double?,    //Сумма оплаченных поездок
    val trip: Int?,//Кол - во поездок
    val price: Double?,
    val periodType: String,
    val periodQnt: Int,
    val expireDate: Date?,
    val ticketTypeName: String?,
    val isAvailable: Boolean?,// доступна для покупки текущей карты
    val description: String?,
    val activationDate: Date?// Дата активации
)
