/*
 * Maps each domain TransportType to the string name sent in requests.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import ru.renremex.gorodpay.features.map.domain.dto.TransportType

fun TransportType.toRequest(): String {
    return when (this) {
        TransportType.BUS -> "Bus"
        TransportType.TROLLEYBUS -> "Trolleybus"
        TransportType.TRAM -> "Tram"
        TransportType.TRAIN -> "Train"
        TransportType.METRO -> "Metro"
        TransportType.WATER_TRANSPORT -> "WaterTransport"
        TransportType.FUNICULAR -> "Funicular"
        TransportType.CABLE_CAR -> "CableCar"
        TransportType.MONORAIL -> "Monorail"
        TransportType.AERO_EXPRESS -> "AeroExpress"
        TransportType.MOSCOW_CENTRAL_RING -> "MoscowCentralRing"
        TransportType.MOSCOW_CENTRAL_DIAMETERS -> "MoscowCentralDiameters"
        else -> "Common"
    }
}
