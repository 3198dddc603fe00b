package ru.renremex.gorodpay.cards.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Информация о привязанной виртуальной карте
 *
 * @param isVirtualCard признак привязки виртуальной карты
 *
 * @param virtualCardReference ссылка на виртуальную карту, может отсутствовать
 */
@JsonClass(generateAdapter = true)
data class VirtualCardInfoResponse(

    @Json(name = "isVirtualCard")
    val isVirtualCard: Boolean,

    @Json(name = "virtualCardReference")
    val virtualCardReference: String? = null,

)
