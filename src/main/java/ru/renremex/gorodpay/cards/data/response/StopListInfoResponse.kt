package ru.renremex.gorodpay.cards.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Информация о наличии карты в стоп-листе
 *
 * @param isInStopList признак нахождения карты в стоп-листе
 *
 * @param isBySolvency признак карта в стоп-листе по причине неплатежеспособности перед эквайером
 *
 * @param isBySolvencyInProcess признак находится ли карта в процессе снятия со стоп-листа по причине неплатежеспособности перед эквайером
 *
 * @param isPayedAndInProgress признак оплачена ли карта и оплата в процессе
 */

@JsonClass(generateAdapter = true)
data class StopListInfoResponse(

    @Json(name = "isInStopList")
    val isInStopList: Boolean,

    @Json(name = "isBySolvency")
    val isBySolvency: Boolean?,

    @Json(name = "isBySolvencyInProcess")
    val isBySolvencyInProcess: Boolean?,

    @Json(name = "isPayedAndInProgress")
    val isPayedAndInProgress: Boolean?,


)
