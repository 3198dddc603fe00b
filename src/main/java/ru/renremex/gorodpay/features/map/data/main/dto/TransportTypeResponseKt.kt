/*
 * Parses a transport type name from a response into TransportType, the reverse of toRequest.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import ru.renremex.gorodpay.features.map.domain.dto.TransportType

fun String.toDomainTransportType(): TransportType {
    // Matching is exact and case-sensitive. A name such as "bus", or one not listed here, falls
    // back to COMMON instead of failing.
    return when (this) {
        "MoscowCentralDiameters" -> TransportType.MOSCOW_CENTRAL_DIAMETERS
        "WaterTransport" -> TransportType.WATER_TRANSPORT
        "CableCar" -> TransportType.CABLE_CAR
        "Monorail" -> TransportType.MONORAIL
        "Bus" -> TransportType.BUS
        "Tram" -> TransportType.TRAM
        "Metro" -> TransportType.METRO
        "Train" -> TransportType.TRAIN
        "MoscowCentralRing" -> TransportType.MOSCOW_CENTRAL_RING
        "Trolleybus" -> TransportType.TROLLEYBUS
        "AeroExpress" -> TransportType.AERO_EXPRESS
        "Funicular" -> TransportType.FUNICULAR
        else -> TransportType.COMMON
    }
}
