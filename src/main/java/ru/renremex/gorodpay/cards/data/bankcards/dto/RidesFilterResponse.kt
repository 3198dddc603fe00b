/*
 * Holds a ride filter read from JSON: an optional date range plus product, product-kind and
 * transport selections.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import ru.renremex.gorodpay.core.data.api.dashboard.ProductResponse
import ru.renremex.gorodpay.core.data.api.transport.TransportType

/**
 * The lists default to empty, so an absent key decodes as an empty list. The nullable from and to
 * keys map to fromDate and toDate.
 */
@JsonClass(generateAdapter = true)
data class RidesFilterResponse(
    @Json(name = "from")
    val fromDate: Date?,
    @Json(name = "to")
    val toDate: Date?,
    @Json(name = "productIds")
    val products: List<ProductResponse> = emptyList(),
    @Json(name = "productKindIds")
    val productsByKind: List<ProductResponse> = emptyList(),
    @Json(name = "transportsTypes")
    val transports: List<TransportType> = emptyList(),
)
