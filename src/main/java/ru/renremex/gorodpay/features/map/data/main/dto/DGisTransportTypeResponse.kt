/*
 * Maps a transport type string from the map API onto the app's smaller TransportType set.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import ru.renremex.gorodpay.features.map.domain.dto.TransportType

/**
 * Тип транспорта из 2гис
 */
internal fun String.dGisToDomainTransportType(): TransportType {
    // Several raw values collapse into one domain value. For example, "tram" and "light_rail" both
    // give TRAM, and "premetro" and "suburban_train" both give TRAIN.
    return when (this) {
        "bus" -> TransportType.BUS
        "tram" -> TransportType.TRAM
        "light_rail" -> TransportType.TRAM
        "trolleybus" -> TransportType.TROLLEYBUS
        "metro" -> TransportType.METRO
        "light_metro" -> TransportType.METRO
        "premetro" -> TransportType.TRAIN
        "mcc" -> TransportType.MOSCOW_CENTRAL_RING
        "mcd" -> TransportType.MOSCOW_CENTRAL_DIAMETERS
        "monorail" -> TransportType.MONORAIL
        "suburban_train" -> TransportType.TRAIN
        "aeroexpress" -> TransportType.AERO_EXPRESS
        "cable_car" -> TransportType.CABLE_CAR
        "funicular_railway" -> TransportType.FUNICULAR
        "shuttle_bus" -> TransportType.BUS
        "river_transport" -> TransportType.WATER_TRANSPORT

        else -> {
            // The match is exact and case-sensitive. An unknown value never throws and becomes
            // COMMON instead.
            TransportType.COMMON
        }
    }
}
