/*
 * Barcode formats named in ticket barcode JSON, matched by exact string.
 */
package ru.renremex.gorodpay.trainticket.data.ticketsDetails.dto

import com.squareup.moshi.Json

enum class BarcodeType {
    @Json(name = "Pdf417")
    Pdf417,

    @Json(name = "Aztec")
    Aztec
}
