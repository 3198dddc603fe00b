/*
 * Moshi enum of transport kinds; each @Json name is the exact JSON string mapped to that constant.
 */
package ru.renremex.gorodpay.core.data.api.transport

import com.squareup.moshi.Json

enum class TransportType {
    @Json(name = "Common")
    COMMON,

    @Json(name = "Bus")
    BUS,

    @Json(name = "Tram")
    TRAM,

    @Json(name = "Trolleybus")
    TROLLEYBUS,

    @Json(name = "Metro")
    METRO,

    @Json(name = "WaterTransport")
    WATER_TRANSPORT,

    @Json(name = "Unknown")
    UNKNOWN
}
